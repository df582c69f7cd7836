/*
 * Shows one account's payment history as a row of tabs, each labelled with a record's short date,
 * linked two ways with a pager whose pages come from the same records. The fragment starts on the
 * last record. Both accounts arrive as parcelable arguments set by newInstance. raiseADispute is
 * handed to the pager adapter as a callback, so a dispute raised from any page opens a dispute
 * dialog built from the credit report account. The analytics route is reported on every resume.
 */
package app.credit.accounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import app.resources2.ResourceIds
import app.resources2.parcelableArgument
import app.ui.binding.FragAccountsPaymentHistoryBinding
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.TalneNex
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.home.myreport.accounts.details.paymenthistory.PaymentHistoryPagerAdapter
import dispute.RaiseDisputeFragment

class AccountPaymentHistoryFragment : Fragment(ResourceIds.fragment_account_payment_history) {

    private val binding by viewBinding { FragAccountsPaymentHistoryBinding.bind(it) }

    /**
     * Each delegate falls back to an empty account when no argument was stored, so both properties
     * can be read even if newInstance was not used.
     */
    private var paymentHistory by parcelableArgument(TalneNex.FinancialAccount())
    private var financialAccount by parcelableArgument(CreditReport.FinancialAccount())

    override fun onResume() {
        super.onResume()
        // This runs on each resume rather than once at creation, so every return to this screen
        // reports the route again.
        AppComponent.from(this).onUrl(CreditReportRoutes.accountPaymentHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Tab titles and pager pages are both built from this one list in the same order, so
            // tab index i always matches page index i.
            val accountHistoryRecords = paymentHistory.history.toList()
            accountHistoryRecords
                .map { PhoenixDateFormat.formatShortDate(it.date) }
                .forEach {
                    accountsPaymentHistoryAppbar.addTab(it)
                }

            accountsPaymentHistoryPager.adapter =
                PaymentHistoryPagerAdapter(paymentHistory.lenderName, accountHistoryRecords, ::raiseADispute)

            // Starts on the final record: with 12 records this selects page 11.
            accountsPaymentHistoryPager.currentItem = paymentHistory.history.size - 1
            // Keeps the tab bar on the same last entry that the pager opens at.
            accountsPaymentHistoryAppbar.postSelectLastTab()
            // These two listeners link the widgets both ways: swiping the pager updates the
            // selected tab, and tapping a tab moves the pager.
            accountsPaymentHistoryPager.addOnPageChangeListener(accountsPaymentHistoryAppbar.createPageListener())
            accountsPaymentHistoryAppbar.addTabSelectedListener(accountsPaymentHistoryPager)
        }
    }

    /**
     * The identifiers come from financialAccount, the credit report account, not from the
     * paymentHistory account shown in the tabs; each is turned into a string.
     */
    private fun raiseADispute() {
        val information =
            DisputeItem.FinancialAccountInformation(
                accountId = financialAccount.accountId.toString(),
                memberPortId = financialAccount.memberPortId.toString(),
                accountHolderId = financialAccount.accountHolderDetails.accountHolderId.toString())

        RaiseDisputeFragment.newInstance(information).show(parentFragmentManager, "")
    }

    companion object {
        const val HISTORY_PAGE_LIMIT = 8
        fun newInstance(
            paymentHistory: TalneNex.FinancialAccount,
            financialAccount: CreditReport.FinancialAccount
        ) =
            AccountPaymentHistoryFragment().apply {
                // Assigning through the argument delegates stores the accounts as fragment
                // arguments, so onViewCreated and raiseADispute can read them later.
                this.paymentHistory = paymentHistory
                this.financialAccount = financialAccount
            }
    }
}
