package registration

/**
 * Stateless singleton; compare by identity.
 */
object CreateAccountInitial : CreateAccountState()
