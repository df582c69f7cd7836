// Stand-in for the app's own REST backend (test/run support, not part of the app): the list of the
// endpoints the app's Retrofit interfaces declare (src/main/java), which the stand-in knows.
package backend

/**
 * One endpoint of a Retrofit interface. [template] is the path as the annotation writes it, with
 * `{name}` for each @Path parameter; [query] names the @Query parameters.
 */
data class Endpoint(
    val method: String,
    val template: String,
    val declaredIn: String,
    val query: List<String> = emptyList(),
) {
    private val pattern: Regex = Regex(
        "^" + template.split(Regex("\\{[^/}]+\\}")).joinToString("([^/]+)") { Regex.escape(it) } + "$"
    )

    /** True if [path] (decoded, without query) is this endpoint's path with some parameter values. */
    fun matches(path: String): Boolean = pattern.matches(path)

    /** The values of this template's `{name}` parameters in [path] (empty if it does not match). */
    fun parameters(path: String): Map<String, String> {
        val names = Regex("\\{([^/}]+)\\}").findAll(template).map { it.groupValues[1] }.toList()
        val values = pattern.find(path)?.groupValues?.drop(1) ?: return emptyMap()
        return names.zip(values).toMap()
    }

    val family: String
        get() = template.split('/').filter { it.isNotEmpty() }.take(3).joinToString("/", prefix = "/")
}

/**
 * Every endpoint declared in src/main/java, by family. Writes (POST/PUT/PATCH/DELETE) store what
 * they are given (see [DocumentStore]); each area adds the behaviour of its own writes through
 * [BackendStandIn.onWrite].
 *
 * | method | path | interface |
 * |---|---|---|
 * | family | /gb/phoenix/v5 | |
 * | GET    | /gb/phoenix/v5/account | accounts.AccountIdApi |
 * | GET    | /gb/phoenix/v5/account/settings | accountsettings.AccountSettingsService |
 * | POST   | /gb/phoenix/v5/credit-profile/dispute | app.dispute.DisputeApi |
 * | GET    | /gb/phoenix/v5/credit-profile/detail/financial-account/{accountId} | app.flow.FinancialAccountApi |
 * | family | /gb/phoenix/v6 | |
 * | GET    | /gb/phoenix/v6/credit-profile | app.creditreport.CreditProfileApi |
 * | GET    | /gb/phoenix/v6/credit-profile/score-history | app.flow.ScoreHistoryApi |
 * | POST   | /gb/phoenix/v6/credit-profile/identify | app.identify.IdentifyApi (answers the seeded bureau outcome: [Writes]) |
 * | GET    | /gb/phoenix/v6/credit-profile/identify | registration.PrePopulationApi |
 * | POST   | /gb/phoenix/v6/otp | miravel.OtpApi (texts a code that alone validates: [Writes]) |
 * | GET    | /gb/phoenix/v6/validate-otp/{passcode} | miravel.OtpApi |
 * | family | /gb/msm/mobile-app | |
 * | GET    | /gb/msm/mobile-app/prompts/v1 ?promptTrigger &variantType | app.analytics3.PromptsApi |
 * | POST   | (any URL, @Url) | app.analytics3.PromptsApi.postUrl |
 * | POST   | /gb/msm/mobile-app/verify/v1/send-otp/sms | app.otp.OtpService |
 * | POST   | /gb/msm/mobile-app/verify/v1/verify-otp/sms | app.otp.OtpService |
 * | GET    | /gb/msm/mobile-app/user-product/v1/policies | app.policies.PoliciesService2 |
 * | DELETE | /gb/msm/mobile-app/user-product/v1/product/{itemId}/{channelId}/{userProductType} | app.policies.PoliciesService2 |
 * | GET    | /gb/msm/mobile-app/credit-alert/v1/alerts | app.renravia.RenraViaApi |
 * | GET    | /gb/msm/mobile-app/savings/v1/customer/status | app.savings.SavingsStatusService |
 * | GET    | /gb/msm/mobile-app/v1/policies/groups | com.dalmefen.phoenix.document.DocumentService |
 * | GET    | /gb/msm/mobile-app/v1/policies/groups/{group-id} | com.dalmefen.phoenix.document.DocumentService |
 * | POST   | /gb/msm/mobile-app/v1/policies/vehicle | com.dalmefen.phoenix.document.DocumentService |
 * | DELETE | /gb/msm/mobile-app/v1/policies/groups/{group-id} | com.dalmefen.phoenix.document.DocumentService |
 * | DELETE | /gb/msm/mobile-app/v1/policies/{documentId} | com.dalmefen.phoenix.document.DocumentService |
 * | GET    | /gb/msm/mobile-app/reference-data/v1/titles | data.referencedata.TitlesApi |
 * | PUT    | /gb/msm/mobile-app/my-account/v1/features | features.FeaturesApi |
 * | GET    | /gb/msm/mobile-app/my-account/v1/features | features.FeaturesApi |
 * | GET    | /gb/msm/mobile-app/quotes/v2/history ?daysSinceQuote | jalletec.JalleTecApi |
 * | DELETE | /gb/msm/mobile-app/quotes/v1/quote-type/{quoteType}/enquiry/{enquiryId} | jalletec.JalleTecApi |
 * | GET    | /gb/msm/mobile-app/credit/kba/questions | kba.KbaService |
 * | POST   | /gb/msm/mobile-app/credit/kba/verify | kba.KbaService |
 * | family | /gb/example/mobile-app | |
 * | GET    | /gb/example/mobile-app/address/v1/retrieve ?id | address.lookup.AddressWebService |
 * | GET    | /gb/example/mobile-app/address/v1/find-by-postcode/{postcode} | address.lookup.AddressWebService |
 * | POST   | /gb/example/mobile-app/my-account/v1/exists | app.emailcheck.EmailLookupApi (the seeded account settings' address: [Writes]) |
 * | GET    | /gb/example/mobile-app/my-account/v1/terms-and-conditions | app.terms.TermsAndConditionsApi |
 * | POST   | /gb/example/mobile-app/my-account/v1/terms-and-conditions | app.terms.TermsAndConditionsApi (accepts a version: [Writes]) |
 * | POST   | /gb/example/mobile-app/my-account/v1/profile | profile.sync.ProfileApi |
 * | GET    | /gb/example/mobile-app/my-account/v1/profile | profile.sync.ProfileApi |
 * | GET    | /gb/example/mobile-app/rewards/v1/programs-participation | programs.ParticipationApi |
 * | GET    | /gb/example/mobile-app/credit/top-products/{productType}/{galdeNex} | topproducts.TopProductsApi |
 * | GET    | /gb/example/mobile-app/reference-data/v1/vehicles ?registration | vehicle.VehicleService |
 * | POST   | /gb/example/mobile-app/v1/policies/vehicle | vehicle.VehicleService |
 * | family | /gb/exampleco/mobile-app | |
 * | GET    | /gb/exampleco/mobile-app/rewards/v1/wallet | app.rewards.RewardsClubApi |
 * | POST   | /gb/exampleco/mobile-app/rewards/v1/update-new-user | app.rewards.RewardsClubApi |
 * | GET    | /gb/exampleco/mobile-app/verify/v1/email | app.rewards.RewardsClubApi |
 * | POST   | /gb/exampleco/mobile-app/verify/v1/email | app.rewards.RewardsClubApi |
 * | POST   | /gb/exampleco/mobile-app/rewards/v1/perks/claim | app.rewards.RewardsClubApi |
 * | POST   | /gb/exampleco/mobile-app/rewards/v2/redeem | app.rewards.RewardsClubApi (reward and cashback) |
 * | POST   | /gb/exampleco/mobile-app/rewards/v1/auto-onboard | app.rewards.RewardsClubApi |
 * | family | /gb/shop/mobile-app | |
 * | POST   | /gb/shop/mobile-app/credit/users/update | app.userdetails.UserDetailsApi |
 * | family | /gb/acme/mobile-app | |
 * | POST   | /gb/acme/mobile-app/my-account/auto-signin-web | app.autosignin.AutoSignInApi |
 *
 * Not listed: `app.comms.CommsService` and `remotedata.RemoteDataApi`, which ApiServices builds but
 * which no file of src/main/java declares yet (their paths are unknown); the stand-in answers their
 * paths from the data like any other once they are known and seeded.
 */
object Endpoints {
    val all: List<Endpoint> = listOf(
        // /gb/phoenix/v5
        Endpoint("GET", "/gb/phoenix/v5/account", "accounts.AccountIdApi"),
        Endpoint("GET", "/gb/phoenix/v5/account/settings", "accountsettings.AccountSettingsService"),
        Endpoint("POST", "/gb/phoenix/v5/credit-profile/dispute", "app.dispute.DisputeApi"),
        Endpoint("GET", "/gb/phoenix/v5/credit-profile/detail/financial-account/{accountId}", "app.flow.FinancialAccountApi"),
        // /gb/phoenix/v6
        Endpoint("GET", "/gb/phoenix/v6/credit-profile", "app.creditreport.CreditProfileApi"),
        Endpoint("GET", "/gb/phoenix/v6/credit-profile/score-history", "app.flow.ScoreHistoryApi"),
        Endpoint("POST", "/gb/phoenix/v6/credit-profile/identify", "app.identify.IdentifyApi"),
        Endpoint("GET", "/gb/phoenix/v6/credit-profile/identify", "registration.PrePopulationApi"),
        Endpoint("POST", "/gb/phoenix/v6/otp", "miravel.OtpApi"),
        Endpoint("GET", "/gb/phoenix/v6/validate-otp/{passcode}", "miravel.OtpApi"),
        // /gb/msm/mobile-app
        Endpoint("GET", "/gb/msm/mobile-app/prompts/v1", "app.analytics3.PromptsApi", listOf("promptTrigger", "variantType")),
        Endpoint("POST", "/gb/msm/mobile-app/verify/v1/send-otp/sms", "app.otp.OtpService"),
        Endpoint("POST", "/gb/msm/mobile-app/verify/v1/verify-otp/sms", "app.otp.OtpService"),
        Endpoint("GET", "/gb/msm/mobile-app/user-product/v1/policies", "app.policies.PoliciesService2"),
        Endpoint("DELETE", "/gb/msm/mobile-app/user-product/v1/product/{itemId}/{channelId}/{userProductType}", "app.policies.PoliciesService2"),
        Endpoint("GET", "/gb/msm/mobile-app/credit-alert/v1/alerts", "app.renravia.RenraViaApi"),
        Endpoint("GET", "/gb/msm/mobile-app/savings/v1/customer/status", "app.savings.SavingsStatusService"),
        Endpoint("GET", "/gb/msm/mobile-app/v1/policies/groups", "com.dalmefen.phoenix.document.DocumentService"),
        Endpoint("GET", "/gb/msm/mobile-app/v1/policies/groups/{group-id}", "com.dalmefen.phoenix.document.DocumentService"),
        Endpoint("POST", "/gb/msm/mobile-app/v1/policies/vehicle", "com.dalmefen.phoenix.document.DocumentService"),
        Endpoint("DELETE", "/gb/msm/mobile-app/v1/policies/groups/{group-id}", "com.dalmefen.phoenix.document.DocumentService"),
        Endpoint("DELETE", "/gb/msm/mobile-app/v1/policies/{documentId}", "com.dalmefen.phoenix.document.DocumentService"),
        Endpoint("GET", "/gb/msm/mobile-app/reference-data/v1/titles", "data.referencedata.TitlesApi"),
        Endpoint("PUT", "/gb/msm/mobile-app/my-account/v1/features", "features.FeaturesApi"),
        Endpoint("GET", "/gb/msm/mobile-app/my-account/v1/features", "features.FeaturesApi"),
        Endpoint("GET", "/gb/msm/mobile-app/quotes/v2/history", "jalletec.JalleTecApi", listOf("daysSinceQuote")),
        Endpoint("DELETE", "/gb/msm/mobile-app/quotes/v1/quote-type/{quoteType}/enquiry/{enquiryId}", "jalletec.JalleTecApi"),
        Endpoint("GET", "/gb/msm/mobile-app/credit/kba/questions", "kba.KbaService"),
        Endpoint("POST", "/gb/msm/mobile-app/credit/kba/verify", "kba.KbaService"),
        // /gb/example/mobile-app
        Endpoint("GET", "/gb/example/mobile-app/address/v1/retrieve", "address.lookup.AddressWebService", listOf("id")),
        Endpoint("GET", "/gb/example/mobile-app/address/v1/find-by-postcode/{postcode}", "address.lookup.AddressWebService"),
        Endpoint("POST", "/gb/example/mobile-app/my-account/v1/exists", "app.emailcheck.EmailLookupApi"),
        Endpoint("GET", "/gb/example/mobile-app/my-account/v1/terms-and-conditions", "app.terms.TermsAndConditionsApi"),
        Endpoint("POST", "/gb/example/mobile-app/my-account/v1/terms-and-conditions", "app.terms.TermsAndConditionsApi"),
        Endpoint("POST", "/gb/example/mobile-app/my-account/v1/profile", "profile.sync.ProfileApi"),
        Endpoint("GET", "/gb/example/mobile-app/my-account/v1/profile", "profile.sync.ProfileApi"),
        Endpoint("GET", "/gb/example/mobile-app/rewards/v1/programs-participation", "programs.ParticipationApi"),
        Endpoint("GET", "/gb/example/mobile-app/credit/top-products/{productType}/{galdeNex}", "topproducts.TopProductsApi"),
        Endpoint("GET", "/gb/example/mobile-app/reference-data/v1/vehicles", "vehicle.VehicleService", listOf("registration")),
        Endpoint("POST", "/gb/example/mobile-app/v1/policies/vehicle", "vehicle.VehicleService"),
        // /gb/exampleco/mobile-app
        Endpoint("GET", "/gb/exampleco/mobile-app/rewards/v1/wallet", "app.rewards.RewardsClubApi"),
        Endpoint("POST", "/gb/exampleco/mobile-app/rewards/v1/update-new-user", "app.rewards.RewardsClubApi"),
        Endpoint("GET", "/gb/exampleco/mobile-app/verify/v1/email", "app.rewards.RewardsClubApi"),
        Endpoint("POST", "/gb/exampleco/mobile-app/verify/v1/email", "app.rewards.RewardsClubApi"),
        Endpoint("POST", "/gb/exampleco/mobile-app/rewards/v1/perks/claim", "app.rewards.RewardsClubApi"),
        Endpoint("POST", "/gb/exampleco/mobile-app/rewards/v2/redeem", "app.rewards.RewardsClubApi"),
        Endpoint("POST", "/gb/exampleco/mobile-app/rewards/v1/auto-onboard", "app.rewards.RewardsClubApi"),
        // /gb/shop/mobile-app
        Endpoint("POST", "/gb/shop/mobile-app/credit/users/update", "app.userdetails.UserDetailsApi"),
        // /gb/acme/mobile-app
        Endpoint("POST", "/gb/acme/mobile-app/my-account/auto-signin-web", "app.autosignin.AutoSignInApi"),
    )

    /** The declared endpoints whose method is [method] and whose template matches [path]. */
    fun matching(method: String, path: String): List<Endpoint> =
        all.filter { it.method == method && it.matches(path) }
}
