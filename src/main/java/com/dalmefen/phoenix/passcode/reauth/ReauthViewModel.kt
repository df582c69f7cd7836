/*
 * Picks where the reauthentication screen goes next and sends that choice as a one-off event on
 * navigationFlow. launchReauth runs in viewModelScope on the injected dispatcher. Arriving from
 * MFA closes the flow at once. Otherwise only a successful, stepped-up result closes it, while a
 * success without step-up or a failure falls through to the MFA status check. That check picks OTP
 * entry with the resolved phone number, phone entry for a missing or unverified phone, or logout
 * for any other error.
 */
package com.dalmefen.phoenix.passcode.reauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.StepUpHandler
import app.callback.ValueResolver
import com.dalmefen.phoenix.auth.mfa.domain.MfaEnrollmentStatusException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReauthViewModel(
    private val checkMfaStatus: ValueResolver,
    private val isMfaOtpStepUpUseCase: StepUpHandler,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed class ReauthNavigation {
        data object Logout : ReauthNavigation()
        data object NavigateToPhoneEntry : ReauthNavigation()
        data object CloseReauthFlow : ReauthNavigation()
        data class NavigateToOtp(val phoneNumber: String) : ReauthNavigation()
    }

    /**
     * The channel has no buffer, so each send suspends until the screen collects the event, and a
     * launched coroutine waits while nothing collects rather than dropping the navigation.
     */
    private val navigationChannel = Channel<ReauthNavigation>()

    val navigationFlow: Flow<ReauthNavigation> =
        navigationChannel.receiveAsFlow()

    private suspend fun checkMfaStatus() {
        checkMfaStatus.resolve()
            .onSuccess { phoneNumber ->
                navigationChannel.send(ReauthNavigation.NavigateToOtp(phoneNumber = phoneNumber))
            }
            .onFailure { throwable ->
                when (throwable) {
                    // A missing or unverified MFA phone sends the user back to phone entry
                    is MfaEnrollmentStatusException.UnverifiedPhone,
                    is MfaEnrollmentStatusException.MissingPhone,
                    -> navigationChannel.send(ReauthNavigation.NavigateToPhoneEntry)
                    // Any other error logs the user out
                    else -> navigationChannel.send(ReauthNavigation.Logout)
                }
            }
    }

    fun launchReauth(isFromMfa: Boolean) {
        viewModelScope.launch(dispatcher) {
            if (isFromMfa) {
                navigationChannel.send(ReauthNavigation.CloseReauthFlow)
            } else {
                when (val result = isMfaOtpStepUpUseCase.resolve()) {
                    is StepUpHandler.StepUpResult.Success -> {
                        if (result.isSteppedUp) {
                            navigationChannel.send(ReauthNavigation.CloseReauthFlow)
                        } else {
                            // Success without step-up still needs the MFA check, the same as a
                            // failed step-up.
                            checkMfaStatus()
                        }
                    }
                    is StepUpHandler.StepUpResult.Failure -> {
                        checkMfaStatus()
                    }
                }
            }
        }
    }
}
