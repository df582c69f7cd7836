package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanStateC : KbaUiStateBase()
