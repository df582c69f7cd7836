package donutchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ColorPalette

/**
 * Default colours and sizes of [DonutChart]. Any argument left out takes the palette colour or
 * size below: the outer value arc in primary, the inner arc in secondary, the track in outline;
 * a 16 dp ring, an 8 dp inner ring and a 6 dp gap between them.
 */
object DonutChartDefaults {

    @Composable
    fun colors(
        endColor: Color = ColorPalette.primary,
        arcColor: Color = ColorPalette.secondary,
        trackColor: Color = ColorPalette.outline,
    ): DonutChartColors = DonutChartColors(
        track = trackColor,
        progress = endColor,
        inner = arcColor,
    )

    @Composable
    fun metrics(
        arcWidth: Dp = 16.dp,
        legendSpacing: Dp = 8.dp,
        arcGap: Dp = 6.dp,
    ): DonutChartMetrics = DonutChartMetrics(
        ringWidth = arcWidth,
        innerWidth = legendSpacing,
        innerGap = arcGap,
    )
}
