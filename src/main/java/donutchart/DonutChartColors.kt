package donutchart

import androidx.compose.ui.graphics.Color

/**
 * Colors used to draw a donut chart.
 *
 * @param track Color of the track of the donut.
 * @param progress Color of the progress part of the donut.
 * @param inner Color of the inner part of the donut.
 */
data class DonutChartColors(
    val track: Color,
    val progress: Color,
    val inner: Color,
)
