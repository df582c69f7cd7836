/*
 * Builds countdown tickers. Each call returns a new PollTicker that starts from remainingMs and is
 * bound to the given coroutine scope.
 */
package app.mfa.otp

import kotlinx.coroutines.CoroutineScope

class TimerFactory : TimerFactoryContract {
    override fun createTimer(remainingMs: Int, timerScope: CoroutineScope): TickerContract {
        return PollTicker(
            count = remainingMs,
            timerScope = timerScope,
        )
    }
}
