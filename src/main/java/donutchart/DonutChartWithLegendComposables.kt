/*
 * Provides content lambdas for a donut chart with a legend: two that draw nothing, and two that
 * show a fixed 50% value, one of them with a "Total used" title above it. Each content function is
 * wrapped once in a val, so the same lambda instance is reused. Only emptyLegendLambda is public.
 */
package donutchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope

@Suppress("LongParameterList")
object DonutChartWithLegendComposables {
    private val emptyTitleLambda:
        @Composable BoxScope.() -> Unit =
        { emptyTitleContent() }
    val emptyLegendLambda: @Composable BoxScope.() -> Unit =
        { emptyLegendContent() }
    private val titledLegendLambda:
        @Composable BoxScope.() -> Unit =
        { titledLegendContent() }
    private val percentLabelLambda:
        @Composable BoxScope.() -> Unit =
        { percentLabelContent() }

    /**
     * Draws nothing, like emptyLegendContent. The two differ only in the lambda that wraps them.
     */
    @Composable
    private fun BoxScope.emptyTitleContent() {
        // noop
    }

    @Composable
    private fun BoxScope.emptyLegendContent() {
        // noop
    }

    @Composable
    private fun BoxScope.titledLegendContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Total used",
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = "50%",
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }

    /**
     * Shows the same value and style as the second line of titledLegendContent, but with no title
     * and no Column.
     */
    @Composable
    private fun BoxScope.percentLabelContent() {
        Text(
            text = "50%",
            style = MaterialTheme.typography.headlineLarge,
        )
    }
}
