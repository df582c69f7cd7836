/*
 * Exposes countdown state and a way to restart the countdown.
 */
package app.mfa.otp

import kotlinx.coroutines.flow.StateFlow

interface TickerContract {
    fun restart()
    val stateFlow: StateFlow<TimerState>
}
