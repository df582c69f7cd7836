/*
 * Shows one credit search record in detail, read from the fragment arguments, and lets the user
 * raise a dispute about it. newInstance stores the record under the "sr" key that the searchRecord
 * delegate reads back, so the two keys must stay the same. onViewCreated fills the bound views
 * with the hard or soft search texts, the company, purpose, date and reference, and the personal
 * details. Each resume reports the details route to the tracker.
 */
package ui.searchhistory

import analytics.CreditReportRoutes
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.resources2.argumentByName
import app.ui2.applySystemInsets
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragSearchHistoryDetailsBinding
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.hardSearch
import dispute.RaiseDisputeFragment

class SearchHistoryDetailsFragment : Fragment(ResourceIds.fragSearchHistoryDetails) {
    private val binding by viewBinding(FragSearchHistoryDetailsBinding::bind)

    private val searchRecord by argumentByName<CreditReport.SearchRecord>("sr")

    companion object {
        fun newInstance(searchRecord: CreditReport.SearchRecord): Fragment =
            SearchHistoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("sr", searchRecord)
                }
            }

        // Opens the dispute dialog for this record's search reference on the parent fragment
        // manager, with an empty tag.
        private fun onDisputeClicked(fragment: SearchHistoryDetailsFragment, view: View) {
            RaiseDisputeFragment
                .newInstance(DisputeItem.SearchHistory(fragment.searchRecord.searchReference))
                .show(fragment.parentFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        AppComponent.trackerFor(this).onUrl(CreditReportRoutes.searchHistoryDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchHistoryScrollview.applySystemInsets()

        binding.appBar.setTitle(
            getString(if (searchRecord.hardSearch) ResourceIds2.hardSearchTitle else ResourceIds2.softSearchTitle)
        )
        binding.secondText.setText(
            if (searchRecord.hardSearch) ResourceIds2.hardSearchDescription else ResourceIds2.softSearchDescription
        )
        binding.thirdText.text = searchRecord.company
        // For joint applications a note follows the purpose on a new line. Trim removes stray
        // whitespace, so an empty purpose leaves just the note.
        binding.thirdItem.setItemText(
            if (searchRecord.applicationType != "JOINT") {
                searchRecord.searchPurpose
            } else {
                "${searchRecord.searchPurpose}\n${requireContext().getString(ResourceIds2.jointApplicationNote)}"
                    .trim().toString()
            }
        )
        binding.sixthItem.setItemText(PhoenixDateFormat.formatShortDate(searchRecord.searchDate, true))
        binding.seventhItem.setItemText(searchRecord.company.trim().toString())

        binding.firstItem.setItemText(searchRecord.searchReference)
        binding.secondItem.setItemText(searchRecord.name)
        binding.fourthItem.setItemText(searchRecord.address)
        // An empty birth date is shown as blank rather than being passed to the formatter.
        binding.fifthItem.setItemText(
            if (searchRecord.dateOfBirth.isEmpty()) {
                ""
            } else {
                PhoenixDateFormat.formatShortDate(searchRecord.dateOfBirth, true)
            }
        )
        // The joined string is empty only when name, address and birth date are all empty, and
        // only then is firstText hidden.
        binding.firstText.visibility =
            if (searchRecord.name + searchRecord.address + searchRecord.dateOfBirth == "") {
                View.GONE
            } else {
                View.VISIBLE
            }

        // requireViewById throws if the view is missing; the listener passes this fragment to the
        // companion's onDisputeClicked.
        view.requireViewById<View>(ViewResourceIds.raiseDispute)
            .setOneShotClickListener { onDisputeClicked(this, it) }
    }
}
