/*
 * Fills a loan account row from LoanAccountData: lender, balance, limit and monthly repayment as
 * GBP amounts, a short-formatted update date, and a progress bar of balance against limit. Each
 * view is looked up on its first read and then reused on later binds. bindData sets every field on
 * each call, then attaches a click listener that passes the same data back to the caller.
 */
package accounts

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.R
import app.ui.setOneShotClickListener
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import kotlin.math.max

class AccountRowViewHolder(container: ViewGroup) :
    SummaryViewHolder(container, R.layout.item_credit_report_term_loan) {

    private val titleView by lazy { itemView.findViewById<TextView>(R.id.termLoanCreditorTextView) }
    private val balanceView by lazy { itemView.findViewById<TextView>(R.id.termLoanBalanceTextView) }
    private val limitView by lazy { itemView.findViewById<TextView>(R.id.termLoanLimitTextView) }
    private val progressBar by lazy { itemView.findViewById<ProgressBar>(R.id.termLoanProgressBar) }
    private val dateView by lazy { itemView.findViewById<TextView>(R.id.termLoanUpdatedTextView) }
    private val amountView by lazy { itemView.findViewById<TextView>(R.id.termLoanAmountTextView) }

    fun bindData(data: LoanAccountData, onAccountClick: (LoanAccountData) -> Unit) {
        titleView.text = data.lenderName
        balanceView.text = MoneyFormat.format(data.totalBalance, "GBP")
        limitView.text = itemView.context.getString(
            R.string.credit_report_loan_limit,
            MoneyFormat.format(data.totalLimit, "GBP")
        )
        dateView.text = itemView.context.getString(
            R.string.credit_report_updated,
            PhoenixDateFormat.formatShortDate(data.updatedDate, true)
        )

        // The bar's max is the limit itself. The balance is floored at zero, so a balance of -50
        // gives an empty bar rather than negative progress.
        progressBar.max = data.totalLimit
        progressBar.progress = max(data.totalBalance, 0)

        amountView.text = itemView.context.getString(
            R.string.credit_report_amount,
            MoneyFormat.format(data.monthlyRepaymentAmount, "GBP")
        )

        itemView.setOneShotClickListener { onAccountClick(data) }
    }

}
