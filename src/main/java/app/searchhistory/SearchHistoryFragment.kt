/*
 * Shows a credit report's search history as a list, rebuilt from the activity-scoped view model's
 * report flow while the fragment is resumed. Each emission builds a new adapter from the searches
 * and tooltips, along with callbacks for help and for opening a search record. It also gets the
 * current filter plus a setter the adapter uses to store a changed filter.
 */
package app.searchhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.pelbevex.CreditScoringOverviewViewModel
import app.resources2.R
import app.resources2.intArgument
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragSearchHistoryBinding
import com.dalmefen.phoenix.domain.CreditReport
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import kotlinx.coroutines.launch
import navigation.SearchRecordScreen

class SearchHistoryFragment : Fragment(R.layout.frag_search_history) {
    private val binding: FragSearchHistoryBinding by viewBinding(FragSearchHistoryBinding::bind)
    /**
     * Scoped to the activity, so this instance is shared with other fragments of that activity.
     */
    private val viewModel: CreditScoringOverviewViewModel by viewModels({ requireActivity() })
    private var searchHistoryFilter: Int by intArgument(R.id.search_history_filter)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is at least RESUMED, is cancelled when it
            // drops below that, and restarts on the next resume.
            this@SearchHistoryFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.creditReportFlow.collect {
                    // Every report emission replaces the whole adapter; passing the stored filter
                    // and a setter lets each new adapter start with the filter chosen last.
                    binding.recyclerView.adapter = SearchHistoryAdapter(
                        it.report.searchHistory.searches,
                        it.tooltips,
                        ::displayHelp,
                        ::displaySearchRecord,
                        searchHistoryFilter,
                        { filter -> searchHistoryFilter = filter }
                    )
                }
            }
        }
    }

    private fun displayHelp(helpContext: HelpContext) {
        HelpBottomSheet.newInstance(helpContext).show(parentFragmentManager, "")
    }

    private fun displaySearchRecord(searchRecord: CreditReport.SearchRecord) {
        AppComponent.accessors.navigatorOf(this)
            .navigate(SearchRecordScreen(searchRecord))
    }
}
