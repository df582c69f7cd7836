package registration

/**
 * Stateless singleton; compare by identity.
 */
object NoDateValue : NonInstantiableBase()
