/*
 * Binds one financial account into a row: the lender name, the balance formatted with the
 * account's currency code, and a type label that is set only for current accounts. Clicking the
 * row passes the account to the caller's callback through setOneShotClickListener.
 */
package app.myreport.accounts

import android.view.View
import android.widget.TextView
import app.resources2.R
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.MoneyFormat

/** Shows the lender name, balance and type of an account. */
internal class AccountViewHolder(view: View) : AccountsViewHolder(view) {

    fun bind(account: CreditReport.FinancialAccount, onAccountClick: (CreditReport.FinancialAccount) -> Unit) {
        lenderNameView.text = account.lenderName
        balanceView.text = MoneyFormat.format(account.balance, account.currencyCode)
        if (account.type.classification == CreditReport.FinancialAccountClassification.CURRENT_ACCOUNT) {
            typeView.setText(R.string.current_account_type_text)
        } else {
            // The label is cleared on purpose, because a recycled row may still show the text from
            // an earlier current account.
            typeView.text = null
        }
        itemView.setOneShotClickListener {
            onAccountClick(account)
        }
    }

    private val lenderNameView = itemView.findViewById<TextView>(R.id.textview_lender_name)
    private val balanceView = itemView.findViewById<TextView>(R.id.textview_balance)
    private val typeView = itemView.findViewById<TextView>(R.id.textview_type)
}
