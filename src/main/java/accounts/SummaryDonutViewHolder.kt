/*
 * Shows the credit card totals row. It formats the balance and limit as GBP and shows the usage
 * percentage as text and in the donut graph. The orb and donut are coloured by whether the total
 * is over its limit. Each view is found once through its find helper on first access and reused on
 * later binds of the same holder. The info button passes onHelpRequest an
 * AccountsCreditCardsTooltip wrapping the tooltips supplied to the latest bind.
 */
package accounts

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.ui.DonutGraphView
import com.dalmefen.phoenix.ui.OrbView
import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.HelpContext
import res.R

class SummaryDonutViewHolder(
    container: ViewGroup,
) : SummaryItemViewHolder(container, R.layout.item_summary_donut) {
    private val title: TextView by lazy { findTitleView() }
    private val balanceView: TextView by lazy { findBalanceView() }
    private val limitView: TextView by lazy { findLimitView() }
    private val percentView: TextView by lazy { findPercentView() }
    private val orbView: OrbView by lazy { findOrbView() }
    private val donutView: DonutGraphView by lazy { findDonutView() }
    private val infoButton: ImageButton by lazy { findInfoButton() }

    private fun findTitleView(): TextView = itemView.findViewById(R.id.summary_donut_title)

    private fun findInfoButton(): ImageButton = itemView.findViewById(R.id.summary_donut_info)

    private fun findOrbView(): OrbView = itemView.findViewById(R.id.summary_donut_orb)

    private fun findBalanceView(): TextView = itemView.findViewById(R.id.summary_donut_balance)

    private fun findLimitView(): TextView = itemView.findViewById(R.id.summary_donut_limit)

    private fun findPercentView(): TextView = itemView.findViewById(R.id.summary_donut_percent)

    private fun findDonutView(): DonutGraphView = itemView.findViewById(R.id.summary_donut_graph)

    fun bind(
        data: CreditCardTotalData,
        onHelpRequest: (context: HelpContext) -> Unit,
        tooltips: CreditReport.Tooltips,
    ) {
        title.text = data.title
        // The currency code is fixed to GBP here, whatever the data holds.
        balanceView.text = MoneyFormat.format(data.totalBalance, "GBP")
        limitView.text = MoneyFormat.format(data.totalLimit, "GBP")
        // Both branches set the same three properties. Only the colour resource differs, and the
        // over-limit case adds ", overcapacity" to the donut's accessibility text.
        if (data.isOverLimit) {
            orbView.indicatorColour = ContextCompat.getColor(itemView.context, R.color.summary_over_limit)
            donutView.contentDescription = "${data.percentageUsed.toRoundedInt()}% used, overcapacity"
            donutView.fillColour = ContextCompat.getColor(itemView.context, R.color.summary_over_limit)
        } else {
            orbView.indicatorColour = ContextCompat.getColor(itemView.context, R.color.summary_within_limit)
            donutView.contentDescription = "${data.percentageUsed.toRoundedInt()}% used"
            donutView.fillColour = ContextCompat.getColor(itemView.context, R.color.summary_within_limit)
        }
        // The text uses toRoundedInt of percentageUsed, the same value as the content description.
        percentView.text = "${data.percentageUsed.toRoundedInt()}%"
        // The graph gets the unconverted percentageUsed, so its fill can differ slightly from the
        // rounded figures shown in text.
        donutView.setFillAmount(data.percentageUsed)
        // Set on every bind, so a recycled holder's button uses the callback and tooltips from its
        // most recent bind.
        infoButton.onClick { onHelpRequest(AccountsCreditCardsTooltip(tooltips)) }
    }
}
