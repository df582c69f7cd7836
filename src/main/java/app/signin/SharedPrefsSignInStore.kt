/*
 * Implements SignInStore over two SecureStorage instances: the credential JSON, launch count,
 * launch timestamp, consent id and flags go to store, while the passcode and its attempt count are
 * written to secureStore. Passcode and attempt reads fall back to store when secureStore has no
 * value. getCredential parses the stored JSON and, if parsing fails, clears both stores, wiping
 * all local sign-in data. getAuthSession compares a passcode against the stored one and rewrites
 * it into secureStore on a match.
 */
package app.signin

import app.logging.ErrorLogger
import com.dalmefen.phoenix.auth.SignInStore
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser
import com.dalmefen.phoenix.domain.signin.InvalidPhoenixCredential
import com.dalmefen.phoenix.domain.signin.PhoenixCredential
import com.dalmefen.phoenix.domain.signin.PhoenixCredentialParser
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential

internal class SharedPrefsSignInStore(
    private val store: SecureStorage,
    private val secureStore: SecureStorage,
    private val errorLoggingProvider: ErrorLogger,
    private val timeProvider: () -> Long = System::currentTimeMillis
) : SignInStore {

    override fun getCredential(): PhoenixCredential {
            val stored = plainString(CREDENTIAL)
            // Null and blank both end in InvalidPhoenixCredential, and the message tells them
            // apart: a missing key gives "null", while an empty or whitespace-only string gives
            // "blank".
            return stored?.takeIf { it.isNotBlank() }
                ?.let {
                  try {
                    PhoenixCredentialParser.parse(it)
                  } catch (e: JsonParseException) {
                    errorLoggingProvider.logMessage("AndroidSignInStore.credentials(), JsonParseException, removing credentials")
                    errorLoggingProvider.logError(e)
                    // Wipes both stores, including the passcode and counters, not just the
                    // credential key.
                    this.clearAll()
                    InvalidPhoenixCredential(RuntimeException(e))
                  }
                }
                ?: InvalidPhoenixCredential(
                    RuntimeException(
                        stored
                            ?.let { "Stored credentials are blank" }
                            ?: "Stored credentials are null"
                    )
                )
        }

    override fun saveCredential(credential: ValidPhoenixCredential) =
        putPlainString(CREDENTIAL, JsonParser.toJsonString(credential))

    /**
     * Prefers secureStore; when that has nothing, it logs a message and returns the plain-store
     * value, which may also be null.
     */
    private val pinCode: String?
        get() = secureString(PASSCODE) ?: run {
            errorLoggingProvider.logMessage("AndroidSignInStore.getPinCode; secure passcode null")
            plainString(PASSCODE)
        }

    private val pinAttempts: Int?
        get() = secureStore.getInt(PASSCODE_ATTEMPTS)
            ?: store.getInt(PASSCODE_ATTEMPTS)

    /**
     * Checks the raw string without parsing it, so an unparseable credential still counts as
     * signed in until getCredential runs and clears it.
     */
    override fun isSignedIn(): Boolean = store.getString(CREDENTIAL)?.isNotBlank() == true

    /**
     * True only for a stored passcode of exactly four characters: "1234" passes, while "123" or a
     * missing value does not.
     */
    override fun hasCredential(): Boolean = pinCode?.length == 4

    override fun getRetryCount(): Int = store.getInt(APP_LAUNCH_COUNT) ?: 0

    override fun getLastErrorCode(): Int? = pinAttempts

    /**
     * Writes only to secureStore; any plain-store value that pinAttempts uses as a fallback stays
     * as it is.
     */
    override fun setRetryCount(value: Int) = secureStore.putInt(PASSCODE_ATTEMPTS, value)

    override fun getExpiryTime(): Long? = store.getLong(LAST_APP_LAUNCH_TIMESTAMP)

    override fun getEmail(): String? = store.getString(CONSENT_ID)

    override fun setSessionId(consentId: String) = store.putString(CONSENT_ID, consentId)

    /**
     * Stores its argument under the passcode key in secureStore, without waiting for the disk
     * write.
     */
    override fun setEmail(passcode: String) = putSecureString(PASSCODE, passcode)

    override fun setExpiryTime(expiryTime: Long) = store.putLong(LAST_APP_LAUNCH_TIMESTAMP, expiryTime)

    override fun setFlag(key: String, value: Boolean) = store.putBoolean(key, value)

    override fun getBooleanFlag(key: String): Boolean? = store.getBoolean(key)

    private fun secureString(key: String) = secureStore.getString(key)

    private fun plainString(key: String) = store.getString(key)

    private fun putSecureString(key: String, value: String) =
        secureStore.putString(key, value, wait = false)

    private fun putPlainString(key: String, value: String) =
        store.putString(key, value, wait = false)

    override fun clearAll() {
        secureStore.clear()
        store.clear()
    }

    /**
     * Increments the launch counter: absent reads as 0 and becomes 1, then 2, and so on; no other
     * data is removed.
     */
    override fun clearSession() = store.putInt(APP_LAUNCH_COUNT, getRetryCount() + 1)

    /**
     * Removes only the consent id; the credential and passcode remain.
     */
    override fun clearCredentials() =
        store.remove(CONSENT_ID)

    /**
     * PasscodeError when no four-character passcode is stored; on an exact match the passcode is
     * written to secureStore (which copies a fallback plain-store value there) and
     * EmptyStateHolder is returned; otherwise NullStateHolder.
     */
    override fun getAuthSession(passcode: String): AuthAction {
        return when {
            !hasCredential() -> PasscodeError()
            pinCode == passcode -> {
                setEmail(passcode)
                EmptyStateHolder
            }
            else -> NullStateHolder
        }
    }

    companion object {
        /**
         * These keys are what is persisted on disk, so renaming one leaves the existing stored
         * values unreadable through this class.
         */
        private const val CREDENTIAL = "credential"
        private const val PASSCODE = "pcode"
        private const val PASSCODE_ATTEMPTS = "pcodeattempts"
        private const val APP_LAUNCH_COUNT = "applaunchcount"
        private const val LAST_APP_LAUNCH_TIMESTAMP = "lastapplaunchtimestamp"
        private const val CONSENT_ID = "consentid"
    }
}
