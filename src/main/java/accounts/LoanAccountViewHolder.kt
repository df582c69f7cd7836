/*
 * Fills a loan account list row in bind from a MortgageAccountData, formatting every amount as GBP
 * and the date in short form. The row shows the lender, the balance, a limit label, a last-updated
 * label and a repayment label. It also shows a progress bar whose maximum is the total amount and
 * whose progress is the balance. A click on the row hands the same data back to the caller's
 * callback.
 */
package accounts

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import common.R
import kotlin.math.max
import app.ui2.setOneShotClickListener

/**
 * A view holder to display a mortgage account.
 */
internal class LoanAccountViewHolder(container: ViewGroup) : SummaryViewHolder(container, R.layout.list_item_loan_account) {

    private val lenderNameView: TextView by lazyView(R.id.lendername)
    private val repaymentView: TextView by lazyView(R.id.repayment)
    private val balanceView: TextView by lazyView(R.id.balance)
    private val limitView: TextView by lazyView(R.id.limit)
    private val updatedDateView: TextView by lazyView(R.id.updatedDate)
    private val progressBar: ProgressBar by lazyView(R.id.accountProgress)

    fun bind(data: MortgageAccountData, onAccountClick: (MortgageAccountData) -> Unit) {
        lenderNameView.text = data.lenderName
        balanceView.text =
            MoneyFormat.format(data.totalBalance, "GBP")
        limitView.text =
            itemView.context.getString(R.string.bbms_4_mortgage_overview_amountLimit, MoneyFormat.format(data.totalAmount, "GBP"))
        val formattedDate = PhoenixDateFormat.formatShortDate(data.updatedDate, true)
        updatedDateView.text =
            itemView.context.getString(R.string.justjoin_pcf_commonwealth_dd_summaryAccount_lastUpdated_label, formattedDate)
        // Progress is measured against totalAmount, so a balance of 300 against 1000 fills about
        // 30%.
        progressBar.max = data.totalAmount
        // A negative balance is clamped to zero, so -50 shows an empty bar.
        progressBar.progress = max(data.totalBalance, 0)
        repaymentView.text = itemView.context.getString(
            R.string.bbms_activation_summary_accountToLeaveDetails_accountRepaymentInfo, MoneyFormat.format(
                data.monthlyRepaymentAmount,
                "GBP"
            )
        )

        itemView.setOneShotClickListener { onAccountClick(data) }
    }
}
