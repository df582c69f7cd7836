/*
 * Maps consent-id reads, writes and clearing onto the sign-in service's token getter, username
 * saver and session clearer, holding no state itself.
 */
package auth.session

import app.signin.PhoenixSession

/** Implementation of [ConsentIdAppService] that delegates to the sign-in service. */
internal class ConsentRepository(
    private val signInService: PhoenixSession,
) : ConsentIdAppService {

    /**
     * Read from the service on every access; a null passes through unchanged.
     */
    override val consentId: String?
        get() = signInService.getToken()

    override fun clearConsent() {
        signInService.clearSession()
    }

    override fun setConsentId(consentId: String) {
        signInService.saveUsername(consentId)
    }
}
