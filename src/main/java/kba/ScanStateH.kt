package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanStateH : KbaUiStateBase()
