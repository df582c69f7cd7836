/*
 * Holds sample slot content for the DonutChart composable and a column that draws four charts with
 * different sizes, progress values, metrics and centre content. Each BoxScope content function is
 * wrapped once in a val lambda, so a chart gets the same lambda object on every recomposition
 * rather than a newly built one. donutChartContent chooses among these lambdas by passing them as
 * the content argument. The content functions draw only a placeholder box and fixed text.
 */
package donutchart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.BoxScope
import theme.ColorPalette

@Suppress("LongParameterList")
object DonutChartComposables {
    /**
     * This is the only public lambda in the object, so code outside it can pass this empty slot.
     */
    val emptyContentLambda:
        @Composable BoxScope.() -> Unit =
        { emptyContent() }
    private val iconContentLambda:
        @Composable BoxScope.() -> Unit =
        { iconContent() }
    private val textContentLambda:
        @Composable BoxScope.() -> Unit =
        { textContent() }
    private val legendContentLambda:
        @Composable BoxScope.() -> Unit =
        { legendContent() }
    /**
     * Has no BoxScope receiver, so it cannot be passed where the slot lambdas above go.
     */
    private val donutChartContentLambda:
        @Composable () -> Unit =
        { donutChartContent() }

    /**
     * Draws nothing. The BoxScope receiver gives it the same slot type as the other content
     * functions.
     */
    @Composable
    private fun BoxScope.emptyContent() {
        // noop
    }

    @Composable
    private fun BoxScope.iconContent() {
        // Draws a fixed 40 dp dark grey square. In the first sample it goes inside a chart only 48
        // dp wide.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = Color.DarkGray
                ),
        )
    }

    @Composable
    private fun BoxScope.textContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this label sets a colour, taken from the theme palette. The second text keeps
            // its default colour.
            Text(
                text = "Some test text that's quite long",
                modifier = Modifier.padding(8.dp),
                color = ColorPalette.textColor(),
            )
            // Sets its size directly at 36 sp instead of using a typography style, unlike the
            // labels in legendContent.
            Text(
                text = "Big text",
                fontSize = 36.sp,
            )
        }
    }

    @Composable
    private fun BoxScope.legendContent() {
        // Centres the labels horizontally, while textContent aligns its labels to the start.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Total used",
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "10%",
                style = MaterialTheme.typography.headlineSmall,
            )
        }
    }

    @Composable
    private fun donutChartContent() {
        // These dimensions apply only to the first, small chart. The other three charts pass their
        // metrics inline.
        val size = 48.dp
        val strokeWidth = 2.dp
        val trackThickness = 1.dp
        val innerSize = 1.dp

        // Across the four charts, progress runs from 0.75 to 1 and innerProgress from 0.25 to 1.
        // The stroke, track and inner sizes grow with the chart size.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only a coloured box
            DonutChart(
                progress = 0.75f,
                modifier = Modifier.size(size),
                innerProgress = 0.25f,
                colors = DonutChartDefaults.colors(),
                metrics = DonutChartDefaults.metrics(
                    strokeWidth = strokeWidth,
                    trackThickness = trackThickness,
                    innerSize = innerSize,
                ),
                content = iconContentLambda,
            )

            // No content
            DonutChart(
                progress = 1f,
                modifier = Modifier.size(150.dp),
                innerProgress = 0.25f,
                colors = DonutChartDefaults.colors(),
                metrics = DonutChartDefaults.metrics(
                    strokeWidth = 20.dp,
                    trackThickness = 10.dp,
                    innerSize = 6.dp,
                ),
            )

            // Only Text
            DonutChart(
                progress = 1f,
                modifier = Modifier.size(200.dp),
                innerProgress = 1f,
                colors = DonutChartDefaults.colors(),
                metrics = DonutChartDefaults.metrics(
                    strokeWidth = 20.dp,
                    trackThickness = 10.dp,
                    innerSize = 6.dp,
                ),
                content = textContentLambda,
            )

            // Two text labels stacked in a column.
            DonutChart(
                progress = 0.75f,
                modifier = Modifier.size(132.dp),
                innerProgress = 0.9f,
                colors = DonutChartDefaults.colors(),
                metrics = DonutChartDefaults.metrics(
                    strokeWidth = 12.dp,
                    trackThickness = 8.dp,
                    innerSize = 6.dp,
                ),
                content = legendContentLambda,
            )
        }
    }
}
