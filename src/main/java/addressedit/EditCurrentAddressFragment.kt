/*
 * Runs the screen flow for changing the user's current address inside one child container,
 * starting from CurrentAddressFragment. The app bar action opens a confirm dialog whose positive
 * button pushes PostcodeLookupFragment; a picked address pushes SelectedCurrentAddressFragment,
 * and confirming it calls submitAddress, which validates through AddressValidationViewModel. The
 * result either offers a retry that resubmits the same address or shows a dialog that finishes the
 * activity. Callbacks into this fragment are plain lambdas on the children, so onAttachFragment
 * sets them again whenever a child attaches.
 */
package addressedit

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.postWhenReady
import app.ui2.viewBinding
import app.resources2.R
import app.resources2.stringArgument
import app.ui.binding.FragEditCurrentAddressFlowBinding
import app.userdetails.UpdateResult
import analytics.CreditReportRoutes
import app.error.showRetryableError
import app.error.showRetryableOffline
import addresslookup.PostcodeLookupFragment

class EditCurrentAddressFragment : HiltFragmentA(R.layout.frag_edit_current_address_flow) {

    companion object {
        fun newInstance(address: String)
                = EditCurrentAddressFragment().also { it.currentAddress = address }
    }

    private val binding by viewBinding(FragEditCurrentAddressFlowBinding::bind)

    /**
     * Kept in the fragment arguments, so the address passed to newInstance is still there after
     * the fragment is recreated; it defaults to an empty string.
     */
    private var currentAddress: String by stringArgument("")

    private val viewModel: AddressValidationViewModel by viewModels()

    /**
     * Children restored by the system lose their callback lambdas, so these are set again here
     * each time a child attaches.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is SelectedCurrentAddressFragment) {
            childFragment.onAddressConfirmed = { submitAddress(it) }
        } else if (childFragment is PostcodeLookupFragment) {
            childFragment.onAddressSelected = {
                replaceFragment(SelectedCurrentAddressFragment.newInstance(it))
            }
            childFragment.hideFullScreenLoading = { postWhenReady() }
            childFragment.showFullScreenLoading = { applyFragmentFlag(R.id.edit_current_address_container) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Updates the app bar after each back stack change: the action button and current-address
        // title only while CurrentAddressFragment is in the container, the update title otherwise.
        childFragmentManager.addOnBackStackChangedListener {
            if (findChildFragment() is CurrentAddressFragment) {
                binding.appBarLayout.hasActionButton = true
                binding.appBarLayout.title = getString(R.string.current_address_title)
            } else {
                binding.appBarLayout.hasActionButton = false
                binding.appBarLayout.title = getString(R.string.update_address_title)
            }
        }
        // Restored children already fill the container after recreation, so the first screen is
        // added only on a fresh start.
        if (childFragmentManager.fragments.isEmpty()) {
            showFragment(CurrentAddressFragment.newInstance(currentAddress))
        }
        binding.appBarLayout.setActionButtonClickListener { showLeaveConfirmDialog() }
    }

    /**
     * Adds to the back stack, so Back returns to the previous step of the flow.
     */
    private fun replaceFragment(fragment: Fragment, tag: String? = null) {
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.edit_current_address_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    /**
     * Not added to the back stack, so the first screen is the flow's root and Back never pops the
     * container empty.
     */
    private fun showFragment(fragment: Fragment, tag: String? = null) {
        childFragmentManager.beginTransaction().replace(R.id.edit_current_address_container, fragment, tag).commit()
    }

    private fun findChildFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.edit_current_address_container)

    private fun showAddressPicker() {
        val postcodeFragment = PostcodeLookupFragment.newInstance(4)
        // Set here and again in onAttachFragment when the child attaches.
        postcodeFragment.onAddressSelected = {
            replaceFragment(SelectedCurrentAddressFragment.newInstance(it))
        }
        replaceFragment(postcodeFragment)
    }

    private fun showCloseDialog() {
        // Both dialogs go into the parent fragment manager, so they sit beside this fragment
        // rather than among its children.
        CloseFlowDialogFragment().show(parentFragmentManager, "")
    }

    private fun showLeaveConfirmDialog() {
        LeaveConfirmDialogFragment().show(parentFragmentManager, "")
    }

    class LeaveConfirmDialogFragment : DialogFragment() {

        override fun onCreateDialog(bundle: Bundle?) =
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.update_address_dialog_title)
                        .setMessage(R.string.update_address_dialog_message)
                        .setPositiveButton(R.string.update_address_dialog_confirm) { _, _ ->
                            parentFragmentManager.fragments.filterIsInstance<EditCurrentAddressFragment>().firstOrNull()?.showAddressPicker()
                        }
                        .setNegativeButton(R.string.update_address_dialog_cancel) { _, _ -> }
                        .create()

        override fun onResume() {
            super.onResume()
            AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.confirmUpdateCurrentAddress)
        }
    }

    /**
     * Each retry runs this method again, calling validateAddress anew and adding a new observer
     * for that attempt.
     */
    private fun submitAddress(address: Address) {
        applyFragmentFlag(R.id.edit_current_address_container)
        // Observed with the fragment as lifecycle owner, so results arrive only while it is
        // started.
        viewModel.validateAddress(address).observe(this@EditCurrentAddressFragment) {
            postWhenReady()
            when (it) {
                is UpdateResult.NetworkError ->
                    showRetryableError(binding.editCurrentAddressContainer) { submitAddress(address) }
                is UpdateResult.ServerError ->
                    showRetryableOffline(binding.editCurrentAddressContainer) { submitAddress(address) }
                is UpdateResult.Success -> showCloseDialog()
            }
        }
    }

    class CloseFlowDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?) =
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.address_saved_dialog_title)
                        .setMessage(R.string.address_saved_dialog_message)
                        .setPositiveButton(R.string.address_saved_dialog_button) { _, _ -> requireActivity().finish() }
                        .create()

        override fun onResume() {
            super.onResume()
            AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.savedCurrentAddressChanges)
        }
    }
}
