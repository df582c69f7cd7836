/*
 * Resolves the user's MFA status on the given dispatcher and turns the outcome into a one-shot
 * navigation event. A success carries the phone number to the OTP screen, and a failure routes to
 * phone entry. Both events pass the caller's two flags through unchanged. Events go through a
 * rendezvous channel exposed as a flow, so each event reaches a single collector and send suspends
 * until one receives it.
 */
package app.passcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ValueResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MfaViewModel(
    private val checkMfaStatus: ValueResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    sealed class MfaAction {
        data class NavigateToOtp(
            val shouldCreateProfile: Boolean,
            val isAppUser: Boolean,
            val phoneNumber: String
        ) : MfaAction()

        data class NavigateToPhoneEntry(
            val shouldCreateProfile: Boolean,
            val isAppUser: Boolean
        ) : MfaAction()
    }

    /**
     * Default capacity is rendezvous, so an event waits in the launched coroutine rather than
     * being dropped when nothing is collecting yet.
     */
    private val eventChannel = Channel<MfaAction>()
    val events = eventChannel.receiveAsFlow()

    fun checkMfaAndNavigate(shouldCreateProfile: Boolean, isAppUser: Boolean) {
        viewModelScope.launch(dispatcher) {
            val resolve = checkMfaStatus.resolve()
            // Branches on the failure, not the value, so getOrThrow is reached only after
            // exceptionOrNull returned null and cannot throw there.
            when (val exception = resolve.exceptionOrNull()) {
                null -> {
                    val phoneNumber = resolve.getOrThrow() as String
                    eventChannel.send(
                        MfaAction.NavigateToOtp(
                            shouldCreateProfile,
                            isAppUser,
                            phoneNumber
                        )
                    )
                }

                else -> {
                    eventChannel.send(
                        MfaAction.NavigateToPhoneEntry(
                            shouldCreateProfile,
                            isAppUser
                        )
                    )
                }
            }
        }
    }
}
