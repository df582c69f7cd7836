package app.analytics

/**
 * Represents the various states of the [PersonalNameViewModel]
 * Can be idle, loading someones name, Saving their name
 */
sealed class NameUpdateState {
    /**
     * Idle follows both successful and failed load or save.
     */
    data object Idle : NameUpdateState()
    data object Loading : NameUpdateState()
    data object Saving : NameUpdateState()
}
