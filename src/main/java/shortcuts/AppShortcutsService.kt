package shortcuts

/**
 * The platform's launcher shortcuts of this app. Implemented by [AndroidShortcutsService].
 */
interface AppShortcutsService {
    /** Removes every dynamic shortcut. */
    fun clear()
}
