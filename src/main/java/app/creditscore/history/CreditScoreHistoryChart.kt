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
import com.github.mikephil.charting.charts.c_2
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView
import kotlin.math.min

class CreditScoreHistoryChart(
    private val lineChart: c_2,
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
     * Does nothing until setOnPointSelected is called.
     */
    private var onPointSelected: (Int) -> Unit = {}
    private val xAxis = lineChart.xAxis
    private val leftAxis = lineChart.axisLeft
    private val rightAxis = lineChart.axisRight
    private val reasonsAdapter = ScoreHistoryAdapter()
    /**
     * Every entry comes from setChartData as a ScoreMarkerEntry, so the cast holds. Its position
     * equals the history index the presenter expects.
     */
    private val chartListener = ChartHighlightListener(lineChart, animationView, scoreView) { entry ->
        analyticsService.onNavigate(SimpleInteraction(ActionPoint.ChartPoint))
        val position = (entry as ScoreMarkerEntry).position
        reasonsAdapter.setEditable(position)
        onPointSelected(position)
    }

    init {
        reasonsForChangeRecyclerView.adapter = reasonsAdapter
    }

    private fun styleAxisLabels(axis: oe.a_2) {
        axis.J(false)
        axis.M(DashPathEffect(floatArrayOf(10f, 5f), 0f))
        axis.N(1f)
        axis.L(axisColor)
        axis.i(12f)
        axis.h(axisTextColor)
        axis.j(Typeface.SANS_SERIF)
    }

    private fun styleAxisLine(axisLeft: oe.i_2) {
        axisLeft.k(8f)
        axisLeft.K(100f)
        axisLeft.P(3, true)
    }

    private fun styleXAxis(xAxis: oe.h_2) {
        xAxis.l(8f)
        xAxis.Q(0.99f)
        xAxis.R(0.99f)
        xAxis.O(3)
        xAxis.W(oe.h_2.a_2.BOTTOM)
    }

    private fun configureChart(numberOfScores: Int) {
        // One less than the score count, capped at 8. Five scores give 4, twelve give 8, and a
        // single score gives 0.
        val visibleWindowSize = min(numberOfScores - 1, 8).toFloat()
        lineChart.description = null
        lineChart.legend.g(false)
        lineChart.setDragEnabled(true)
        lineChart.setScaleEnabled(false)
        lineChart.setTouchEnabled(true)
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(borderColor)
        lineChart.setBorderWidth(1f)
        scoreView.chartView = lineChart
        lineChart.marker = scoreView
        lineChart.t(16f, 16f, 16f, 16f)
        lineChart.U(visibleWindowSize, visibleWindowSize)
        lineChart.setOnChartValueSelectedListener(chartListener)
    }

    override fun showChart() {
        lineChart.show()
    }

    override fun hideChart() {
        lineChart.makeInvisible()
    }

    override fun setXAxisLabels(values: List<String>) {
        lineChart.xAxis.S(object : qe.e_2() {
            // x values are integer indices, so toInt() picks the matching label. A fractional
            // value is truncated.
            override fun a(value: Float, axis: oe.a_2?): String = values[value.toInt()]
        })
    }

    override fun showNoChange(title: String) = reasonsAdapter.showSubheader(title)

    override fun setChartData(creditScoreHistoryLineData: List<CreditScoreHistoryLineData>) {
        val entries: List<pe.g_2> = creditScoreHistoryLineData.mapIndexed { position, history ->
            ScoreMarkerEntry(history.x, history.y, history.label, pointDrawable, position)
        }
        val dataSet = pe.i_2(entries, null)
        dataSet.a0(listOf(lineColor))
        dataSet.l0(4f)
        dataSet.n0(false)
        dataSet.m0(false)
        dataSet.c0(false)
        dataSet.b0(true)
        dataSet.j0(false)
        dataSet.k0(false)
        lineChart.setData(pe.h_2(dataSet))
        lineChart.k(lineChart.highestVisibleX, 0)
        // Runs after setData so the configuration applies to the loaded data.
        configureChart(creditScoreHistoryLineData.size)
        // Fires once after layout, when pixel positions are known, and then removes itself.
        lineChart.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Select the latest point once the chart has been laid out
                    val valueToPixels = lineChart.D(entries.last(), oe.i_2.a_2.LEFT)
                    // A null result throws here.
                    chartListener.selectPosition(valueToPixels!!)
                    lineChart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    override fun setYAxisRange(range: IntRange) {
        // Both axes get the same range so their gridlines and labels line up.
        leftAxis.I(range.begin.toFloat())
        leftAxis.H(range.end.toFloat())
        rightAxis.I(range.begin.toFloat())
        rightAxis.H(range.end.toFloat())
    }

    override fun showIncrease(title: String) = reasonsAdapter.showFooter(title)

    override fun showDecrease(title: String) = reasonsAdapter.showHeader(title)

    override fun setReasonSelectedListener(callback: (ReasonSelectedEvent) -> Unit) {
        reasonsAdapter.setReasonClickCallback(callback)
    }

    override fun initAxes() {
        styleAxisLabels(xAxis!!)
        styleXAxis(xAxis)
        styleAxisLabels(leftAxis!!)
        styleAxisLine(leftAxis)
        leftAxis.g(false)
        styleAxisLabels(rightAxis!!)
        styleAxisLine(rightAxis)
        rightAxis.g(true)
        // The right axis shows scores as whole numbers.
        rightAxis.S(object : qe.e_2() {
            override fun a(value: Float, axis: oe.a_2?): String = value.toInt().toString()
        })
    }

    override fun showReasons(reasons: List<CreditScoreChangeReason>) = reasonsAdapter.addReasons(reasons)

    override fun showEffectMessage(message: String?) = reasonsAdapter.addNote(message)

    override fun setOnPointSelected(callback: (Int) -> Unit) {
        onPointSelected = callback
    }
}
