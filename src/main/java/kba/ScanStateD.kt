package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanStateD : KbaUiStateBase()
