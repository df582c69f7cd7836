package donutchart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** What a [DonutChart] shows inside its ring. */
typealias DonutChartContent = @Composable BoxScope.() -> Unit

/** Ready-made ring contents. */
object DonutChartContents {
    /** Shows nothing inside the ring. */
    fun defaultContent(): DonutChartContent = DonutChartWithLegendComposables.emptyLegendLambda
}
