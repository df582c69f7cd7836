package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanEmptyB : KbaUiState()
