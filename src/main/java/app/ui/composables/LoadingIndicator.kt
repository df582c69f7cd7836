/*
 * Draws a progress indicator centred in a box that fills its parent and carries a test tag, with
 * its colour and size set by the caller.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A full-screen loading state: the app's progress indicator centred in the available space.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    size: Dp = 48.dp
) {
    // fillMaxSize comes after the caller's modifier, so a size the caller sets still bounds the
    // box. The test tag sits on this outer box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("loadingIndicator"),
        contentAlignment = Alignment.Center
    ) {
        // The indicator starts from a fresh Modifier, so the caller's modifier shapes only the box
        // and never the indicator.
        MsmProgressIndicator(
            modifier = Modifier.size(size),
            color = color
        )
    }
}
