/*
 * Implements AppShortcutsService on Android by removing the app's dynamic shortcuts through the
 * system ShortcutManager.
 */
package shortcuts

import android.content.Context
import android.content.pm.ShortcutManager

class AndroidShortcutsService(private val context: Context) : AppShortcutsService {
    /**
     * Fetched on first use, not at construction.
     */
    private val shortcutManager: Lazy<ShortcutManager> = lazy { context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager }

    override fun clear() {
        shortcutManager.value.removeAllDynamicShortcuts()
    }
}
