package registration

/**
 * Stateless singleton; compare by identity.
 */
object RetryEvent : PrePopulationResult()
