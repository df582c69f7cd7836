package donutchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * [DonutChartDefaults.metrics] under the names the samples in DonutChartComposables give its three
 * sizes: the outer ring's width, the inner ring's width and the gap between them.
 */
@Composable
fun DonutChartDefaults.metrics(
    strokeWidth: Dp,
    trackThickness: Dp,
    innerSize: Dp,
): DonutChartMetrics = metrics(arcWidth = strokeWidth, legendSpacing = trackThickness, arcGap = innerSize)
