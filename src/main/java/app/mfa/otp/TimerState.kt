/*
 * Holds the countdown's remaining time, which is null by default until a value is set.
 */
package app.mfa.otp

data class TimerState(
    val timeRemaining: Int? = null
)
