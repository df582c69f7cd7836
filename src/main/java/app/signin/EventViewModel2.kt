/*
 * Turns retry requests into one-shot LoginAction events: each onTriggerRetryLogin call launches a
 * send on the given dispatcher, and eventFlow hands every event to exactly one collector.
 */
package app.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EventViewModel2(private val dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Rendezvous channel, so each send suspends until a collector takes the event, or until
     * viewModelScope is cancelled.
     */
    private val _eventChannel = Channel<LoginAction>()
    val eventFlow: Flow<LoginAction> = _eventChannel.receiveAsFlow()

    fun onTriggerRetryLogin() {
        viewModelScope.launch(dispatcher) { _eventChannel.send(LoginAction.RetryLogin) }
    }
}
