/*
 * Presents a bottom sheet under its own dialog theme. Tapping its request container passes the
 * host activity and two string resources, a title and a message, to the permission requester. Each
 * resume reports the dispute-existing route to analytics.
 */
package dispute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.CreditReportRoutes
import app.resources2.R
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.DlgRaiseDisputeCheckExistingBinding

class RaiseDisputeCheckExistingDialog : BottomSheetDialogFragment() {
    private val binding: DlgRaiseDisputeCheckExistingBinding by viewBinding(DlgRaiseDisputeCheckExistingBinding::bind)

    /**
     * The binding delegate binds to the view inflated here, so this layout must hold the request
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dlg_raise_dispute_check_existing, container, false)

    /**
     * Building the dialog here is what applies BottomSheetDialogTheme instead of the default
     * bottom sheet style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.disputeCheckExistingRequestContainer.setOneShotClickListener {
            AppComponent.accessors.permissionRequester(this).requestPermissions(
                requireActivity(),
                getString(R.string.dispute_existing_request_title),
                getString(R.string.dispute_existing_request_message)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.disputeExisting)
    }
}
