/*
 * Holds the label, value text and dot colour for one legend row.
 */
package donutchart

import androidx.compose.ui.graphics.Color

data class LegendEntry(
    val label: String,
    val value: String,
    val dotColor: Color
)
