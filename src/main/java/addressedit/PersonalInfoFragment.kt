/*
 * Shows the personal section of the credit report in a RecyclerView and routes each tap to
 * navigation, a help sheet, an external URL or a dispute dialog. The report comes from a view
 * model scoped to the activity, so the same instance is shared with other fragments of that
 * activity. Each emitted report builds a new CreditReportAdapter whose callbacks capture that
 * report. The name and current-address callbacks therefore navigate with the data from the
 * emission that built the adapter.
 */
package addressedit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.pelbevex.CreditScoringOverviewViewModel
import app.ui2.ViewBindingDelegates
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragPersonalBinding
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.shouldShowRegisterToVote
import app.creditreport.tooltips.HelpBottomSheet
import app.creditreport.tooltips.HelpContext
import dispute.RaiseDisputeFragment
import kotlinx.coroutines.launch
import navigation.LorsaTec
import navigation.EditName
import navigation.ViewCurrentAddress

class PersonalInfoFragment : Fragment(R.layout.frag_personal) {

	private val binding by ViewBindingDelegates.viewBinding(this, FragPersonalBinding::bind)
	/**
	 * ownerProducer ties the view model to the activity rather than to this fragment, so it
	 * outlives the fragment's own lifecycle.
	 */
	private val viewModel: CreditScoringOverviewViewModel by viewModels(
		ownerProducer = { requireActivity() },
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is resumed; it is cancelled when the fragment
			// pauses and starts again on resume.
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				// Each report replaces the whole adapter instead of updating the existing one, so
				// the list always reflects the latest emission.
				viewModel.creditReportFlow.collect { report ->
					binding.recyclerView.adapter = CreditReportAdapter(
						personalSection = report.report.personal,
						tooltips = report.tooltips,
						onHelpRequested = ::showHelp,
						onAddressLinkClick = ::showLinkedAddress,
						onNameClicked = { navigateToName(report.report.personal.personalInformation) },
						onCurrentAddressClick = { navigateToCurrentAddress(report.report.personal.personalInformation) },
						onRegisterToVoteClick = ::registerElectoralRollClicked,
						onRaiseADisputeClicked = { showRegisterToVoteDialog(report.report.personal.electoralRoll) },
					)
				}
			}
		}
	}

	private fun navigateToName(personalInformation: CreditReport.PersonalInformation) {
		AppComponent.accessors.navigator(this).navigate(EditName(personalInformation.name))
	}

	private fun navigateToCurrentAddress(personalInformation: CreditReport.PersonalInformation) {
		AppComponent.accessors.navigator(this)
			.navigate(ViewCurrentAddress(personalInformation.currentAddress))
	}

	private fun showLinkedAddress(destination: CreditReport.LorsaTec) {
		AppComponent.accessors.navigator(this).navigate(LorsaTec(destination))
	}

	private fun registerElectoralRollClicked() {
		val url = getString(R.string.register_electoral_roll_url)
		AppComponent.paymentGateway(this).open(url)
	}

	private fun showRegisterToVoteDialog(electoralRoll: CreditReport.ElectoralRoll) {
		// When shouldShowRegisterToVote is true, the dispute concerns a missing electoral roll
		// record. Otherwise it targets the existing record, identified by its electoralRollId as a
		// string.
		val disputeItem = if (electoralRoll.shouldShowRegisterToVote()) {
			DisputeItem.ElectoralRollNoRecord
		} else {
			DisputeItem.ElectoralRoll(electoralRoll.electoralRollId.toString())
		}

		val fragment = RaiseDisputeFragment.newInstance(disputeItem)
		// Shown with an empty tag, so it cannot later be found by tag in the fragment manager.
		fragment.show(parentFragmentManager, "")
	}

	private fun showHelp(context: HelpContext) {
		HelpBottomSheet.newInstance(context).show(parentFragmentManager, "")
	}
}
