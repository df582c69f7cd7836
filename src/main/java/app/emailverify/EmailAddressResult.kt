package app.emailverify

/**
 * The user's email address, or none when the profile has none.
 */
sealed class EmailAddressResult {
    data class Found(val email: String) : EmailAddressResult()
    object Missing : EmailAddressResult()
}
