package registration

/**
 * Helper to listen for completion.
 */
interface CompletionListener {
    fun setOnCompleted(callback: (PrePopulationResult) -> Unit)
}
