package registration

/**
 * Stateless singleton; compare by identity.
 */
object LoadingEvent : PrePopulationResult()
