/*
 * Lays out a legend column beside a fixed-size donut chart in one full-width row.
 * DonutChartWithLegend hands the entry list to Legend, which draws one LegendRow per entry in list
 * order. It passes progress, total, colors, metrics and content straight on to DonutChart. No
 * state is held here, and every value comes from the parameters.
 */
package donutchart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.Typography

@Composable
fun DonutChartWithLegend(
    modifier: Modifier = Modifier,
    progress: Float,
    legend: List<LegendEntry>,
    total: Float? = null,
    colors: DonutChartColors = DonutChartDefaults.colors(),
    metrics: DonutChartMetrics = DonutChartDefaults.metrics(12.dp, 12.dp, 8.dp),
    size: Dp = 130.dp,
    content: DonutChartContent = DonutChartContents.defaultContent()
) {
    // SpaceBetween pushes the legend to the start and the chart to the end, and the 20.dp end
    // padding keeps the chart inset from the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Because the row aligns children to the top, this 8.dp top padding sets the first legend
        // row lower than the chart's top edge.
        Legend(
            legend = legend,
            modifier = Modifier.padding(top = 8.dp),
        )

        // The spacer keeps at least 8.dp between legend and chart when SpaceBetween has no spare
        // width to share out.
        Spacer(Modifier.size(8.dp))

        // total is forwarded as innerProgress, so a null total reaches DonutChart as null.
        DonutChart(
            modifier = Modifier.size(size),
            progress = progress,
            innerProgress = total,
            colors = colors,
            metrics = metrics,
            content = content
        )
    }
}

@Composable
private fun Legend(
    legend: List<LegendEntry>,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // An empty list gives an empty column that still takes its top padding.
        legend.forEach { entry ->
            LegendRow(entry)
        }
    }
}

@Composable
private fun LegendRow(
    entry: LegendEntry,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
    ) {
        // Clipping before background means the colour fills only the 16.dp circle.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(CircleShape)
                .background(color = entry.dotColor)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = entry.label,
                style = Typography.button,
            )

            Text(
                text = entry.value,
                style = Typography.body1,
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.Light,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
