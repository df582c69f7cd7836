/*
 * Shows one credit report judgment, passed in as a parcelable argument, as a title and seven text
 * rows, and lets the user raise a dispute about it. newInstance stores the judgment under the key
 * that the argument delegate reads back, so the two must stay in step. Each time the screen
 * resumes, it reports the judgment details route to analytics.
 */
package app.credit.judgment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.argumentByName
import app.ui2.installBottomPadding
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragJudgmentDetailsBinding
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import dispute.RaiseDisputeFragment

class JudgmentDetailsFragment : Fragment(ResourceIds.layoutJudgmentDetails) {

    private val binding by viewBinding(FragJudgmentDetailsBinding::bind)

    /**
     * Must stay the same key that newInstance passes to putParcelable.
     */
    private val judgment by argumentByName<CreditReport.Judgment>(
        "J"
    )

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.judgmentDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.judgmentDetailsScrollview.installBottomPadding()

        binding.titleText.text = judgment.courtType

        binding.firstItem.setItemText(judgment.address)

        // A zero or negative amount leaves the row blank rather than formatted; for example, an
        // amount of 0 gives an empty string.
        binding.secondItem.setItemText(
            if (judgment.amount > 0) {
                MoneyFormat.format(judgment.amount, judgment.currencyCode)
            } else {
                ""
            }
        )

        binding.thirdItem.setItemText(judgment.caseNumber)

        binding.fourthItem.setItemText(judgment.courtName)

        // An empty date string is shown as a blank row instead of being passed to the formatter.
        binding.fifthItem.setItemText(
            if (judgment.judgmentDate.isNotEmpty()) {
                PhoenixDateFormat.formatShortDate(judgment.judgmentDate, true)
            } else {
                ""
            }
        )

        // Uses the same blank-on-empty rule as the judgment date.
        binding.sixthItem.setItemText(
            if(judgment.satisfiedDate.isNotEmpty()) {
                PhoenixDateFormat.formatShortDate(judgment.satisfiedDate, true)
            } else {
                ""
            }
        )

        binding.seventhItem.setItemText(judgment.name)

        // The one-shot listener opens the dispute sheet on the parent fragment manager and
        // identifies the judgment by its casePerId converted to a string.
        view.requireViewById<View>(ViewResourceIds.viewLowerK5).setOneShotClickListener {
            RaiseDisputeFragment.newInstance(DisputeItem.CCJ(judgment.casePerId.toString()))
                .show(parentFragmentManager, "")
        }
    }

    companion object {

        /**
         * Builds the argument bundle that the judgment delegate above reads.
         */
        fun newInstance(judgment: CreditReport.Judgment): Fragment {
            return JudgmentDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("J", judgment)
                }
            }
        }

    }
}
