package shortcuts

/**
 * Removes the app's launcher shortcuts, e.g. when the user signs out.
 */
interface ShortcutsClearer {
    fun clear()
}
