/*
 * Handles point selection on the score chart. Each selection refreshes the marker. When a
 * selection was already stored, it passes that selection's scroll-corrected pixel position and the
 * new highlight to CreditScoreMarkerAnimation, with markers and touch switched off, and gives it a
 * lambda that restores them. It then stores the new highlight and reports the entry.
 */
package app.creditscore.history

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView

class ChartHighlightListener(
    private val lineChart: LineChart,
    private val animationView: CreditScoreHistoryAnimationView,
    private val marker: IMarker,
    private val itemClicked: (Entry) -> Unit
) : OnChartValueSelectedListener {

    private var selectedHighlight: Highlight? = null
    private var previousViewPortX: Float = 0f

    override fun onValueSelected(e: Entry, highlight: Highlight) {
        marker.refreshContent(e, highlight)

        val previousHighlight = selectedHighlight
        if (previousHighlight != null) {
            lineChart.setDrawMarkers(false)
            lineChart.setTouchEnabled(false)

            // Shifts the old x by the change in viewPortHandler.transX since the old selection was
            // stored.
            val previousX = previousHighlight.xPx + (lineChart.viewPortHandler.transX - previousViewPortX)
            // For example, an old xPx of 100 stored at transX -50, with transX now -80, gives
            // previousX 70.
            CreditScoreMarkerAnimation(
                animationView,
                marker,
                previousX,
                previousHighlight.yPx,
                highlight
            ) {
                marker.refreshContent(e, highlight)
                lineChart.setDrawMarkers(true)
                lineChart.setTouchEnabled(true)
                lineChart.invalidate()
            }
        }

        // Stored after the transition is set up, so the next tap starts from this highlight; the
        // first tap finds nothing stored and skips the transition.
        selectedHighlight = highlight
        previousViewPortX = lineChart.viewPortHandler.transX

        itemClicked(e)
    }

    override fun onNothingSelected() {

    }

    /**
     * Seeds the stored selection from a pixel point and the current transX without refreshing the
     * marker or calling itemClicked.
     */
    fun selectPosition(position: MPPointF) {
        selectedHighlight = lineChart.getHighlightByTouchPoint(position.x, position.y)
        previousViewPortX = lineChart.viewPortHandler.transX
    }
}
