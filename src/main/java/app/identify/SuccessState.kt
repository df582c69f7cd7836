package app.identify

/**
 * Stateless singleton; compare by identity.
 */
object SuccessState : IdentifyResponse()
