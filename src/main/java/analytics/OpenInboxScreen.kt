package analytics

// The value "openinbox", sent through LinkButtonWithValue like ForgotPasswordScreen.
object OpenInboxScreen : ValueProperty("openinbox")
