/*
 * Pairs an optional phone number with a flag saying whether it is verified.
 */
package app.auth

data class AuthAttributeData(
    val phoneNumber: String?,
    val isPhoneNumberVerified: Boolean,
)
