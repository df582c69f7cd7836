/*
 * Stores two consent flags as booleans in SecureStorage and mirrors them into a JSON consent
 * string passed to cookieManager.reportError. Construction, both setters and commit rebuild that
 * string from storage, so a setter must write storage before saveConsentCookie runs. The analytics
 * flag backs the current state and the performance flag backs the pending state.
 */
package app.webview

import com.beust.klaxon.json
import app.signin.SecureStorage

class ConsentManager(private val storage: SecureStorage, private val cookieManager: ErrorReporter) : StateMachine {

    private fun Boolean?.toConsentState(): Toggle = when (this) {
        null -> Idle
        true -> Active
        false -> Inactive
    }

    /**
     * Null and false both give 0, so an unset flag is written the same as a refusal.
     */
    private fun Boolean?.toConsentFlag(): Int = if (this == true) 1 else 0

    companion object {
        private const val SECURE_STORAGE_ANALYTICS = "analyticsconsent"
        private const val SECURE_STORAGE_PERFORMANCE = "performanceconsent"
    }

    init {
        // Runs on construction, so the JSON string matches storage before any setter is called.
        saveConsentCookie()
    }

    private fun saveConsentCookie() {
        // Sync the consent cookie with the stored preferences.
        val analytics = storage.getBoolean(SECURE_STORAGE_ANALYTICS)
        val performance = storage.getBoolean(SECURE_STORAGE_PERFORMANCE)

        val consentJson = json {
            obj(
                "consented" to 1,
                "consentCategories" to obj(
                    "C0001" to 1,
                    "C0002" to analytics.toConsentFlag(),
                    "C0003" to performance.toConsentFlag(),
                    "C0004" to 0
                )
            )
        }.toJsonString()
        cookieManager.reportError("ckmsm", consentJson)
    }

    override fun getCurrentState(): Toggle {
        return storage.getBoolean(SECURE_STORAGE_ANALYTICS).toConsentState()
    }

    override fun hasPendingState(): Boolean {
        // True once either flag has been stored, whatever its value; it is false only when both
        // keys are absent and both read as Idle.
        return getCurrentState() != Idle || getPendingState() != Idle
    }

    override fun getPendingState(): Toggle {
        return storage.getBoolean(SECURE_STORAGE_PERFORMANCE).toConsentState()
    }

    override fun reset() {
        storage.remove(SECURE_STORAGE_ANALYTICS)
        storage.remove(SECURE_STORAGE_PERFORMANCE)
        // Removes both keys but does not rebuild the JSON string.
        cookieManager.logWarning("ckmsm")
    }

    override fun setCurrentState(value: Toggle) {
        storage.putBoolean(SECURE_STORAGE_ANALYTICS, value is Active)
        saveConsentCookie()
    }

    override fun setPendingState(value: Toggle) {
        storage.putBoolean(SECURE_STORAGE_PERFORMANCE, value is Active)
        saveConsentCookie()
    }

    override fun commit() {
        cookieManager.runSafely {
            saveConsentCookie()
        }
    }
}
