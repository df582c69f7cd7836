/*
 * Screen carrying an email and a compromised flag, compared by value as a data class.
 */
package navigation

data class ForgottenPasswordFlow(
    val email: String,
    val isPasswordCompromised: Boolean,
) : Screen()
