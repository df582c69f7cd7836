package kba

/**
 * Sealed root for KBA screen states. KbaUiLoadedState extends it.
 */
internal sealed class KbaUiState
