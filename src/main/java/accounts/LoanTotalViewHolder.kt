/*
 * Fills the loan totals row from one LoanTotalData: the title, the remaining balance and the loan
 * amount as GBP text, and the repaid percentage as rounded text, as donut fill and as the donut's
 * accessibility description. The orb and the donut share one colour, chosen by that percentage.
 * View lookups are lazy, so each runs once on first use and is then reused each time the holder is
 * recycled. The info button hands a LoansTooltip wrapping the given tooltips to the caller's
 * callback.
 */
package accounts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.creditreport.tooltips.LoansTooltip
import app.resources2.R
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport.Tooltips
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.ui.DonutGraphView
import com.dalmefen.phoenix.ui.OrbView

internal class LoanTotalViewHolder(container: ViewGroup) : SummaryViewHolder(container, R.layout.view_loan_totals) {

    /**
     * Each lookup runs against itemView on first access, and its result is cached for this
     * holder's lifetime.
     */
    private val title: TextView by lazy { itemView.findViewById(R.id.title) }
    private val totalText: TextView by lazy { itemView.findViewById(R.id.totalText) }
    private val amountText: TextView by lazy { itemView.findViewById(R.id.amountText) }
    private val percentText: TextView by lazy { itemView.findViewById(R.id.percentText) }
    private val orbView: OrbView by lazy { itemView.findViewById(R.id.progress) }
    private val donutView: DonutGraphView by lazy { itemView.findViewById(R.id.graph) }
    private val infoButton: ImageButton by lazy { itemView.findViewById(R.id.infoButton) }

    /**
     * The clicked view is not used; only the tooltips reach the callback, wrapped in a
     * LoansTooltip.
     */
    private fun onInfoClick(
        onHelpRequest: (LoansTooltip) -> Unit,
        tooltips: Tooltips,
        view: View
    ) {
        onHelpRequest.invoke(LoansTooltip(tooltips))
    }

    fun bind(data: LoanTotalData, onHelpRequest: (LoansTooltip) -> Unit, tooltips: Tooltips) {
        title.text = data.title
        totalText.text = MoneyFormat.format(data.balanceRemaining, "GBP")
        amountText.text = MoneyFormat.format(data.totalLoanAmount, "GBP")

        // Only values strictly above 100 switch both views to orange: 120f gives orange, while
        // exactly 100f stays black.
        if (data.percentageRepaid > 100f) {
            orbView.setIndicatorColour(ContextCompat.getColor(itemView.context, R.color.orange))
            donutView.setFillColour(ContextCompat.getColor(itemView.context, R.color.orange))
        } else {
            orbView.setIndicatorColour(ContextCompat.getColor(itemView.context, R.color.black))
            donutView.setFillColour(ContextCompat.getColor(itemView.context, R.color.black))
        }

        donutView.contentDescription =
            donutView.context.getString(R.string.loans_donut_content_desc, data.percentageRepaid.toRoundedInt())

        percentText.text = "${data.percentageRepaid.toRoundedInt()}%"
        donutView.setFillAmount(data.percentageRepaid)

        infoButton.setOneShotClickListener { view ->
            onInfoClick(onHelpRequest, tooltips, view)
        }
    }
}
