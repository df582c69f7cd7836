/*
 * Binds a line chart and a reasons list to the presenter's view interface. setChartData turns the
 * points into ScoreMarkerEntry values, applies chart settings, and then selects the last point
 * once the chart has been laid out. A tap on a point goes through ChartHighlightListener's
 * callback, which records an analytics event, marks that row position in the adapter, and passes
 * the position to the presenter's callback. The methods for headers, footers, reasons and notes
 * only forward to ScoreHistoryAdapter, so that adapter holds the list state while the chart holds
 * the selection.
 */
package app.creditscore.history

import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.creditscore.history.CreditScoreHistoryPresenter.CreditScoreChangeReason
import app.creditscore.history.CreditScoreHistoryPresenter.CreditScoreHistoryView
import app.ui2.makeInvisible
import app.ui2.show
import analytics.ActionPoint
import analytics.ScreenActions
import analytics.SimpleInteraction
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView
import kotlin.math.min

class CreditScoreHistoryChart(
    private val lineChart: LineChart,
    animationView: CreditScoreHistoryAnimationView,
    private val lineColor: Int,
    private val pointDrawable: Drawable,
    private val axisColor: Int,
    private val axisTextColor: Int,
    private val borderColor: Int,
    private val scoreView: ScoreMarkerView,
    private val analyticsService: ScreenActions,
    reasonsForChangeRecyclerView: RecyclerView
) : CreditScoreHistoryView {

    /**
     * Starts as a no-op, so a tap made before setOnPointSelected is called still logs analytics
     * but reaches no presenter.
     */
    private var onPointSelected: (Int) -> Unit = {}
    private val xAxis = lineChart.xAxis
    private val leftAxis = lineChart.axisLeft
    private val rightAxis = lineChart.axisRight
    private val reasonsAdapter = ScoreHistoryAdapter()
    /**
     * The cast below holds because setChartData only ever puts ScoreMarkerEntry values into this
     * chart.
     */
    private val chartListener = ChartHighlightListener(lineChart, animationView, scoreView) { entry ->
        analyticsService.onNavigate(SimpleInteraction(ActionPoint.ChartPoint))
        // The position is the entry's index in the list given to setChartData, and the presenter
        // uses that index to look up its history item.
        val position = (entry as ScoreMarkerEntry).position
        reasonsAdapter.setEditable(position)
        onPointSelected(position)
    }

    init {
        reasonsForChangeRecyclerView.adapter = reasonsAdapter
    }

    private fun styleAxisLabels(axis: AxisBase) {
        axis.setDrawAxisLine(false)
        // Grid lines are drawn as dashes 10 units long with 5-unit gaps, starting at phase 0.
        axis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 5f), 0f))
        axis.setGridLineWidth(1f)
        axis.setGridColor(axisColor)
        axis.setTextSize(12f)
        axis.setTextColor(axisTextColor)
        axis.setTypeface(Typeface.SANS_SERIF)
    }

    private fun styleAxisLine(axisLeft: YAxis) {
        axisLeft.setXOffset(8f)
        // Forcing 3 labels spreads them evenly across the axis range: one at the minimum, one at
        // the middle and one at the maximum.
        axisLeft.setGranularity(100f)
        axisLeft.setLabelCount(3, true)
    }

    private fun styleXAxis(xAxis: XAxis) {
        xAxis.setYOffset(8f)
        // Adds almost a full x step of padding before the first point and after the last, so edge
        // points and their icons stay clear of the border.
        xAxis.setSpaceMax(0.99f)
        xAxis.setSpaceMin(0.99f)
        xAxis.setLabelCount(3)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    }

    /**
     * Called from setChartData after the data has been set, so the visible range is measured
     * against real x values.
     */
    private fun configureChart(numberOfScores: Int) {
        // One less than the score count, at least 1 and capped at 8. Five scores give 4, twelve
        // give 8, and a single score gives 1.
        val visibleWindowSize = min(numberOfScores - 1, 8).coerceAtLeast(1).toFloat()
        lineChart.description = null
        lineChart.legend.setEnabled(false)
        lineChart.setDragEnabled(true)
        lineChart.setScaleEnabled(false)
        lineChart.setTouchEnabled(true)
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(borderColor)
        lineChart.setBorderWidth(1f)
        // The marker gets a reference to the chart before it is installed as the chart's marker.
        scoreView.chartView = lineChart
        lineChart.marker = scoreView
        lineChart.setExtraOffsets(16f, 16f, 16f, 16f)
        // Setting the same minimum and maximum fixes the window width. With 12 scores, 8 x-units
        // are visible and the rest are reached by dragging.
        lineChart.setVisibleXRange(visibleWindowSize, visibleWindowSize)
        lineChart.setOnChartValueSelectedListener(chartListener)
    }

    override fun showChart() {
        lineChart.show()
    }

    override fun hideChart() {
        lineChart.makeInvisible()
    }

    override fun setXAxisLabels(values: List<String>) {
        lineChart.xAxis.setValueFormatter(object : ValueFormatter() {
            // The x value is used as a list index, so there must be one label per point and each
            // point's x must be its position. The presenter does this.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = values[value.toInt()]
        })
    }

    /**
     * A no-change result becomes a subheader, an increase becomes a footer and a decrease becomes
     * a header in the same adapter.
     */
    override fun showNoChange(title: String) = reasonsAdapter.showSubheader(title)

    override fun setChartData(creditScoreHistoryLineData: List<CreditScoreHistoryLineData>) {
        val entries: List<Entry> = creditScoreHistoryLineData.mapIndexed { position, history ->
            ScoreMarkerEntry(history.x, history.y, history.label, pointDrawable, position)
        }
        val dataSet = LineDataSet(entries, null)
        dataSet.setColors(listOf(lineColor))
        dataSet.setLineWidth(4f)
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(true)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setDrawVerticalHighlightIndicator(false)
        lineChart.setData(LineData(dataSet))
        // The first highlight goes at the highest x value currently visible, in data set 0.
        lineChart.highlightValue(lineChart.highestVisibleX, 0)
        configureChart(creditScoreHistoryLineData.size)
        // Pixel positions are only known after layout. The listener removes itself, so it selects
        // the point once. An empty list makes entries.last() throw.
        lineChart.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Select the latest point once the chart has been laid out
                    val valueToPixels = lineChart.getPosition(entries.last(), YAxis.AxisDependency.LEFT)
                    chartListener.selectPosition(valueToPixels!!)
                    lineChart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Both axes get the same bounds so the visible right axis labels the values plotted against
     * the hidden left axis, which getPosition also uses.
     */
    override fun setYAxisRange(range: IntRange) {
        leftAxis.setAxisMinimum(range.begin.toFloat())
        leftAxis.setAxisMaximum(range.end.toFloat())
        rightAxis.setAxisMinimum(range.begin.toFloat())
        rightAxis.setAxisMaximum(range.end.toFloat())
    }

    override fun showIncrease(title: String) = reasonsAdapter.showFooter(title)

    override fun showDecrease(title: String) = reasonsAdapter.showHeader(title)

    override fun setReasonSelectedListener(callback: (ReasonSelectedEvent) -> Unit) {
        reasonsAdapter.setReasonClickCallback(callback)
    }

    /**
     * Both y axes share the label and line styling. Only the right one is enabled, and it shows
     * whole-number labels.
     */
    override fun initAxes() {
        styleAxisLabels(xAxis!!)
        styleXAxis(xAxis)
        styleAxisLabels(leftAxis!!)
        styleAxisLine(leftAxis)
        leftAxis.setEnabled(false)
        styleAxisLabels(rightAxis!!)
        styleAxisLine(rightAxis)
        rightAxis.setEnabled(true)
        rightAxis.setValueFormatter(object : ValueFormatter() {
            // Truncates the value, so 650.0 is shown as "650".
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = value.toInt().toString()
        })
    }

    override fun showReasons(reasons: List<CreditScoreChangeReason>) = reasonsAdapter.addReasons(reasons)

    override fun showEffectMessage(message: String?) = reasonsAdapter.addNote(message)

    override fun setOnPointSelected(callback: (Int) -> Unit) {
        onPointSelected = callback
    }
}
