package app.creditscore.history

import com.github.mikephil.charting.charts.c_2
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView

/**
 * On a new selection, animates from the earlier selection before passing the entry to itemClicked.
 */
class ChartHighlightListener(
    private val lineChart: c_2,
    private val animationView: CreditScoreHistoryAnimationView,
    private val marker: oe.d_2,
    private val itemClicked: (pe.g_2) -> Unit
) : ve.d_2 {

    private var selectedHighlight: re.b_2? = null
    private var previousViewPortX: Float = 0f

    override fun a(e: pe.g_2, highlight: re.b_2) {
        marker.b(e, highlight)

        val previousHighlight = selectedHighlight
        // The first selection has nothing to animate from. Markers and touch stay off until the
        // animation's completion block turns them back on.
        if (previousHighlight != null) {
            lineChart.setDrawMarkers(false)
            lineChart.setTouchEnabled(false)

            // Shifts the old x by the change in viewPortHandler.s() since the old selection was
            // stored.
            val previousX = previousHighlight.g() + (lineChart.viewPortHandler.s() - previousViewPortX)
            CreditScoreMarkerAnimation(
                animationView,
                marker,
                previousX,
                previousHighlight.i(),
                highlight
            ) {
                marker.b(e, highlight)
                lineChart.setDrawMarkers(true)
                lineChart.setTouchEnabled(true)
                lineChart.invalidate()
            }
        }

        selectedHighlight = highlight
        previousViewPortX = lineChart.viewPortHandler.s()

        itemClicked(e)
    }

    override fun b() {

    }

    /**
     * Stores a selection without animating, so the next tap animates from it.
     */
    fun selectPosition(position: xe.c_2) {
        selectedHighlight = lineChart.h(position.c, position.d)
        previousViewPortX = lineChart.viewPortHandler.s()
    }
}
