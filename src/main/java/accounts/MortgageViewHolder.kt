/*
 * Binds the mortgage summary: title, balance and total in GBP, a rounded percentage label, a donut
 * graph fill, and colours chosen from percentageRepaid. Values above 100 are red; everything else
 * is green, including NaN, because NaN compares false. The info button calls onHelpRequest with a
 * tooltip built from the supplied CreditReport.Tooltips.
 */
package accounts

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.creditreport.tooltips.MortgageTooltip
import app.resources.R
import app.ui.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.ui.DonutGraphView
import com.dalmefen.phoenix.ui.OrbView
import kotlin.math.roundToInt

class MortgageViewHolder(container: ViewGroup) :
    SummaryViewHolder(container, R.layout.item_credit_report_mortgage) {

    private val title by lazy { itemView.findViewById<TextView>(R.id.mortgageTitleTextView) }
    private val balanceView by lazy { itemView.findViewById<TextView>(R.id.mortgageBalanceTextView) }
    private val totalView by lazy { itemView.findViewById<TextView>(R.id.mortgageTotalTextView) }
    private val repaymentView by lazy { itemView.findViewById<TextView>(R.id.mortgageRepaymentTextView) }
    private val orbView by lazy { itemView.findViewById<OrbView>(R.id.mortgageOrbView) }
    private val donutGraphView by lazy { itemView.findViewById<DonutGraphView>(R.id.mortgageDonutGraphView) }
    private val infoButton by lazy { itemView.findViewById<ImageButton>(R.id.mortgageInfoButton) }

    fun bindData(data: MortgageTotalData, onHelpRequest: (MortgageTooltip) -> Unit, tooltips: CreditReport.Tooltips) {
        title.text = data.title
        balanceView.text = MoneyFormat.format(data.totalBalance, "GBP")
        totalView.text = MoneyFormat.format(data.totalAmount, "GBP")
        // Infinity, from a zero totalAmount, also exceeds 100 and turns red.
        if (data.percentageRepaid > 100) {
            orbView.indicatorColour = ContextCompat.getColor(itemView.context, R.color.credit_report_red)
            donutGraphView.fillColour = ContextCompat.getColor(itemView.context, R.color.credit_report_red)
        } else {
            orbView.indicatorColour = ContextCompat.getColor(itemView.context, R.color.credit_report_green)
            donutGraphView.fillColour = ContextCompat.getColor(itemView.context, R.color.credit_report_green)
        }

        // roundToInt throws on NaN, so NaN is mapped to 0 here. Other values round to the nearest
        // integer (75.5 gives 76), and Infinity clamps to Int.MAX_VALUE.
        val roundedPercentage = if (data.percentageRepaid.isNaN()) 0 else data.percentageRepaid.roundToInt()
        // The accessibility description and the visible label share one rounded value, so screen
        // readers announce the same number that is shown.
        donutGraphView.contentDescription = donutGraphView.context.getString(
            R.string.accessibility_graph,
            roundedPercentage
        )
        repaymentView.text = "${roundedPercentage}%"
        // The graph receives the unrounded float, not roundedPercentage.
        donutGraphView.setFillAmount(data.percentageRepaid)

        infoButton.setOneShotClickListener { onHelpRequest(MortgageTooltip(tooltips)) }
    }
}
