/*
 * Keeps the remote-config product URLs in memory and mirrors them as JSON in private shared
 * preferences, so a new instance starts from the last saved set. Construction parses that JSON
 * back, defaulting to ProductUrls() when it is absent or unparsable; update replaces the in-memory
 * set and rewrites the JSON, and each getter reads one field.
 */
package app.config

import android.content.Context
import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.remoteconfig.ProductUrls

/**
 * [ProductUrlService] holding the last [ProductUrls] from remote config. They are also kept in
 * the app's preferences, so the URLs of the previous run serve until the next config arrives.
 */
class ProductUrlServiceImpl(context: Context) : ProductUrlService {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Volatile so a set swapped in by update is seen on other threads; load() reads preferences,
     * so that property must stay declared above this one.
     */
    @Volatile
    private var urls: ProductUrls = load()

    private fun load(): ProductUrls {
        val json = preferences.getString(KEY_URLS, null) ?: return ProductUrls()
        return try {
            // A null parse, or a KlaxonException from malformed JSON, falls back to the defaults
            // instead of failing construction.
            Klaxon().parse<ProductUrls>(json) ?: ProductUrls()
        } catch (e: KlaxonException) {
            ProductUrls()
        }
    }

    override fun update(productUrls: ProductUrls) {
        urls = productUrls
        // apply() persists asynchronously; urls is set first, so getters already return the new
        // set before the write finishes.
        preferences.edit().putString(KEY_URLS, Klaxon().toJsonString(productUrls)).apply()
    }

    /**
     * Method and field names often differ, e.g. creditCardsUrl reads cardsUrl and productUrl reads
     * globalChatAgentUrl; go by the field.
     */
    override fun travelInsuranceUrl(): String = urls.travelUrl
    override fun homeInsuranceUrl(): String = urls.homeUrl
    override fun creditCardsUrl(): String = urls.cardsUrl
    override fun loansUrl(): String = urls.loansUrl
    override fun petInsuranceUrl(): String = urls.petUrl
    override fun boilerCoverUrl(): String = urls.boilerUrl
    override fun breakdownUrl(): String = urls.breakdownUrl
    override fun broadbandUrl(): String = urls.broadbandUrl
    override fun carLeasingUrl(): String = urls.carLeasingUrl
    override fun caravanInsuranceUrl(): String = urls.caravanUrl
    override fun currentAccountsUrl(): String = urls.currentUrl
    override fun gadgetInsuranceUrl(): String = urls.gadgetUrl
    override fun landlordInsuranceUrl(): String = urls.landlordUrl
    override fun lifeInsuranceUrl(): String = urls.lifeUrl
    override fun mobilePhonesUrl(): String = urls.mobileUrl
    override fun mortgagesUrl(): String = urls.mortgagesUrl
    override fun motorbikeInsuranceUrl(): String = urls.motorbikeUrl
    override fun savingsUrl(): String = urls.savingsUrl
    override fun travelMoneyUrl(): String = urls.travelMoneyUrl
    override fun vanInsuranceUrl(): String = urls.vanUrl

    override fun accountSettingsUrl(): String = urls.profileSettingsUrl
    override fun deleteAccountUrl(): String = urls.deleteAccountUrl
    override fun savingsFullScreenUrl(): String = urls.savingsPlatformUrl

    override fun productUrl(): String = urls.globalChatAgentUrl
    override fun motorInsuranceUrl(): String = urls.siteSearchUrl
    override fun familyCareUrl(): String = urls.quoteHistoryUrl
    override fun getProductUrl(): String = urls.policyHubUrl

    override fun productPath(): String = urls.yourVanUrl
    override fun privacyPolicyPath(): String = urls.privacyPolicyUrl
    override fun cookiePolicyPath(): String = urls.cookiePolicyUrl
    override fun termsPath(): String = urls.termsUrl

    override fun getHomeUrl(): String = urls.rewardsCompletionTemplateUrl
    override fun getProductsUrl(): String = urls.cashbackTermsUrl
    override fun getOffersUrl(): String = urls.rewardsFaqsUrl
    override fun getHelpUrl(): String = urls.contactUsUrl
    override fun getTermsUrl(): String = urls.rewardsClubTerms
    /**
     * Reads the same field as privacyPolicyPath, so both change together.
     */
    override fun getPrivacyUrl(): String = urls.privacyPolicyUrl

    private companion object {
        /**
         * Renaming either key leaves JSON saved by earlier runs unread, so load returns defaults
         * until the next update.
         */
        const val PREFS_NAME = "producturls"
        const val KEY_URLS = "productUrls"
    }
}
