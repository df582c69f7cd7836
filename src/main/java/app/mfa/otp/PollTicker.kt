/*
 * Runs a one-second countdown from count to 0 in a coroutine and publishes each value through
 * stateFlow, resetting to a default TimerState when the countdown ends or is stopped. restart
 * cancels any running countdown before launching a new one in timerScope.
 */
package app.mfa.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class PollTicker(
    private val count: Int,
    private val timerScope: CoroutineScope,
) : TickerContract {

    private var job: Job? = null
    private var mutableState = MutableStateFlow(TimerState())

    override val stateFlow = mutableState.asStateFlow()

    // Emits count first, then count - 1 down to 0, one value per second.
    private fun createTicks(): Flow<TimerState> {
        // For count 3, this emits 3 at once, then 2, 1 and 0, each after a one-second delay. With
        // count 0 or less the range is empty, so only count is emitted.
        val ticks = (count - 1 downTo 0).asFlow()
            .onEach { delay(timeMillis = 1000) }
            .onStart { emit(count) }
            .conflate()
        return flow {
            ticks.collect {
                emit(TimerState(it))
            }
        }
    }

    override fun restart() {
        // Cancelling first keeps two countdowns from writing to the same state.
        job?.cancel()
        job = timerScope.launch {
            createTicks()
                .onCompletion { mutableState.emit(TimerState()) }
                .collect { mutableState.emit(it) }
        }
    }
}
