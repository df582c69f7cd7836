/*
 * Handles email lookups, password sign-in and Google sign-in for the sign-in screen. Email lookups
 * are callback based: each call returns a fresh LiveData that the service's callbacks fill in.
 * Both sign-in paths run in coroutines on the injected dispatcher and send the raw outcome through
 * resolveSignIn. The mapped result then goes to its own single-slot channel, which the UI collects
 * as a flow. Two feature-flag queries report whether sign-in help and Google sign-in are switched
 * on.
 */
package com.dalmefen.phoenix.auth

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.emailcheck.AccountLookupAppService
import app.emailcheck.AccountNotFoundFailure
import app.emailcheck.LookupResultBase
import app.signin.AccountNotFoundResult
import app.signin.AppUserLookupResult
import app.signin.LookupErrorResult
import app.signin.NonAppUserLookupResult
import auth.session.AuthUtils
import auth.session.CompromisedPasswordOutcome
import auth.session.CredentialMismatchOutcome
import auth.session.NetworkFailureOutcome
import auth.session.ServiceFailureOutcome
import auth.session.SignInSuccess
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import signin.PostSignInActionsUseCase
import signin.SignInEventListener

class SignInViewModel(
    private val accountLookupAppService: AccountLookupAppService,
    private val signInUseCase: SignInEventListener,
    private val postSignInActionsUseCase: PostSignInActionsUseCase,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * With capacity 1, one result can wait here until it is collected. A second result sent before
     * then suspends its sender. receiveAsFlow hands each result to only one collector, and the two
     * channels keep password and Google results apart.
     */
    private val signInResultChannel = Channel<SignInResult>(capacity = 1)
    private val googleSignInResultChannel = Channel<SignInResult>(capacity = 1)

    val signInResults: Flow<SignInResult> = signInResultChannel.receiveAsFlow()

    val googleSignInResults: Flow<SignInResult> = googleSignInResultChannel.receiveAsFlow()

    /**
     * The returned LiveData stays empty until the service calls one of the callbacks. Those
     * callbacks set value directly, and LiveData requires that on the main thread.
     */
    fun lookupAccount(email: String): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        accountLookupAppService.lookupEmail(
            email = email,
            successCallback = {
                emitLookupResult(liveData, it)
            },
            failureCallback = {
            emitLookupFailure(liveData, it)
        })
        return liveData
    }

    /**
     * For example, true becomes AppUserLookupResult and false becomes NonAppUserLookupResult.
     */
    private fun emitLookupResult(liveData: MutableLiveData<Any>, isAppUser: Boolean) {
        liveData.value =
            if (isAppUser)
                AppUserLookupResult
            else
                NonAppUserLookupResult
    }


    /**
     * Only AccountNotFoundFailure becomes AccountNotFoundResult; every other failure becomes
     * LookupErrorResult.
     */
    private fun emitLookupFailure(liveData: MutableLiveData<Any>, failure: LookupResultBase) {
        liveData.value =
            if (failure is AccountNotFoundFailure)
                AccountNotFoundResult
            else
                LookupErrorResult

    }

    /**
     * Only SignInSuccess triggers the post-sign-in actions, and their Boolean becomes
     * Complete.isAppUser. Every other outcome maps directly to a data object with no further
     * calls.
     */
    private suspend fun resolveSignIn(signInResult: AuthUtils): SignInResult {
        return when (signInResult) {
            SignInSuccess -> {
                val isAppUser = postSignInActionsUseCase.signIn()

                SignInResult.Complete(isAppUser)
            }
            CredentialMismatchOutcome -> SignInResult.CredentialMismatch
            NetworkFailureOutcome -> SignInResult.NetworkError
            ServiceFailureOutcome -> SignInResult.ServiceError
            CompromisedPasswordOutcome -> SignInResult.CompromisedPassword
        }
    }

    fun signIn(email: String, password: String) {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared, even
        // if the result has not been sent yet.
        viewModelScope.launch(coroutineDispatcher) {
            val signInResult = signInUseCase.handle(
                authMethod = AuthMethod.UsernameAndPasswordLogin(
                    username = email,
                    password = password
                )
            )
            val resolvedSignInResult = resolveSignIn(signInResult)
            signInResultChannel.send(resolvedSignInResult)
        }
    }

    fun isSignInHelpEnabled(): Boolean {
        return isFeatureEnabledUseCase(FeatureFlag.SignInHelpEnabled)
    }

    /**
     * This uses the same handle-then-resolve path as signIn, but its results arrive on
     * googleSignInResults instead of signInResults.
     */
    fun signInWithGoogle(activity: Activity) {
        viewModelScope.launch(coroutineDispatcher) {
            val signInResult = signInUseCase.handle(
                authMethod = AuthMethod.SocialLogin(activity)
            )
            val resolvedSignInResult = resolveSignIn(signInResult)
            googleSignInResultChannel.send(resolvedSignInResult)
        }
    }

    fun isSignInWithGoogleEnabled(): Boolean {
        return isFeatureEnabledUseCase(FeatureFlag.SignInWithGoogleEnabled)
    }
}
