/*
 * Shows the details of one case passed in as a parcelable argument: a header, eight labelled items
 * and one MelrodorSubjectView per subject. Instances must come from newInstance, which writes the
 * case under the key the melrodorCase delegate reads back. All binding happens in onViewCreated;
 * onResume passes the zenviRia route to onUrl on the accessor obtained for this fragment each time
 * it resumes.
 */
package melrodor.warning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import app.resources2.ResourceIds
import app.resources2.argumentByName
import app.ui.binding.FragMelrodorWarningDetailsBinding
import app.ui2.installBottomPadding
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

class MelrodorWarningFragment :
    Fragment(ResourceIds.fragMelrodorWarningDetails) {

    companion object {
        /**
         * The case is stored under "cc"; the melrodorCase delegate reads the same key, so the two
         * must change together.
         */
        fun newInstance(melrodorCase: CreditReport.MelrodorCase): Fragment =
            MelrodorWarningFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("cc", melrodorCase)
                }
            }
    }

    private val binding by viewBinding(FragMelrodorWarningDetailsBinding::bind)

    /**
     * Reads the "cc" key that newInstance writes.
     */
    private val melrodorCase by argumentByName<CreditReport.MelrodorCase>("cc")

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.get(this).onUrl(CreditReportRoutes.zenviRia)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.melrodorWarningDetailsContainer.installBottomPadding()
        binding.headerText.text = melrodorCase.caseType
        binding.fifthItem.setItemText(melrodorCase.owningMember)
        binding.sixthItem.setItemText(melrodorCase.productCode)
        // Only the first filing reason is shown; an empty list leaves the item blank.
        binding.fourthItem.setItemText(if (melrodorCase.filingReasons.isNotEmpty()) melrodorCase.filingReasons.first() else "")
        // formatDate returns an empty date as "" without calling the formatter.
        binding.firstItem.setItemText(melrodorCase.applicationDate.formatDate())
        binding.lastItem.setItemText(melrodorCase.supplyDate.formatDate())
        binding.thirdItem.setItemText(melrodorCase.expiryDate.formatDate())
        binding.secondItem.setItemText(melrodorCase.caseId)

        // With no subjects the footer is hidden; otherwise it keeps the visibility the layout
        // gives it.
        if (melrodorCase.subjects.isEmpty()) {
            binding.footerText.visibility = View.GONE
        } else {
            // Each subject view is bound before being added, and subjects are added in list order;
            // requireContext holds here because the fragment is attached while its view is
            // created.
            melrodorCase.subjects.map {
                MelrodorSubjectView(requireContext()).apply {
                    bindSubject(it)
                }
            }.forEach(binding.melrodorWarningDetailsSubjectContainer::addView)
        }
    }

    /**
     * Guards the formatter from empty input, for example an unset expiry date shows as blank.
     */
    private fun String.formatDate(): String {
        return if (isNotEmpty()) {
            PhoenixDateFormat.formatShortDate(this, true)
        } else {
            ""
        }
    }
}
