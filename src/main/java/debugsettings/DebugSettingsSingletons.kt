package debugsettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeping the lambda in an object gives every list item the same composable instance.
 */
object DebugSettingsSingletons {
    /**
     * Shared list item composable for the debug settings screen.
     */
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        // Blank 24dp vertical gap in the list
        Spacer(modifier = Modifier.height(24.dp))
    }
}
