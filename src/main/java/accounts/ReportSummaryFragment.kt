/*
 * Shows the credit report summary as a list and turns taps in it into navigation, help sheets and
 * analytics events. While the view is resumed it collects the credit report from the view model,
 * and each emission builds a fresh ReportSummaryAdapter from the summary assets, report date and
 * tooltips, plus two callbacks. An account tap looks up the matching full account in the report's
 * account groups. If one is found it logs an event with the row position from the attached
 * adapter, then navigates to the account screen. A help request logs an info-button event for
 * three tooltip kinds and shows a HelpBottomSheet for any kind.
 */
package accounts

import navigation.FinancialAccountScreen
import analytics.CcDetailsScreen
import analytics.CcScreen
import analytics.DetailCard
import analytics.InfoButton
import analytics.LoansDetailsScreen
import analytics.LoansScreen
import analytics.MortgagesDetailsScreen
import analytics.MortgagesScreen
import analytics.RowPositionItem
import analytics.SimpleInteraction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalmefen.phoenix.AppComponentAccessors as Services
import com.dalmefen.phoenix.domain.CreditReport
import databinding.FragSummaryBinding
import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.LoansTooltip
import app.creditreport.tooltips.MortgagesTooltip
import kotlinx.coroutines.launch
import app.pelbevex.CreditScoringOverviewViewModel
import res.R
import app.ui2.viewBinding

/**
 * Screen showing a summary of the credit report's assets and accounts.
 */
class ReportSummaryFragment :
    Fragment(R.layout.frag_summary) {
    private val binding: FragSummaryBinding by viewBinding(FragSummaryBinding::bind)
    /**
     * ownerProducer scopes the view model to the hosting activity, so this fragment shares that
     * instance with anything else in the activity that uses the same owner.
     */
    private val viewModel: CreditScoringOverviewViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view lifecycle's scope, so collection ends when the view is destroyed,
        // even if the fragment instance lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it falls
            // below it, so the flow is collected again on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The onAccountClick lambda captures this emission's accounts section, so a tap
                // resolves against the same report that built the list.
                viewModel.creditReportFlow.collect { creditReport ->
                    val adapter =
                        ReportSummaryAdapter(
                            assets = creditReport.report.summary.assets,
                            dateOfReport = creditReport.report.summary.dateOfReport,
                            tooltips = creditReport.tooltips,
                            onHelpRequest = ::onHelpRequest,
                            onAccountClick = { item ->
                                onAccountSelected(item, creditReport.report.accounts)
                            },
                        )
                    // The whole adapter is replaced on each emission, and sendAccountAnalytics
                    // reads back whatever adapter is attached at tap time.
                    binding.recyclerView.adapter = adapter
                }
            }
        }
    }

    private fun onAccountSelected(
        data: SummaryItem,
        accounts: CreditReport.AccountsSection,
    ) {
        // Each item type searches only its own group id, then takes the first account with an
        // equal accountLinkId. For example, a LoanAccountData never matches an account in the
        // CREDIT_CARDS group. A missing group or account gives null through the safe calls.
        val account =
            when (data) {
                is CreditCardAccountData ->
                    accounts.groups
                        .find { it.id == "CREDIT_CARDS" }
                        ?.accounts
                        ?.find { it.accountLinkId == data.accountLinkId }
                is LoanAccountData ->
                    accounts.groups
                        .find { it.id == "LOANS" }
                        ?.accounts
                        ?.find { it.accountLinkId == data.accountLinkId }
                is MortgageAccountData ->
                    accounts.groups
                        .find { it.id == "MORTGAGES" }
                        ?.accounts
                        ?.find { it.accountLinkId == data.accountLinkId }
                else -> null
            }
        // An unmatched tap is dropped with no event and no navigation. The analytics event is sent
        // before navigating.
        if (account != null) {
            sendAccountAnalytics(data)
            Services
                .navigator(this)
                .navigate(FinancialAccountScreen(account))
        }
    }

    private fun onHelpRequest(context: HelpContext) {
        sendHelpAnalytics(context)
        HelpBottomSheet.newInstance(context).show(parentFragmentManager, "")
    }

    /**
     * Only reached after a match in onAccountSelected, so data is always one of the three account
     * types there and screen is never null on that path.
     */
    private fun sendAccountAnalytics(data: SummaryItem) {
        val screen =
            when (data) {
                is CreditCardAccountData -> CcScreen
                is LoanAccountData -> LoansScreen
                is MortgageAccountData -> MortgagesScreen
                else -> null
            }

        if (screen != null) {
            // The cast relies on the adapter attached in onViewCreated. The position is looked up
            // in that current adapter, not in the list that existed when the tap happened.
            val adapter = binding.recyclerView.adapter as ReportSummaryAdapter
            val position = adapter.indexOfAccount(data)
            Services
                .analytics(this)
                .onNavigate(
                    SimpleInteraction(
                        DetailCard(
                            screen,
                            RowPositionItem(
                                position,
                            ),
                        ),
                    ),
                )
        }
    }

    /**
     * Tooltip kinds other than these three still open the help sheet but send no event.
     */
    private fun sendHelpAnalytics(context: HelpContext) {
        val screen =
            when (context) {
                is AccountsCreditCardsTooltip -> CcDetailsScreen
                is LoansTooltip -> LoansDetailsScreen
                is MortgagesTooltip -> MortgagesDetailsScreen
                else -> null
            }
        if (screen != null) {
            Services
                .analytics(this)
                .onNavigate(SimpleInteraction(InfoButton(screen)))
        }
    }
}
