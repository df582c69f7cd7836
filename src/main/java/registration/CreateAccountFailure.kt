package registration

/**
 * Stateless singleton; compare by identity.
 */
object CreateAccountFailure : CreateAccountState()
