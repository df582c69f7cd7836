/*
 * Implements PhoenixSession mostly by passing calls on to SignInStore, for stored credentials,
 * tokens, flags, expiry and retry counts, and to AuthRepository, for sign-in, social sign-in and
 * session refresh. Repository sign-in results pass through mapResult to become
 * AccountCreationResult values. getProfile checks a passcode against the store and keeps a failure
 * count there, locking out after RETRY_LIMIT failures. refreshCredential launches a time-limited
 * deletion of the biometrics key on the application scope, then clears the store and refreshes the
 * session without waiting for that deletion.
 */
package com.dalmefen.phoenix.auth

import biometrics.DeleteBiometricsKeyUseCase
import android.app.Activity
import app.signin.CorrectPasscodeResult
import app.signin.EmptyStateHolder
import app.signin.ErrorPasscodeResult
import app.signin.LockedOutResult
import app.signin.NonInstantiable
import app.signin.PasscodeError
import app.signin.PhoenixSession
import app.signin.WrongPasscodeResult
import com.dalmefen.phoenix.domain.signin.PhoenixCredential
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class PhoenixAuthenticator(

    private val signInStore: SignInStore,
    private val authenticationDelegate: AuthRepository,
    private val deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
    private val applicationScope: CoroutineScope

) :

    PhoenixSession {

    companion object {
        /**
         * Number of failed passcode attempts allowed before getProfile returns LockedOutResult.
         */
        private const val RETRY_LIMIT = 5
        /**
         * Milliseconds the biometrics key deletion may run before withTimeout cancels it.
         */
        private const val MAX_TIMEOUT = 4000L
    }

    override suspend fun signIn(username: String, password: String): AccountCreationResult {
        val loginResult =
            authenticationDelegate.signIn(username = username, password = password)
        return mapResult(loginResult)
    }

    override fun saveToken(passcode: String) {
        signInStore.setEmail(passcode)
    }

    override fun getToken(): String? = signInStore.getEmail()

    override fun clearSession() {
        signInStore.clearCredentials()
    }

    override suspend fun launchSignIn(activity: Activity): AccountCreationResult =
        mapResult(authenticationDelegate.launchSocialSignIn(activity))

    /**
     * The key deletion is only launched, not awaited, so clearAll and refreshSession may run while
     * it is still in progress.
     */
    override suspend fun refreshCredential() {
        scheduleBiometricsKeyDeletion()

        signInStore.clearAll()

        authenticationDelegate.refreshSession()
    }

    override fun getCredential(): PhoenixCredential = signInStore.getCredential()

    override fun storeCredential(phoenixCredential: ValidPhoenixCredential) {
        signInStore.saveCredential(phoenixCredential)
    }

    override fun isSignedIn(): Boolean = signInStore.isSignedIn()

    override fun saveUsername(consentId: String) {
        signInStore.setSessionId(consentId)
    }

    /**
     * Checks the passcode, counting failed attempts and locking out once [RETRY_LIMIT] attempts have failed.
     * @param passcode Passcode entered by the user
     *
     * @return Check result as [NonInstantiable]
     */
    override fun getProfile(passcode: String): NonInstantiable {
        // The value from getLastErrorCode is taken as the number of earlier failures, and null
        // counts as none.
        val retryCount: Int = signInStore.getLastErrorCode() ?: 0
        val retriesRemaining = RETRY_LIMIT - retryCount

        return when {
            // Once the count reaches RETRY_LIMIT or more, the passcode is not checked at all and
            // nothing is written to the store.
            retriesRemaining < 1 -> LockedOutResult
            else -> {
                when (val authSession = signInStore.getAuthSession(passcode)) {
                    is EmptyStateHolder -> {
                        // A matching passcode resets the failure count to zero.
                        signInStore.setRetryCount(0)
                        CorrectPasscodeResult
                    }

                    is PasscodeError -> {
                        // A check that ended in an exception reports it and leaves the count
                        // unchanged.
                        ErrorPasscodeResult(authSession.exception)
                    }

                    else -> {
                        // Any other outcome counts as a wrong passcode. With a stored count of 3,
                        // remaining is 2, so a wrong entry saves 4 and reports 1 try left. With a
                        // count of 4, remaining is 1, so a wrong entry saves 5 and locks out.
                        if (retriesRemaining > 1) {
                            signInStore.setRetryCount(retryCount + 1)
                            WrongPasscodeResult(retriesRemaining - 1)
                        } else {
                            signInStore.setRetryCount(retryCount + 1)
                            LockedOutResult
                        }
                    }
                }
            }
        }
    }

    override fun expireSession() {
        signInStore.clearSession()
    }

    override fun setExpiry(expiry: Long) {
        signInStore.setExpiryTime(expiry)
    }

    override fun getExpiry(): Long? = signInStore.getExpiryTime()

    override fun hasPermission(key: String): Boolean? = signInStore.getBooleanFlag(key)

    override fun getRetryCount(): Int = signInStore.getRetryCount()

    /**
     * Clears all stored data with the same call refreshCredential makes, but does not delete the
     * biometrics key or refresh the session.
     */
    override fun lockSession() {
        signInStore.clearAll()
    }

    override fun saveFlag(key: String, value: Boolean) {
        signInStore.setFlag(key, value)
    }

    override fun isRemembered(): Boolean = signInStore.hasCredential()

    fun scheduleBiometricsKeyDeletion() {
        // Runs on applicationScope, so the deletion outlives the caller's coroutine and the caller
        // does not wait for it. The completion handler receives any throwable the job ends with.
        applicationScope.launch {
            try {
                // A timeout throws TimeoutCancellationException, which is an Exception, so the
                // catch prints it and the job still completes normally.
                withTimeout(MAX_TIMEOUT) {
                    deleteBiometricsKeyUseCase.execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.invokeOnCompletion(::logError)
    }

    /**
     * Receives null when the job completes normally, so nothing is printed in that case.
     */
    private fun logError(e: Throwable?) {
        e?.printStackTrace()
    }

    /**
     * The when lists each LoginResult case with no else branch. LoginServiceError and LoginInvalid
     * both map to ServiceError.
     */
    private fun mapResult(result: AuthRepository.LoginResult): AccountCreationResult = when (result) {
        AuthRepository.LoginResult.LoginSuccess -> AccountCreationResult.Success
        AuthRepository.LoginResult.LoginCredentialsMismatch -> AccountCreationResult.CredentialsMismatch
        AuthRepository.LoginResult.LoginNetworkError -> AccountCreationResult.NetworkError
        AuthRepository.LoginResult.LoginServiceError -> AccountCreationResult.ServiceError
        AuthRepository.LoginResult.LoginInvalid -> AccountCreationResult.ServiceError
        AuthRepository.LoginResult.LoginCompromisedPassword -> AccountCreationResult.CompromisedPassword
    }

}
