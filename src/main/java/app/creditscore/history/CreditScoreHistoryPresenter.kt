/*
 * Drives the chart view from a fixed list of history items, all in init. It hides the chart, plots
 * the points, styles the axes, sets the labels and y range, shows the chart, and then shows the
 * latest item's change details. After that, tapping a point makes the view call back with an
 * index, which selects the matching history item. The history must not be empty, because last(),
 * minByOrNull!! and maxByOrNull!! all depend on at least one item.
 */
package app.creditscore.history

import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistoryItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CreditScoreHistoryPresenter(
    private val view: CreditScoreHistoryView,
    private val history: List<CreditScoreHistoryItem>,
    onReasonForChangeSelected: (ReasonSelectedEvent) -> Unit
) {
    /**
     * One reason row: a title and an optional body.
     */
    data class CreditScoreChangeReason(val title: String, val body: String?)

    interface CreditScoreHistoryView {
        fun showChart()
        fun hideChart()
        fun setXAxisLabels(values: List<String>)
        fun showNoChange(title: String)
        fun setChartData(creditScoreHistoryLineData: List<CreditScoreHistoryLineData>)
        fun setYAxisRange(range: IntRange)
        fun showIncrease(title: String)
        fun showDecrease(title: String)
        fun setReasonSelectedListener(callback: (ReasonSelectedEvent) -> Unit)
        fun initAxes()
        fun showReasons(reasons: List<CreditScoreChangeReason>)
        fun showEffectMessage(message: String?)
        fun setOnPointSelected(callback: (Int) -> Unit)
    }

    private fun selectHistoryItem(position: Int) {
        showItem(history[position])
    }

    /**
     * The chart stays hidden while it is being set up and is shown only after data, axes, labels
     * and range are in place.
     */
    init {
        view.hideChart()
        plotChartPoints()
        view.initAxes()
        // The axis gets month-and-year labels, while each plotted point carries a month-only
        // label.
        view.setXAxisLabels(history.map { formatMonthYear(it.reportDateTime) })
        view.setYAxisRange(computeAxisRange())
        view.showChart()
        view.setOnPointSelected { position -> selectHistoryItem(position) }
        // Starts on the newest item, which matches the chart selecting its last point after
        // layout.
        showItem(history.last())
        view.setReasonSelectedListener(onReasonForChangeSelected)
    }

    private fun plotChartPoints() {
        view.setChartData(
            history.mapIndexed { position, historyItem ->
                CreditScoreHistoryLineData(position.toFloat(), historyItem.score.toFloat(), formatMonth(historyItem.reportDateTime))
            }
        )
    }

    private fun showItem(item: CreditScoreHistoryItem) {
        // A negative delta shows a decrease and a positive one an increase. Zero, and a null delta
        // through the elvis below, both show no change.
        item.scoreDelta?.apply {
            when {
                this < 0 -> view.showDecrease(item.changeEffectTitle)
                this != 0 -> view.showIncrease(item.changeEffectTitle)
                else -> view.showNoChange(item.changeEffectTitle)
            }
        } ?: view.showNoChange(item.changeEffectTitle)
        // apply returns the list itself, so the effect message is shown only when changeReasons is
        // null.
        item.changeReasons?.apply {
            view.showReasons(map { CreditScoreChangeReason(it.assetTitle, it.assetBody) })
        } ?: view.showEffectMessage(item.changeEffectMessage)
    }

    // Y-axis bounds around the latest score, padded by 20 points and capped to 0..710
    private fun computeAxisRange(): IntRange {
        // Example: scores 500 to 700 with current 600 give minAxisScore 480 and maxAxisScore 710,
        // since 720 is capped.
        val minAxisScore = maxOf(0, history.minByOrNull { it.score }!!.score - 20)
        val maxAxisScore = minOf(710, history.maxByOrNull { it.score }!!.score + 20)
        val currentScore = history.last().score
        // This runs from the padded maximum's distance above the current score up to the current
        // score's distance from 710.
        val tipRangeAboveToOvershoot10 = IntRange(maxAxisScore - currentScore, 710 - currentScore)
        // This runs from the padded minimum's distance below the current score up to the current
        // score itself, which is its distance from 0.
        val tailRangeBelow = IntRange(currentScore - minAxisScore, currentScore)
        val tipOvershootAbove = maxAxisScore - currentScore
        val tailUndershootBelow = currentScore - minAxisScore
        return when {
            // For 480..710 around 600, the distances above and below are 110 and 120, both at
            // least 100, so the padded bounds are used as they are.
            tipOvershootAbove >= 100 && tailUndershootBelow >= 100 -> IntRange(minAxisScore, maxAxisScore)
            // Example: scores 550 to 620 with current 600 give a tip range of 40..110 and a tail
            // range of 70..600. Both contain 100, so the result is 500..700.
            100 in tipRangeAboveToOvershoot10 && 100 in tailRangeBelow -> IntRange(currentScore - 100, currentScore + 100)
            tipRangeAboveToOvershoot10.overlaps(tailRangeBelow) -> {
                // Example: current 500, scores 370 to 550. The tip range 70..210 clamped into the
                // tail range 150..500 gives 150..210, so the result is 290..710.
                val clampedTipRange = tipRangeAboveToOvershoot10.clampRange(tailRangeBelow)
                IntRange(currentScore - clampedTipRange.end, currentScore + clampedTipRange.end)
            }
            else -> if (tipRangeAboveToOvershoot10.begin < tailRangeBelow.begin) {
                IntRange(currentScore - tailRangeBelow.begin, currentScore + tipRangeAboveToOvershoot10.end)
            } else {
                IntRange(currentScore - tailRangeBelow.end, currentScore + tipRangeAboveToOvershoot10.begin)
            }
        }
    }

    private fun formatMonth(monthAndYear: String): String {
        // Uses English short month names. A date string that cannot be parsed makes the !! throw.
        return SimpleDateFormat("MMM", Locale.ENGLISH).format(PhoenixDateFormat.parseToDateTime(monthAndYear)!!)
    }

    private fun formatMonthYear(monthAndYear: String): String {
        return SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(PhoenixDateFormat.parseToDateTime(monthAndYear)!!)
    }
}
