/*
 * Pairs an owner's first name and surname as plain strings.
 */
package app.profile

data class ProfileFullName(
    val firstName: String,
    val surname: String
)
