/*
 * Adapts Amplify's callback-based Cognito auth calls to the AuthGateway contract, turning each
 * Amplify result or AuthException into one of the gateway's result values. Sign-in, sign-up,
 * password reset and reset confirmation pass the caller's callback on to a private handler, which
 * Amplify invokes later. fetchAuthSession is the exception: it blocks its caller on a
 * CountDownLatch until a handler counts it down or the timeout passes. Error handlers first match
 * specific Cognito exception types and fall back to mapAuthError, which splits the rest into
 * network or service errors by the exception's cause. The optional error logger records outcomes
 * of session fetch, successful sign-in, successful sign-up and sign-out.
 */
package com.dalmefen.phoenix.auth

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.service.CodeDeliveryFailureException
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.core.Amplify
import lf.AuthGateway
import ve.ErrorLogger
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The timeout is in seconds and is used only by fetchAuthSession to bound its wait. A null
 * errorLoggingProvider turns every log call into a no-op.
 */
internal class CognitoDelegate(
    private val errorLoggingProvider: ErrorLogger?,
    private val timeout: Long,
) : AuthGateway {
    /**
     * Gives logException an exception object for the SignedOutException and NotAuthorizedException
     * cases in onFetchSessionSuccess; this class never throws it.
     */
    class CognitoException(message: String) : Exception(message)

    override fun signIn(
        username: String,
        password: String,
        response: (AuthGateway.SignInResult) -> Unit,
    ) {
        /**
         * Amplify calls the first lambda with an AuthSignInResult and the second with an
         * AuthException; inside both lambdas, this refers to the enclosing CognitoDelegate, which
         * the handlers receive as delegate.
         */
        Amplify.Auth.signIn(
            username,
            password,
            {
                onSignInResult(this, response, it)
            },
            {
                onSignInError(response, this, it)
            },
        )
    }

    /**
     * Blocks the calling thread for up to timeout seconds. The result stays Pending if the wait
     * times out, if the fetch fails, if the session is not an AWSCognitoAuthSession, or if no
     * branch in onFetchSessionSuccess writes a value; for example, with timeout 10 and no callback
     * within 10 seconds, the method returns Pending.
     */
    override fun fetchAuthSession(): AuthGateway.SessionResult {
        // A mutable holder lets the callback store the result for the waiting thread; a write made
        // before countDown is visible after await returns, because of the latch's happens-before
        // guarantee.
        val credentials = Ref.ObjectRef<AuthGateway.SessionResult>()
        credentials.element = AuthGateway.SessionResult.Pending
        val latch = CountDownLatch(1)
        Amplify.Auth.fetchAuthSession(
            {
                onFetchSessionSuccess(latch, credentials, this, it)
            },
            { onFetchSessionError(latch, it) },
        )
        // The boolean from await is not checked, so a timeout simply returns whatever the holder
        // contains at that moment.
        latch.await(timeout, TimeUnit.SECONDS)
        return credentials.element
    }

    override fun signUp(
        email: String,
        password: String,
        titleId: Int,
        firstName: String,
        lastName: String,
        dateOfBirth: String,
        response: (AuthGateway.SignUpResult) -> Unit,
    ) {
        // These values go to Cognito as client metadata, not as stored user attributes. titleId is
        // converted to a string because the metadata map holds only strings.
        val userAttributes = mapOf(
            "firstName" to firstName,
            "surname" to lastName,
            "dateOfBirth" to dateOfBirth,
            "titleId" to titleId.toString(),
        )
        val signUpOptions =
            AWSCognitoAuthSignUpOptions.builder()
                .clientMetadata(userAttributes)
                .userAttribute(AuthUserAttributeKey.email(), email)
                .build()

        // Each call generates a fresh username, so two sign-up calls never share one.
        Amplify.Auth.signUp(
            // A random UUID is used as the username; the email is passed as a user attribute
            UUID.randomUUID().toString(),
            password,
            signUpOptions,
            {
                onSignUpSuccess(this, response, it)
            },
            {
                onSignUpError(response, this, it)
            },
        )
    }

    /**
     * The email is passed as Amplify's username argument.
     */
    override fun resetPassword(
        email: String,
        result: (AuthGateway.ResetPasswordResult) -> Unit,
    ) {
        Amplify.Auth.resetPassword(
            email,
            {
                onResetPasswordResult(result, it)
            },
            {
                onResetPasswordError(result, this, it)
            },
        )
    }

    /**
     * The confirmationCode is the one delivered after resetPassword reports CodeSent.
     * onConfirmResetError separates the specific failure kinds.
     */
    override fun confirmResetPassword(
        email: String,
        newPassword: String,
        confirmationCode: String,
        result: (AuthGateway.ConfirmResetResult) -> Unit,
    ) {
        Amplify.Auth.confirmResetPassword(
            email,
            newPassword,
            confirmationCode,
            {
                onConfirmResetSuccess(result)
            },
            {
                onConfirmResetError(result, this, it)
            },
        )
    }

    /**
     * No result reaches the caller; the outcome is only logged by onSignOutResult.
     */
    override fun signOut() {
        Amplify.Auth.signOut {
            onSignOutResult(this, it)
        }
    }

    // An IOException cause means a network failure, anything else a service failure
    private fun <T> AuthException.mapAuthError(
        networkError: T,
        serviceError: T,
    ) =
        when (this.cause) {
            is IOException -> networkError
            else -> serviceError
        }

    /**
     * This is the success callback for fetchAuthSession. It must count the latch down on every
     * path, which the unconditional countDown at the end ensures; otherwise the caller would wait
     * the full timeout.
     */
    private fun onFetchSessionSuccess(
        latch: CountDownLatch,
        credentials: Ref.ObjectRef<AuthGateway.SessionResult>,
        delegate: CognitoDelegate,
        session: AuthSession,
    ) {
        (session as? AWSCognitoAuthSession)?.let {
            // Only the user-pool token result is examined; other parts of the session are ignored.
            when (it.userPoolTokensResult.type) {
                AuthSessionResult.Type.SUCCESS -> {
                    delegate.errorLoggingProvider?.log("CognitoDelegate.fetchAuthSession: Success")
                    // Tokens is written only when both the refresh token and the access token are
                    // non-null. If either is missing, the result stays Pending even though Success
                    // has already been logged.
                    it.userPoolTokensResult.value?.refreshToken?.let { refreshToken ->
                        it.userPoolTokensResult.value?.accessToken?.let { accessToken ->
                            credentials.element =
                                AuthGateway.SessionResult.Tokens(
                                    accessToken,
                                    refreshToken,
                                )
                        }
                    }
                }
                AuthSessionResult.Type.FAILURE -> {
                    delegate.errorLoggingProvider?.log("CognitoDelegate.fetchAuthSession: Failed")
                    // Only these three error types change the result, each to SignedOut; any other
                    // error, or a null error, leaves Pending. SessionExpiredException is logged as
                    // a message, while the other two are logged as exceptions.
                    it.userPoolTokensResult.error?.let { error ->
                        when (error) {
                            is SessionExpiredException -> {
                                delegate.errorLoggingProvider?.log(
                                    "CognitoDelegate.fetchAuthSession: SessionExpiredException",
                                )
                                credentials.element =
                                    AuthGateway.SessionResult.SignedOut
                            }
                            is SignedOutException -> {
                                delegate.errorLoggingProvider?.logException(
                                    CognitoException(
                                        "CognitoDelegate.fetchAuthSession:" +
                                            " SignedOutException",
                                    ),
                                )
                                credentials.element =
                                    AuthGateway.SessionResult.SignedOut
                            }
                            is NotAuthorizedException -> {
                                delegate.errorLoggingProvider?.logException(
                                    CognitoException(
                                        "CognitoDelegate.fetchAuthSession:" +
                                            " NotAuthorizedException",
                                    ),
                                )
                                credentials.element =
                                    AuthGateway.SessionResult.SignedOut
                            }
                        }
                    }
                }
            }
        }
        // The latch is released after the holder is written, so fetchAuthSession reads the final
        // value.
        latch.countDown()
    }

    /**
     * The exception is discarded. Releasing the latch makes fetchAuthSession return Pending at
     * once instead of after the timeout.
     */
    private fun onFetchSessionError(
        latch: CountDownLatch,
        it: AuthException,
    ) {
        latch.countDown()
    }

    private fun onSignInResult(
        delegate: CognitoDelegate,
        response: (AuthGateway.SignInResult) -> Unit,
        signInResult: AuthSignInResult,
    ) {
        // Success is reported only when sign-in has completed. A result with isSignedIn false
        // is reported as a service error.
        if (signInResult.isSignedIn) {
            // A completed sign-in is confirmed by fetching the current user, and only that call's
            // success yields Success. Its failure goes through the same mapping as onSignInError.
            Amplify.Auth.getCurrentUser(
                {
                    delegate.errorLoggingProvider?.log("CognitoDelegate.signIn: Success")
                    response(AuthGateway.SignInResult.Success)
                },
                { authException ->
                    response(
                        if (authException is NotAuthorizedException) {
                            AuthGateway.SignInResult.NotAuthorized
                        } else {
                            authException.mapAuthError(
                                AuthGateway.SignInResult.NetworkError,
                                AuthGateway.SignInResult.ServiceError,
                            )
                        },
                    )
                },
            )
        } else {
            response(AuthGateway.SignInResult.ServiceError)
        }
    }

    /**
     * NotAuthorizedException is checked before mapAuthError, so it becomes NotAuthorized even when
     * its cause is an IOException.
     */
    private fun onSignInError(
        response: (AuthGateway.SignInResult) -> Unit,
        delegate: CognitoDelegate,
        it: AuthException,
    ) {
        response(
            if (it is NotAuthorizedException) {
                AuthGateway.SignInResult.NotAuthorized
            } else {
                it.mapAuthError(
                    AuthGateway.SignInResult.NetworkError,
                    AuthGateway.SignInResult.ServiceError,
                )
            },
        )
    }

    /**
     * Only a CompleteSignOut is logged as Success; any other sign-out result type is logged as
     * Failure.
     */
    private fun onSignOutResult(
        delegate: CognitoDelegate,
        result: AuthSignOutResult,
    ) {
        if (result is AWSCognitoAuthSignOutResult.CompleteSignOut) {
            delegate.errorLoggingProvider?.log("CognitoDelegate.signOut: Success")
        } else {
            delegate.errorLoggingProvider?.log("CognitoDelegate.signOut: Failure")
        }
    }

    /**
     * The AuthSignUpResult, including any next confirmation step, is not inspected; every
     * successful call reports Success.
     */
    private fun onSignUpSuccess(
        delegate: CognitoDelegate,
        response: (AuthGateway.SignUpResult) -> Unit,
        result: AuthSignUpResult,
    ) {
        delegate.errorLoggingProvider?.log("CognitoDelegate.signUp: Success")
        response(AuthGateway.SignUpResult.Success)
    }

    /**
     * No exception type is singled out here; every sign-up failure becomes NetworkError or
     * ServiceError depending only on its cause.
     */
    private fun onSignUpError(
        response: (AuthGateway.SignUpResult) -> Unit,
        delegate: CognitoDelegate,
        it: AuthException,
    ) {
        response(
            it.mapAuthError(
                AuthGateway.SignUpResult.NetworkError,
                AuthGateway.SignUpResult.ServiceError,
            ),
        )
    }

    private fun onConfirmResetSuccess(result: (AuthGateway.ConfirmResetResult) -> Unit) {
        result(AuthGateway.ConfirmResetResult.Success)
    }

    /**
     * The checks run in order: code mismatch, expired code, invalid password, then the cause-based
     * fallback. A typed exception therefore wins even when its cause is an IOException.
     */
    private fun onConfirmResetError(
        result: (AuthGateway.ConfirmResetResult) -> Unit,
        delegate: CognitoDelegate,
        it: AuthException,
    ) {
        result(
            if (it is CodeMismatchException) {
                AuthGateway.ConfirmResetResult.CodeMismatch
            } else if (it is CodeExpiredException) {
                AuthGateway.ConfirmResetResult.CodeExpired
            } else if (it is InvalidPasswordException) {
                AuthGateway.ConfirmResetResult.InvalidPassword
            } else {
                it.mapAuthError(
                    AuthGateway.ConfirmResetResult.NetworkError,
                    AuthGateway.ConfirmResetResult.ServiceError,
                )
            },
        )
    }

    /**
     * Only the CONFIRM_RESET_PASSWORD_WITH_CODE next step reports CodeSent; for any other step the
     * callback is never invoked.
     */
    private fun onResetPasswordResult(
        result: (AuthGateway.ResetPasswordResult) -> Unit,
        it: AuthResetPasswordResult,
    ) {
        if (it.nextStep.resetPasswordStep == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE) {
            result(AuthGateway.ResetPasswordResult.CodeSent)
        }
    }

    /**
     * LimitExceededException and CodeDeliveryFailureException are matched before the split into
     * network and service errors.
     */
    private fun onResetPasswordError(
        result: (AuthGateway.ResetPasswordResult) -> Unit,
        delegate: CognitoDelegate,
        it: AuthException,
    ) {
        result(
            if (it is LimitExceededException) {
                AuthGateway.ResetPasswordResult.LimitExceeded
            } else if (it is CodeDeliveryFailureException) {
                AuthGateway.ResetPasswordResult.CodeDeliveryFailure
            } else {
                it.mapAuthError(
                    AuthGateway.ResetPasswordResult.NetworkError,
                    AuthGateway.ResetPasswordResult.ServiceError,
                )
            },
        )
    }
}
