package com.dalmefen.phoenix.auth

import android.app.Activity

/** Sign-in, sign-up, session and password reset against the identity provider. */
interface AuthRepository {

    sealed class LoginResult {
        object LoginSuccess : LoginResult()
        object LoginCredentialsMismatch : LoginResult()
        object LoginNetworkError : LoginResult()
        object LoginServiceError : LoginResult()
        object LoginInvalid : LoginResult()
        object LoginCompromisedPassword : LoginResult()
    }

    sealed class PasswordChangeResult {
        object PasswordChangeSuccess : PasswordChangeResult()
        data class PasswordChangeInvalid(val message: String?) : PasswordChangeResult()
        object PasswordChangeNetworkError : PasswordChangeResult()
        object PasswordChangeServiceError : PasswordChangeResult()
    }

    sealed class SessionState {
        data class ActiveSession(val accessToken: String, val refreshToken: String) : SessionState()
        object SessionError : SessionState()
        object SessionFetchFailed : SessionState()
        object SessionExpired : SessionState()
    }

    /** State of a request for a password reset code. */
    sealed class CodeRequestState {
        object CodeRequested : CodeRequestState()
        object CodeNetworkError : CodeRequestState()
        object CodeServiceError : CodeRequestState()
        object CodeDeliveryFailed : CodeRequestState()
        object CodeLimitExceeded : CodeRequestState()
    }

    /** Outcome of confirming a password reset. */
    sealed class ResetOutcome {
        object ResetSuccess : ResetOutcome()
        object ResetNetworkError : ResetOutcome()
        object ResetServiceError : ResetOutcome()
        object ResetInvalidPassword : ResetOutcome()
        object ResetInvalidCode : ResetOutcome()
        object ResetExpiredCode : ResetOutcome()
        object ResetCompromisedPassword : ResetOutcome()
    }

    suspend fun signIn(username: String, password: String): LoginResult

    suspend fun signUp(email: String, password: String): PasswordChangeResult

    suspend fun launchSocialSignIn(activity: Activity): LoginResult

    /** Signs out of the identity provider. */
    suspend fun refreshSession()

    /** Session from cached tokens while they are valid. */
    fun getSession(): SessionState

    /** Session with tokens refreshed. */
    fun getSessionState(): SessionState

    /** Asks for a password reset code to be sent to [email]. */
    fun resetPassword(email: String, result: (CodeRequestState) -> Unit)

    /** Sets [newPassword] with the [confirmationCode] that was sent to [email]. */
    fun resetPassword(
        email: String,
        newPassword: String,
        confirmationCode: String,
        result: (ResetOutcome) -> Unit,
    )
}
