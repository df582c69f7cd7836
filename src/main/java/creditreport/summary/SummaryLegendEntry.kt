/*
 * Pairs a legend label and its display value with a chart colour.
 */
package creditreport.summary

import androidx.compose.ui.graphics.Color

data class SummaryLegendEntry(
    val label: String,
    val value: String,
    val color: Color
)
