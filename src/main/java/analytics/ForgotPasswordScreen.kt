package analytics

// Passes lowercase "forgotpassword" to ValueProperty.
object ForgotPasswordScreen : ValueProperty("forgotpassword")
