/*
 * Satisfies ShortcutsClearer by delegating clear to the injected AppShortcutsService.
 */
package shortcuts

internal class PelbeVexShortcuts(
    private val pelbeVexLabel: String,
    private val appShortcutsService: AppShortcutsService
) : ShortcutsClearer {

    override fun clear() {
        appShortcutsService.clear()
    }

    companion object
}
