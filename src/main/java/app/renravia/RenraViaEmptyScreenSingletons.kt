/*
 * Empty-state composables: one centers EmptyPane inside the caller's padding, and the other shows
 * EmptyScreen with a back action that does nothing.
 */
package app.renravia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun EmptyScreenContent(paddingValues: PaddingValues) {
    // fillMaxSize comes before padding, so the box takes all the space and then insets its
    // content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        EmptyPane()
    }
}

@Composable
private fun EmptyScreenButtonContent() {
    EmptyScreen(onBack = {})
}
