package registration

/**
 * Stateless singleton; compare by identity.
 */
object ErrorEvent : PrePopulationResult()
