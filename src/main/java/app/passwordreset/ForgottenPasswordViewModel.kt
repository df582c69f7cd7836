/*
 * Runs a password reset: it checks the new password locally, then calls the reset gateway and
 * turns the PasscodeStatus results into screen state. That state lives in one StateFlow, and each
 * step updates it by copying the current value. One-off outcomes, a retryable error or a
 * cancellation, go through an unbuffered channel that the fragment drains. resetPassword clears
 * earlier errors first, then either shows a validation error or switches to Loading and collects
 * the gateway flow through ResetPasswordResultCollector.
 */
package app.passwordreset

import analytics.AnalyticsService
import analytics.Component
import analytics.SimpleInteraction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.channel.ResourceFormatter
import app.platform.EmailLauncher
import app.platform.PasswordResetGateway
import app.resources2.ResourceIds2
import app.state.ClosedState
import app.state.LoadingState
import app.state.OpenState
import app.state.ActionResult as PasswordCheckState
import app.state.PasswordValidator
import com.dalmefen.phoenix.auth.PasscodeStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ForgottenPasswordViewModel(
    private val inboxOpenerAppService: EmailLauncher,
    private val resetPasswordAppService: PasswordResetGateway,
    private val analyticsService: AnalyticsService,
    private val resourceProvider: ResourceFormatter,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    // Error text shown under the new password for each failed password check
    private val errorMessages = mapOf(
        OpenState to resourceProvider.formatString(ResourceIds2.passwordOpenStateError),
        ClosedState to resourceProvider.formatString(ResourceIds2.passwordClosedStateError)
    )

    /**
     * Starts idle, with both fields valid and no messages. The fragment's collectAsState uses the
     * same value as its initial state.
     */
    private val _uiState = MutableStateFlow(
        ForgottenPasswordUiState(
            passwordChangeState = PasswordChangeState.Idle,
            confirmationCodeValid = true,
            newPasswordValid = true,
            confirmationErrorMessage = "",
            newPasswordErrorMessage = ""
        )
    )
    val uiState: StateFlow<ForgottenPasswordUiState> = _uiState
    /**
     * Channel() has no buffer, so send suspends until the fragment's collector receives the event.
     * While nothing collects, the result collector waits at send.
     */
    val events = Channel<PasswordChangeResult>()

    fun canOpenInbox() = inboxOpenerAppService.canOpenInbox()

    fun openInbox() {
        inboxOpenerAppService.openInbox()
    }

    /**
     * Clears the previous attempt's errors before validating. A LoadingState result is the only
     * one that submits; any other shows a field error without calling the gateway. For example,
     * ClosedState sets newPasswordValid to false with the passwordClosedStateError text.
     */
    fun resetPassword(email: String, confirmationCode: String, newPassword: String) {
        resetUiState()

        when (val state = PasswordValidator.validate(newPassword)) {
            LoadingState -> submitResetPassword(email, confirmationCode, newPassword)
            else -> applyError(state)
        }
    }

    fun onComponentClick(component: Component) {
        analyticsService.onNavigate(SimpleInteraction(component))
    }

    /**
     * errorMessages has entries only for OpenState and ClosedState. Any other non-submitting
     * validator result makes the !! lookup throw.
     */
    private fun applyError(state: PasswordCheckState) {
        _uiState.value = _uiState.value.copy(
            passwordChangeState = PasswordChangeState.Idle,
            newPasswordValid = false,
            newPasswordErrorMessage = errorMessages[state]!!
        )
    }

    private fun submitResetPassword(email: String, confirmationCode: String, newPassword: String) {
        // Loading is set before launching, so the screen shows progress before the gateway flow
        // emits.
        _uiState.value = _uiState.value.copy(passwordChangeState = PasswordChangeState.Loading)
        viewModelScope.launch {
            // flowOn moves only the upstream gateway work to dispatcher. The collector runs in
            // viewModelScope, so state updates and sends happen there, and collection is cancelled
            // when the view model is cleared.
            resetPasswordAppService.resetPassword(email, confirmationCode, newPassword)
                .flowOn(dispatcher)
                .collect(ResetPasswordResultCollector(this@ForgottenPasswordViewModel, confirmationCode, newPassword))
        }
    }

    /**
     * copy keeps any other fields of the state; the five listed go back to their initial values.
     */
    private fun resetUiState() {
        _uiState.value = _uiState.value.copy(
            passwordChangeState = PasswordChangeState.Idle,
            confirmationCodeValid = true,
            newPasswordValid = true,
            confirmationErrorMessage = "",
            newPasswordErrorMessage = ""
        )
    }

    companion object {
        fun createFactory(
            inboxOpenerAppService: EmailLauncher,
            resetPasswordAppService: PasswordResetGateway,
            analyticsService: AnalyticsService,
            resourceProvider: ResourceFormatter,
            dispatcher: CoroutineDispatcher
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds this view model, so the unchecked
            // cast holds only when ForgottenPasswordViewModel is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ForgottenPasswordViewModel(
                    inboxOpenerAppService,
                    resetPasswordAppService,
                    analyticsService,
                    resourceProvider,
                    dispatcher
                ) as T
        }
    }

    /**
     * Carries the submitted code and password so the Pending and Expired events can offer a retry
     * with the same values. Being nested, it can write the view model's private _uiState.
     */
    private class ResetPasswordResultCollector(
        private val viewModel: ForgottenPasswordViewModel,
        private val confirmationCode: String,
        private val newPassword: String
    ) : FlowCollector<PasscodeStatus> {
        override suspend fun emit(value: PasscodeStatus) {
            handleEvent(value)
        }

        /**
         * Valid and Unset mark the new password invalid, and Invalid and Locked mark the
         * confirmation code invalid. Each of these returns to Idle with its own message.
         */
        private suspend fun handleEvent(status: PasscodeStatus) {
            when (status) {
                is PasscodeStatus.Valid -> viewModel.run {
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                        newPasswordValid = false,
                        newPasswordErrorMessage = resourceProvider.formatString(ResourceIds2.passcodeValidError),
                    )
                }
                is PasscodeStatus.Invalid -> viewModel.run {
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                        confirmationCodeValid = false,
                        confirmationErrorMessage = resourceProvider.formatString(ResourceIds2.passcodeInvalidError),
                    )
                }
                is PasscodeStatus.Locked -> viewModel.run {
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                        confirmationCodeValid = false,
                        confirmationErrorMessage = resourceProvider.formatString(ResourceIds2.passcodeLockedError),
                    )
                }
                is PasscodeStatus.Unset -> viewModel.run {
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                        newPasswordValid = false,
                        newPasswordErrorMessage = resourceProvider.formatString(ResourceIds2.passcodeUnsetError),
                    )
                }
                is PasscodeStatus.Pending -> viewModel.run {
                    // Pending and Expired clear loading and send the message to the fragment as a
                    // snackbar event instead of a field error.
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                    )
                    events.send(
                        PasswordChangeResult.PasswordChangeError(
                            resourceProvider.formatString(ResourceIds2.resetPendingMessage),
                            confirmationCode,
                            newPassword
                        )
                    )
                }
                is PasscodeStatus.Expired -> viewModel.run {
                    _uiState.value = _uiState.value.copy(
                        passwordChangeState = PasswordChangeState.Idle,
                    )
                    events.send(
                        PasswordChangeResult.PasswordChangeError(
                            resourceProvider.formatString(ResourceIds2.resetExpiredMessage),
                            confirmationCode,
                            newPassword
                        )
                    )
                }
                is PasscodeStatus.Blocked -> viewModel.run {
                    // Blocked leaves the state unchanged and sends Cancelled, and the fragment
                    // responds by finishing its activity.
                    events.send(PasswordChangeResult.Cancelled)
                }
            }
        }
    }
}
