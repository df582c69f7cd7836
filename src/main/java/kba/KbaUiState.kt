/*
 * Sealed root type, so its subclasses must be declared in this package and module.
 */
package kba

sealed class KbaUiState
