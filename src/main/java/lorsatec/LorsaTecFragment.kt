/*
 * Shows the details of one linked address from a credit report and lets the user dispute it.
 * newInstance stores the LorsaTec in the fragment arguments as a Parcelable. onViewCreated reads
 * it back, fills five items with the two addresses, the most recent source and two short-formatted
 * confirmation dates, and wires the dispute button. On resume it reports the linked-address route.
 */
package lorsatec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.R
import app.ui.binding.FragPersonalLorsaTecBinding
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import analytics.CreditReportRoutes
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import dispute.RaiseDisputeFragment

internal class LorsaTecFragment : Fragment(R.layout.frag_personal_address_link_detail) {

    private val binding by viewBinding(FragPersonalLorsaTecBinding::bind)

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.from(this).onUrl(CreditReportRoutes.reportLinkedAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the fragment was built without newInstance, because
        // that is the only place the argument is put.
        val detail: CreditReport.LorsaTec = requireArguments().getParcelable(ARG_KEY)!!

        binding.firstItem.setItemText(detail.addressFrom)
        binding.secondItem.setItemText(detail.addressTo)
        binding.fifthItem.setItemText(detail.mostRecentSource)
        // An empty date string is shown as empty instead of being passed to formatShortDate. The
        // same rule applies to the last confirmation date below.
        binding.thirdItem.setItemText(if (detail.earliestConfirmationOn.isNotEmpty())
            PhoenixDateFormat
                .formatShortDate(detail.earliestConfirmationOn, true)
        else "")
        binding.fourthItem.setItemText(if (detail.lastConfirmationOn.isNotEmpty())
            PhoenixDateFormat
                .formatShortDate(detail.lastConfirmationOn, true)
        else "")

        view.requireViewById<View>(R.id.raiseDisputeButton).setOneShotClickListener {
            showDisputeDialog(detail, this, it)
        }
    }

    companion object {

        private const val ARG_KEY = "address_link_detail_key"

        fun newInstance(lorsaTec: CreditReport.LorsaTec): Fragment {
            return LorsaTecFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_KEY, lorsaTec)
                }
            }
        }

        /**
         * Builds two address-link dispute items that share the same link id, one for each end of
         * the link (from and to). It then shows the dispute dialog on the parent fragment manager
         * with an empty tag. The view argument is not used.
         */
        private fun showDisputeDialog(detail: CreditReport.LorsaTec, fragment: LorsaTecFragment, view: View) {
            RaiseDisputeFragment.newInstanceWithAddresses(
                DisputeItem.AddressLink(detail.addressLinkId.toString(), detail.addressFrom),
                DisputeItem.AddressLink(detail.addressLinkId.toString(), detail.addressTo))
                .show(fragment.parentFragmentManager, "")
        }
    }
}
