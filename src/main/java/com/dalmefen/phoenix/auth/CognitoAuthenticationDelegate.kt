/*
 * Adapts Amplify's callback-based Cognito auth calls to the AuthRepository contract and turns each
 * failure into a repository result value. Sign-in, sign-up, social sign-in and refreshSession
 * suspend the coroutine until the Amplify callback fires, while getSession and getSessionState
 * block the calling thread on a latch for up to timeoutSeconds. Both resetPassword overloads
 * return at once and report later through the caller's callback. Known Cognito exception types get
 * their own outcome, and the rest split into network or service errors by whether the direct cause
 * is an IOException. On SignedInException, signIn signs out through refreshSession and retries
 * once.
 */
package com.dalmefen.phoenix.auth

import android.app.Activity
import android.content.Context
import app.logging.ErrorLogger
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.CodeDeliveryFailureException
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Session fetches block the calling thread until Cognito answers or the timeout passes
 */
internal class CognitoAuthenticationDelegate(
    private val context: Context,
    val logger: ErrorLogger?,
    private val timeoutSeconds: Long,
) : AuthRepository {

    /**
     * Report a successful password reset.
     * @param function Receives the reset outcome
     */
    private fun notifySignedOut(function: (AuthRepository.ResetOutcome) -> Unit) {
        function(AuthRepository.ResetOutcome.ResetSuccess)
    }

    /**
     * Handle reset error by analysing failure exception and reporting the matching outcome.
     * @param function Receives the reset outcome
     * @param authException Exception wrapping the failure cause
     */
    private fun handleConfirmResetFailure(function: (AuthRepository.ResetOutcome) -> Unit, authException: AuthException) {
        // Different causes need to be handled differently
        function(
            when (authException) {
                is CodeMismatchException -> AuthRepository.ResetOutcome.ResetInvalidCode
                is CodeExpiredException -> AuthRepository.ResetOutcome.ResetExpiredCode
                is InvalidPasswordException -> if (authException.isPasswordRejected) AuthRepository.ResetOutcome.ResetCompromisedPassword else AuthRepository.ResetOutcome.ResetInvalidPassword
                else -> authException.selectByCause(AuthRepository.ResetOutcome.ResetNetworkError, AuthRepository.ResetOutcome.ResetServiceError)
            }
        )
    }

    /**
     * Pick option from pair based on exception cause
     * @param a First option (A)
     * @param b Second option (B)
     * @return A if exception was caused by a network failure, B otherwise
     */
    private fun <T> AuthException.selectByCause(a: T, b: T): T = if (cause is IOException) a else b

    /**
     * Fetch session from Cognito by blocking until the callback answers or the timeout passes
     * @param options Should we use cached auth tokens or not
     * @return Session state (active, session expired etc.)
     */
    private fun fetchSessionState(options: AuthFetchSessionOptions): AuthRepository.SessionState {

        // Starts as SessionError, so every path that never assigns returns SessionError. These
        // paths are a timeout, the error callback, a non-Cognito session, missing tokens and an
        // unrecognised failure.
        var sessionState: AuthRepository.SessionState = AuthRepository.SessionState.SessionError
        // A count of one lets whichever Amplify callback runs release the waiting thread.
        val waiter = CountDownLatch(1)

        // Amplify answers through callbacks rather than a return value, so the result travels back
        // through sessionState and the latch.
        Amplify.Auth.fetchAuthSession(options,
            { session ->
                if (session is AWSCognitoAuthSession) {
                    // Only the user pool token result is examined, and other parts of the session
                    // do not affect the returned state.
                    if (session.userPoolTokensResult.type == AuthSessionResult.Type.SUCCESS) {
                        logger?.logMessage("CognitoDelegate.fetchAuthSession: Success")

                        // ActiveSession needs both tokens. If either the refresh or the access
                        // token is null, the state stays SessionError even though the fetch
                        // succeeded.
                        session.userPoolTokensResult.value?.refreshToken?.let { refreshToken ->
                            session.userPoolTokensResult.value?.accessToken?.let { accessToken ->
                                sessionState = AuthRepository.SessionState.ActiveSession(accessToken, refreshToken)
                            }
                        }
                    } else if (session.userPoolTokensResult.type == AuthSessionResult.Type.FAILURE) {
                        logger?.logMessage("CognitoDelegate.fetchAuthSession: Failed")
                        
                        // Expired sessions, signed-out users and NotAuthorizedException all become
                        // SessionExpired. Only SessionExpiredException is recorded as a plain
                        // message rather than an error.
                        when (val authException = session.userPoolTokensResult.error) {
                            is SessionExpiredException -> {
                                logger?.logMessage("CognitoDelegate.fetchAuthSession: SessionExpiredException")
                                sessionState = AuthRepository.SessionState.SessionExpired
                            }
                            is SignedOutException -> {
                                logger?.logError(CognitoException("CognitoDelegate.fetchAuthSession: SignedOutException"))
                                sessionState = AuthRepository.SessionState.SessionExpired
                            }
                            is NotAuthorizedException -> {
                                logger?.logError(CognitoException("CognitoDelegate.fetchAuthSession: NotAuthorizedException"))
                                sessionState = AuthRepository.SessionState.SessionExpired
                            }
                            is UnknownException -> {
                                // A null message becomes an empty string, so the prefix test below
                                // fails and the state stays SessionError.
                                authException.message.orEmpty().let { message ->
                                    logger?.logMessage("CognitoDelegate.fetchAuthSession: UnknownException: $message")
                                    logger?.logError(CognitoUnknownException(authException))
                                    // Only an UnknownException whose message begins with this
                                    // prefix, ignoring case, becomes SessionFetchFailed. Any other
                                    // UnknownException keeps SessionError.
                                    if (message.startsWith("Fetch auth session failed", ignoreCase = true))
                                        sessionState = AuthRepository.SessionState.SessionFetchFailed
                                }
                            }
                            else -> {
                                // Any other error, including a null one, is only logged and leaves
                                // SessionError.
                                logger?.logError(CognitoException("CognitoDelegate.fetchAuthSession: UnknownException: ${authException?.message}"))
                            }
                        }
                    }
                }
                // The latch is counted down after every success-callback branch, including
                // non-Cognito sessions, so the waiter is released without running out the timeout.
                waiter.countDown()
            },
            {
                // The error callback releases the waiter without assigning anything, so
                // SessionError is returned.
                waiter.countDown()
            }
        )

        // The boolean from await is ignored. With timeoutSeconds = 10 and no callback, the method
        // returns after about ten seconds with whatever sessionState holds, normally SessionError.
        waiter.await(timeoutSeconds, TimeUnit.SECONDS)
        return sessionState
    }

    /**
     * Establish whether a password has been rejected for security reasons
     * @return True if responsible for password being rejected
     */
    private val AuthException.isPasswordRejected: Boolean
        get() {
            // True only when the direct cause is the AWS SDK's InvalidPasswordException and its
            // message starts with this phrase, ignoring case. A missing cause, another cause type
            // or a null message gives false, and the reset is then reported as
            // ResetInvalidPassword.
            return (cause as? aws.sdk.kotlin.services.cognitoidentityprovider.model.InvalidPasswordException)?.message?.startsWith("Provided password cannot be used for security reasons", ignoreCase = true) == true
        }

    private fun onResetPasswordResult(
        result: (AuthRepository.CodeRequestState) -> Unit,
        resetResult: AuthResetPasswordResult,
    ) {
        // Only the step asking for the emailed code reports CodeRequested. Any other next step
        // invokes no callback, so the caller receives nothing for it.
        when (resetResult.nextStep.resetPasswordStep) {
            AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE -> {
                result(AuthRepository.CodeRequestState.CodeRequested)
            }
            else -> {}
        }
    }

    private fun onResetPasswordError(
        result: (AuthRepository.CodeRequestState) -> Unit,
        authException: AuthException,
    ) {
        // Rate limiting and delivery failures get their own states. Anything else is
        // CodeNetworkError when the exception's direct cause is an IOException and
        // CodeServiceError otherwise, so an IOException nested one level deeper counts as a
        // service error.
        result(
            when (authException) {
                is LimitExceededException -> AuthRepository.CodeRequestState.CodeLimitExceeded
                is CodeDeliveryFailureException -> AuthRepository.CodeRequestState.CodeDeliveryFailed
                else -> authException.selectByCause(AuthRepository.CodeRequestState.CodeNetworkError, AuthRepository.CodeRequestState.CodeServiceError)
            }
        )
    }

    /**
     * The returned AuthSignInResult is not inspected, so reaching the line after the suspension
     * yields LoginSuccess.
     */
    override suspend fun signIn(username: String, password: String): AuthRepository.LoginResult {
        try {
            suspendCoroutine<AuthSignInResult> { continuation ->
                Amplify.Auth.signIn(
                    username,
                    password,
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }
            logger?.logMessage("CognitoDelegate.signIn: Success")
            return AuthRepository.LoginResult.LoginSuccess
        } catch (authException: AuthException) {
            // SignedInException means Amplify already holds a signed-in user. refreshSession signs
            // that user out before a single retry with the same credentials.
            if (authException is SignedInException) {
                logger?.logMessage("SignedInException — signing out, then retrying")

                // Sign out the stale session, then retry once
                refreshSession()

                // The retry happens only once, and its failures are mapped in this block. They
                // never reach the checks further down, which handle first-attempt failures.
                return try {
                    suspendCoroutine<AuthSignInResult> { continuation ->
                        Amplify.Auth.signIn(username, password,
                            { continuation.resume(it) },
                            { continuation.resumeWithException(it) },
                        )
                    }
                    logger?.logMessage("CognitoDelegate.signIn (after retry): Success")
                    AuthRepository.LoginResult.LoginSuccess
                } catch (retriedException: AuthException) {
                    // This uses the same mapping as the first attempt: wrong credentials, then a
                    // required password reset (reported as LoginCompromisedPassword), then network
                    // versus service error.
                    when (retriedException) {
                        is NotAuthorizedException -> AuthRepository.LoginResult.LoginCredentialsMismatch
                        is PasswordResetRequiredException -> AuthRepository.LoginResult.LoginCompromisedPassword
                        else -> {
                            if (retriedException is SignedInException) {
                                // A second SignedInException is only logged and is then mapped
                                // like any other unlisted failure.
                                logger?.logMessage("SignedInException again on retry — clearing cache and giving up")
                            }

                            // Only service errors go to logError. For example, an AuthException
                            // whose cause is an IOException yields LoginNetworkError and is
                            // returned without logging.
                            when (val result = retriedException.selectByCause(
                                    AuthRepository.LoginResult.LoginNetworkError,
                                    AuthRepository.LoginResult.LoginServiceError,
                                )
                            ) {
                                is AuthRepository.LoginResult.LoginServiceError -> {
                                    logger?.logError(retriedException)
                                    result
                                }

                                else -> result
                            }
                        }
                    }
                }
            }

            // This is reached only for first-attempt failures other than SignedInException,
            // because that branch always returns.
            if (authException is NotAuthorizedException) {
                return AuthRepository.LoginResult.LoginCredentialsMismatch
            }

            if (authException is PasswordResetRequiredException) {
                return AuthRepository.LoginResult.LoginCompromisedPassword
            }

            // An IOException cause gives LoginNetworkError and anything else gives
            // LoginServiceError. Only the latter passes the exception to logError.
            return when (val result = authException.selectByCause(AuthRepository.LoginResult.LoginNetworkError, AuthRepository.LoginResult.LoginServiceError)) {
                is AuthRepository.LoginResult.LoginServiceError -> {
                    logger?.logError(authException)
                    result
                }
                else -> result
            }
        }
    }

    override suspend fun signUp(email: String, password: String): AuthRepository.PasswordChangeResult {
        // Each call generates a fresh random UUID as the Cognito username. The email is sent only
        // as the email user attribute and never becomes the username.
        val username = UUID.randomUUID().toString()
        
        try {
            suspendCoroutine<AuthSignUpResult> { continuation ->
                Amplify.Auth.signUp(
                    username,
                    password,
                    AWSCognitoAuthSignUpOptions.builder()
                        .userAttribute(AuthUserAttributeKey.email(), email)
                        .build(),
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }
            logger?.logMessage("CognitoDelegate.signUp: Success")
            // The AuthSignUpResult, including any next step, is not inspected, so completion alone
            // yields PasswordChangeSuccess.
            return AuthRepository.PasswordChangeResult.PasswordChangeSuccess
        } catch (authException: AuthException) {
            if (authException is InvalidPasswordException) {
                // This passes along the underlying cause's message, which is null when the
                // exception has no cause.
                return AuthRepository.PasswordChangeResult.PasswordChangeInvalid(authException.cause?.message)
            }
            // Unlike signIn, no sign-up failure is passed to the logger.
            return authException.selectByCause(AuthRepository.PasswordChangeResult.PasswordChangeNetworkError, AuthRepository.PasswordChangeResult.PasswordChangeServiceError)
        }
    }

    override suspend fun launchSocialSignIn(
        activity: Activity,
    ): AuthRepository.LoginResult {
        try {
            // This opens Amplify's web UI sign-in with Google as the provider from the given
            // activity and suspends until either callback fires.
            suspendCoroutine<AuthSignInResult> { continuation ->
                Amplify.Auth.signInWithSocialWebUI(
                    AuthProvider.google(),
                    activity,
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }
            logger?.logMessage("CognitoDelegate.signInSocially: Success")
            return AuthRepository.LoginResult.LoginSuccess
        } catch (authException: AuthException) {
            logger?.logMessage("CognitoDelegate.signInSocially: Failed")
            if (authException is NotAuthorizedException) {
                logger?.logMessage("CognitoDelegate.signInSocially: NotAuthorizedException")
                return AuthRepository.LoginResult.LoginCredentialsMismatch
            }
            logger?.logMessage("CognitoDelegate.signInSocially: UnknownException: ${authException.message}")

            // Unlike signIn, service errors are not sent to logError here, and
            // PasswordResetRequiredException has no case of its own.
            return authException.selectByCause(AuthRepository.LoginResult.LoginNetworkError, AuthRepository.LoginResult.LoginServiceError)
        }
    }

    override suspend fun refreshSession() {
        // This performs an Amplify sign-out. Every outcome, including FailedSignOut, resumes
        // normally, so callers such as signIn never see an exception from it; problems are only
        // logged.
        suspendCancellableCoroutine<Unit> { continuation ->
            Amplify.Auth.signOut { result ->
                when (result) {
                    is AWSCognitoAuthSignOutResult.CompleteSignOut -> {
                        logger?.logMessage("CognitoDelegate.signOut: Success")
                    }
                    is AWSCognitoAuthSignOutResult.PartialSignOut -> {
                        logger?.logMessage("CognitoDelegate.signOut: Partial")
                        // For a partial sign-out, only the token-revocation error is logged.
                        result.revokeTokenError?.let {
                            logger?.logError(it.exception)
                        }
                    }
                    is AWSCognitoAuthSignOutResult.FailedSignOut -> {
                        logger?.logMessage("CognitoDelegate.signOut: Failed")
                        logger?.logError(result.exception)
                    }
                    else -> Unit
                }
                // The empty cancellation handler means no extra work is done if the coroutine was
                // cancelled before the sign-out answered.
                continuation.resume(Unit) { }
            }
        }
    }

    /**
     * This blocks the caller for up to timeoutSeconds through fetchSessionState with Amplify's
     * default fetch options.
     */
    override fun getSession(): AuthRepository.SessionState {
        // use cached tokens while they are valid
        return fetchSessionState(AuthFetchSessionOptions.defaults())
    }

    override fun resetPassword(
        email: String,
        result: (AuthRepository.CodeRequestState) -> Unit,
    ) {
        // This returns immediately. result is called later from Amplify's callback, and not at all
        // when the next step is anything but code confirmation.
        Amplify.Auth.resetPassword(email,
            { resetResult -> onResetPasswordResult(result, resetResult) },
            { authException -> onResetPasswordError(result, authException) }
        )
    }

    /**
     * This follows the same blocking path as getSession and differs only in requesting a forced
     * token refresh.
     */
    override fun getSessionState(): AuthRepository.SessionState {
        // force refresh tokens
        return fetchSessionState(AuthFetchSessionOptions.builder().forceRefresh(true).build())
    }

    override fun resetPassword(
        email: String,
        newPassword: String,
        confirmationCode: String,
        result: (AuthRepository.ResetOutcome) -> Unit,
    ) {
        // On success, notifySignedOut reports ResetSuccess whatever the success payload is.
        // Failures go to handleConfirmResetFailure. There, a code mismatch, an expired code and
        // the two kinds of password rejection each get their own outcome, and the rest splits into
        // network or service error by the cause.
        Amplify.Auth.confirmResetPassword(email,
            newPassword,
            confirmationCode,
            { notifySignedOut(result) },
            { authException -> handleConfirmResetFailure(result, authException) }
        )
    }
    
    /**
     * This carries a fixed description to logger.logError on the session paths that log no Amplify
     * exception object directly.
     */
    class CognitoException(message: String): Exception(message)
    /**
     * This wraps an UnknownException so it is logged under its own type, with the original kept as
     * the cause.
     */
    class CognitoUnknownException(cause: Exception): Exception(cause)

    companion object
}
