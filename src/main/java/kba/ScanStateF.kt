package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanStateF : KbaUiStateBase()
