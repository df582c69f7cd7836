package donutchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.i_2

@Suppress("LongParameterList")
object DonutChartWithLegendComposables {
    /**
     * Emits nothing, like emptyLegendLambda, but it is private to this object.
     */
    private val emptyTitleLambda:
        @Composable i_2.() -> Unit =
        { emptyTitleContent() }
    /**
     * The only public member here. It is a no-op slot, and every read returns the same lambda
     * instance.
     */
    val emptyLegendLambda: @Composable i_2.() -> Unit =
        { emptyLegendContent() }
    private val titledLegendLambda:
        @Composable i_2.() -> Unit =
        { titledLegendContent() }
    private val percentLabelLambda:
        @Composable i_2.() -> Unit =
        { percentLabelContent() }

    @Composable
    private fun i_2.emptyTitleContent() {
        // noop
    }

    @Composable
    private fun i_2.emptyLegendContent() {
        // noop
    }

    @Composable
    private fun i_2.titledLegendContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.j(),
            horizontalAlignment = Alignment.k(),
        ) {
            Text(
                text = "Total used",
                style = MaterialTheme.typography.c(),
            )
            Text(
                text = "50%",
                style = MaterialTheme.typography.m(),
            )
        }
    }

    @Composable
    private fun i_2.percentLabelContent() {
        // Shows the same "50%" string and style as the second line of titledLegendContent, without
        // the "Total used" caption.
        Text(
            text = "50%",
            style = MaterialTheme.typography.m(),
        )
    }
}
