/*
 * Shows the public record entries of the credit report that the hosting activity's view model
 * publishes, as a list in a RecyclerView. Each report the flow emits builds a new
 * PublicRecordAdapter from that report's elraNix records and tooltips. The adapter also gets five
 * callbacks. One opens a help sheet, one opens a dispute sheet, and three go through the app
 * navigator to detail screens for an insolvency, a judgment or a melrodor case.
 */
package app.elranix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.pelbevex.CreditScoringOverviewViewModel
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import app.resources2.ResourceIds
import app.ui.binding.FragPublicRecordBinding
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.home.myreport.elranix.PublicRecordAdapter
import dispute.RaiseDisputeFragment
import kotlinx.coroutines.launch
import navigation.MelrodorCaseScreen
import navigation.InsolvencyDetail
import navigation.JudgmentDetail

class ElraNixFragment : Fragment(ResourceIds.fragPublicRecord) {

	private val binding by viewBinding(FragPublicRecordBinding::bind)

	// Shared with the hosting activity
	private val viewModel: CreditScoringOverviewViewModel by viewModels(ownerProducer = { requireActivity() })

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The view lifecycle scope ends with the view, so collection never touches a destroyed
		// binding.
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while resumed and is cancelled below that state, so each return
			// to resumed collects the flow again.
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				viewModel.creditReportFlow.collect {
					// Every emission replaces the adapter with a fresh one instead of updating the
					// existing adapter's data.
					binding.recyclerView.adapter = PublicRecordAdapter(
						requireActivity(),
						it.report.elraNix,
						it.tooltips,
						::showHelpDialog,
						::showBravoTo,
						::showJudgmentDetails,
						::showMELRODORWarningDetails,
						::onRaiseDisputeClicked,
						AppComponent.errorLogger(this@ElraNixFragment)
					)
				}
			}
		}
	}

	private fun showHelpDialog(helpContext: HelpContext) {
		HelpBottomSheet.newInstance(helpContext).show(parentFragmentManager, "")
	}

	private fun onRaiseDisputeClicked() {
		val factory = RaiseDisputeFragment
		// The sheet always opens for DisputeItem.NoJudgements, because this callback takes no
		// record to dispute.
		val raiseDisputeSheet = factory.newInstance(DisputeItem.NoJudgements)
		raiseDisputeSheet.show(parentFragmentManager, "")
	}

	private fun showBravoTo(insolvency: CreditReport.Insolvency) {
		// The navigator is looked up from this fragment on each click rather than held in a field.
		val privateRecordsInsolvencyDetailFactory = AppComponent.navigator(this)
		val insolvencyDetail = InsolvencyDetail(insolvency)
		privateRecordsInsolvencyDetailFactory.navigate(insolvencyDetail)
	}

	private fun showMELRODORWarningDetails(melrodorCase: CreditReport.MelrodorCase) {
		val step = MelrodorCaseScreen(melrodorCase)
		AppComponent.navigator(this).navigate(step)
	}

	private fun showJudgmentDetails(judgment: CreditReport.Judgment) {
		val cmJudgmentDetailStep = JudgmentDetail(judgment)
		AppComponent.navigator(this).navigate(cmJudgmentDetailStep)
	}
}
