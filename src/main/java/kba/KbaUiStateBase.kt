package kba

/**
 * Separate sealed root. KbaUiSubmitState extends this, not KbaUiState.
 */
internal sealed class KbaUiStateBase
