package auth.session

/** Holds the consent id of the signed-in user. */
interface ConsentIdAppService {

    val consentId: String?

    fun clearConsent()

    fun setConsentId(consentId: String)
}
