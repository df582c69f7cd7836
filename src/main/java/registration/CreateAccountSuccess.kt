package registration

/**
 * Stateless singleton; compare by identity.
 */
object CreateAccountSuccess : CreateAccountState()
