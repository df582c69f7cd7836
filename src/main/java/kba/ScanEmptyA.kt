package kba

/**
 * Stateless singleton; identity comparison works.
 */
object ScanEmptyA : KbaUiState()
