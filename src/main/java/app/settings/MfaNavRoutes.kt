/*
 * Serializable type-safe navigation destinations: the enclosing graph route and its two screens,
 * phone input and one-time password.
 */
package app.settings

import kotlinx.serialization.Serializable

@Serializable
sealed class MfaNavRoutes {
    @Serializable
    data object NavGraphRoute : MfaNavRoutes()

    @Serializable
    data object MfaPhoneInput : MfaNavRoutes()

    @Serializable
    data object MfaOneTimePassword : MfaNavRoutes()
}
