package app.identify

/**
 * Stateless singleton; compare by identity.
 */
object LoadingState : IdentifyResponse()
