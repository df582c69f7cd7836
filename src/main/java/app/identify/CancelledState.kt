package app.identify

/**
 * Stateless singleton; compare by identity.
 */
object CancelledState : IdentifyResponse()
