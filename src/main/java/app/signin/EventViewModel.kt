/*
 * Turns UI callbacks into one-shot sign-in events, each sent by a coroutine on the injected
 * dispatcher into a flow that the screen collects.
 */
package app.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class EventViewModel(private val dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val _events = Channel<SignInEvent>()
    val events : Flow<SignInEvent> = _events.receiveAsFlow()

    fun onTriggerSocialSignInRequested() {
        viewModelScope.launch(dispatcher) {
            _events.send(SignInEvent.SocialSignInRequested)
        }
    }

    fun onTriggerSubmitEmail() {
        viewModelScope.launch(dispatcher) {
            _events.send(SignInEvent.SubmitEmailEvent)
        }
    }
}
