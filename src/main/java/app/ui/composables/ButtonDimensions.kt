package app.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the app's buttons: the minimum height matches the link button's 44dp.
 */
object ButtonDimensions {
    val minHeight: Dp = 44.dp
}
