/*
 * Shows a credit report's account groups in a recycler list, building a new adapter each time the
 * activity-scoped view model emits a report while the view is resumed. Each adapter gets the
 * report's groups and tooltips plus the stored filter. It calls back here to store a new filter,
 * open an account screen or show a help sheet.
 */
package app.myreport.accounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.pelbevex.CreditScoringOverviewViewModel
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import app.resources2.intArgument
import app.ui.binding.RecyclerBinding
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import kotlinx.coroutines.launch
import navigation.FinancialAccountScreen

class AccountsFragment : Fragment(R.layout.frag_accounts) {
    private val binding by viewBinding(RecyclerBinding::bind)
    /**
     * Scoped to the activity, so sibling fragments with the same owner share this view model and
     * its report flow.
     */
    private val viewModel: CreditScoringOverviewViewModel by viewModels(ownerProducer = { requireActivity() })

    private var selectedFilter: Int by intArgument(R.id.default_filter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on resume, so
            // the flow is collected afresh each time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.creditReportFlow.collect { report ->
                    val viewAdapter = AccountsViewAdapter(
                        financialAccountsGroups = report.report.accounts.groups,
                        tooltips = report.tooltips,
                        selectedFilter = selectedFilter,
                        onFilterChange = ::filterChanged,
                        onAccountClick = ::onAccountClick,
                        onHelpRequest = ::showHelp
                    )
                    binding.recyclerView.adapter = viewAdapter
                }
            }
        }
    }

    private fun filterChanged(filterId: Int) {
        // Only stores the value and leaves the current adapter as it is; adapters built for later
        // reports start from this filter.
        selectedFilter = filterId
    }

    private fun onAccountClick(financialAccount: CreditReport.FinancialAccount) {
        AppComponent.navigator(this).navigate(FinancialAccountScreen(financialAccount))
    }

    private fun showHelp(helpContext: HelpContext) {
        HelpBottomSheet.newInstance(helpContext).show(parentFragmentManager, "")
    }
}
