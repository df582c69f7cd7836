package app.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DividerSpacing {
    /**
     * Computed once at class load; spacing is always 48dp.
     */
    val spacing: Dp = 48.dp
}
