/*
 * Shows the score and month of a selected chart point in a marker above or below it.
 * refreshContent picks the side from where the entry's y falls in the chart's y range. It centres
 * the marker horizontally, places it 16 px from the point on that side and shows the matching
 * pointer arrow. onLayout reapplies the offset for the remembered side.
 */
package app.creditscore.history

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class ScoreMarkerView(context: Context) : MarkerView(context, R.layout.view_cs_chart_marker) {
    private val scoreMarkerScore by lazy { requireViewById<TextView>(R.id.score_marker_score) }
    private val scoreMarkerMonth by lazy { requireViewById<TextView>(R.id.score_marker_month) }
    private val scoreMarkerPointerUp by lazy { requireViewById<ImageView>(R.id.score_marker_pointer_up) }
    private val scoreMarkerPointerDown by lazy { requireViewById<ImageView>(R.id.score_marker_pointer_down) }
    /**
     * Kept so onLayout can repeat the same setOffset call with the laid-out size.
     */
    private var pointingDown = true

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Any entry that is not a ScoreMarkerEntry throws ClassCastException here.
        val pointEntry = e as ScoreMarkerEntry
        scoreMarkerScore.text = pointEntry.y.toInt().toString()
        scoreMarkerMonth.text = pointEntry.label

        // Entries in the upper half get the marker below them, pointing up
        if (pointEntry.y > (chartView.yChartMax + chartView.yChartMin) / 2 + 1) {
            // For example, with a y range of 300 to 900 the threshold is 601, so 602 points up and
            // 601 points down.
            pointingDown = false
            setOffset(
                -width.toFloat() / 2,
                16f
            )
            scoreMarkerPointerUp.visibility = View.VISIBLE
            scoreMarkerPointerDown.visibility = View.GONE

        } else {
            pointingDown = true
            // The negative y lifts the marker by its full height plus 16 px, so its bottom edge
            // sits 16 px above the point.
            setOffset(
                -width.toFloat() / 2,
                (-height.toFloat() - 16).toFloat()
            )
            scoreMarkerPointerUp.visibility = View.GONE
            scoreMarkerPointerDown.visibility = View.VISIBLE
        }

        // Called after the texts change, so the base class measures and lays out the marker with
        // the new content.
        super.refreshContent(e, highlight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!pointingDown) {
            setOffset(
                -width.toFloat() / 2,
                16f
            )
        } else {
            setOffset(
                -width.toFloat() / 2,
                (-height.toFloat() - 16).toFloat()
            )
        }
    }
}
