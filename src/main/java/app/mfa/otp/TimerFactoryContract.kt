package app.mfa.otp

import kotlinx.coroutines.CoroutineScope

/**
 * Makes the resend countdown of the OTP screen.
 */
interface TimerFactoryContract {
    fun createTimer(remainingMs: Int, timerScope: CoroutineScope): TickerContract
}
