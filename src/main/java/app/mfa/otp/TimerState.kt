package app.mfa.otp

data class TimerState(
    val timeRemaining: Int? = null
)
