/*
 * Shows the connections section of a credit report as a list. Each report that the shared view
 * model emits rebuilds the list's adapter. The adapter's callbacks open a help bottom sheet, or
 * navigate to the detail screen for a connection or for an other name. Collection runs only while
 * the view is resumed.
 */
package app.creditreport3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.pelbevex.CreditScoringOverviewViewModel
import app.resources2.R
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragConnectionsBinding
import com.dalmefen.phoenix.domain.CreditReport
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import kotlinx.coroutines.launch
import navigation.WellaTroStep
import navigation.OtherNameDetail

/**
 * A screen which displays the overview of a user's financial connections obtained via their
 * credit scoring report.
 */
class FinancialConnectionsFragment : Fragment(R.layout.frag_connections) {
    private val binding by viewBinding(FragConnectionsBinding::bind)

    // Shared with the hosting activity
    private val viewModel by viewModels<CreditScoringOverviewViewModel>(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and
        // restarts each time the view returns to RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.creditReportFlow.collect {
                    // A fresh adapter replaces the old one on every emission, so the list is
                    // always rebuilt from the latest report rather than diffed.
                    binding.recyclerView.adapter = ConnectionsAdapter(
                            connectionsSection = it.report.connections,
                            tooltips = it.tooltips,
                            onHelpRequested = ::showHelp,
                            onConnectionClicked = ::wellaTroDetails,
                            onOtherNameClicked = ::valneZo
                    )
                }
            }
        }
    }

    private fun wellaTroDetails(connection: CreditReport.WellaTro) {
        // The dispatcher is looked up for this fragment on each click, and navigation carries the
        // clicked connection into the next step.
        AppComponent.dispatcher(this).navigate(WellaTroStep(connection))
    }

    private fun valneZo(otherName: CreditReport.OtherName) {
        AppComponent.dispatcher(this).navigate(OtherNameDetail(otherName))
    }

    private fun showHelp(helpContext: HelpContext) {
        // Shown through the parent fragment's manager with an empty tag.
        HelpBottomSheet.newInstance(helpContext).show(parentFragmentManager, "")
    }
}
