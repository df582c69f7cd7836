/*
 * A CreateAccountState holding a nullable message for an invalid password.
 */
package registration

data class CreateAccountInvalidPassword(
    val message: String?
): CreateAccountState()
