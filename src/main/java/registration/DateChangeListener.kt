package registration

/**
 * Helper to listen on value updates.
 */
interface DateChangeListener {
    fun setOnValueChanged(callback: (PrePopulationResult) -> Unit)
}
