package debugsettings

/**
 * One-off events of the debug settings screen.
 */
sealed class Event {
    /** A short message shown as a toast. */
    data class ShowMessage(val message: String) : Event()
}
