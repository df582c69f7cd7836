/*
 * Binds a credit card row from CreditCardAccountData, switching between an available-credit view
 * with a blue bar and an over-limit view with a red bar. Amounts are formatted as GBP, while the
 * updated date is shown exactly as given, with no formatting. The click listener passes the bound
 * data back to the caller.
 */
package accounts

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.R
import app.ui.setOneShotClickListener
import com.dalmefen.phoenix.domain.format.MoneyFormat
import kotlin.math.max

class CreditCardViewHolder(container: ViewGroup) :
    SummaryViewHolder(container, R.layout.item_credit_report_credit_card) {

    private val titleView by lazy { itemView.findViewById<TextView>(R.id.creditCardCreditorTextView) }
    private val balanceView by lazy { itemView.findViewById<TextView>(R.id.creditCardBalanceTextView) }
    private val limitView by lazy { itemView.findViewById<TextView>(R.id.creditCardLimitTextView) }
    private val progressBar by lazy { itemView.findViewById<ProgressBar>(R.id.creditCardProgressBar) }
    private val dateView by lazy { itemView.findViewById<TextView>(R.id.creditCardUpdatedTextView) }
    private val availableView by lazy { itemView.findViewById<TextView>(R.id.creditCardAvailableTextView) }
    private val overLimitView by lazy { itemView.findViewById<TextView>(R.id.creditCardOverLimitTextView) }

    fun bindData(data: CreditCardAccountData, onAccountClick: (CreditCardAccountData) -> Unit) {
        titleView.text = data.lenderName
        balanceView.text = MoneyFormat.format(data.totalBalance, "GBP")
        limitView.text = itemView.context.getString(
            R.string.credit_report_limit,
            MoneyFormat.format(data.totalLimit, "GBP")
        )
        dateView.text = itemView.context.getString(R.string.credit_report_updated, data.updatedDate)

        // Each branch sets the visibility and drawable of every view it touches. Rebinding the
        // same holder with different data therefore never keeps the other branch's state.
        when {
            data.overLimit -> {
                availableView.visibility = View.GONE
                progressBar.progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.red_progress)
                overLimitView.visibility = View.VISIBLE
                // Shows the excess over the limit, e.g. balance 1200 against limit 1000 prints
                // 200.
                overLimitView.text = itemView.context.getString(
                    R.string.credit_report_over_limit,
                    MoneyFormat.format(data.totalBalance - data.totalLimit, "GBP")
                )
            }
            else -> {
                availableView.visibility = View.VISIBLE
                // availableCredit is the limit minus the balance, which cannot be negative in this
                // branch.
                availableView.text = itemView.context.getString(
                    R.string.credit_report_available,
                    MoneyFormat.format(data.availableCredit, "GBP")
                )
                progressBar.progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.blue_progress)
                overLimitView.visibility = View.GONE
            }
        }

        // Using the larger value as max fills the bar when over the limit (1200 of 1200) and
        // otherwise shows the used share, e.g. 300 of 1000.
        progressBar.max = max(data.totalBalance, data.totalLimit)
        progressBar.progress = data.totalBalance

        itemView.setOneShotClickListener { onAccountClick(data) }
    }

}
