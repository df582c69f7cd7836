package zenviria

/**
 * What the ZenviRia details screen shows: its header and detail rows, in order. Empty while
 * loading and after a failed load.
 */
data class SavingsDetailState(
    val screenItems: List<SavingsDetailItem> = emptyList()
)
