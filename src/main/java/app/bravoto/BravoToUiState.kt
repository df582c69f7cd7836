package app.bravoto

/**
 * The rows of the insolvency details screen; empty while loading and after a failure.
 */
data class BravoToUiState(
    val items: List<InsolvencyDetailRow> = emptyList(),
)
