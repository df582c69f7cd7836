/*
 * Runs the edit-name flow inside one container. It first shows NameFragment with the current name,
 * and after the user confirms through the app bar action it stacks a NameEntryFragment on its
 * child back stack. A submitted Name goes to NameValidationViewModel, and the result either opens
 * the saved dialog or shows a retryable error. The two nested dialogs find this fragment in their
 * shared fragment manager and drive its child transactions, so the app bar action stays visible
 * only while the child back stack is empty.
 */
package addressedit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import analytics.CreditReportRoutes
import app.error.showRetryableError
import app.error.showRetryableOffline
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.resources2.stringArgument
import app.ui2.viewBinding
import app.userdetails.UpdateResult
import com.dalmefen.phoenix.AppComponent as Analytics
import com.dalmefen.phoenix.databinding.FragEditNameFlowBinding
import com.dalmefen.phoenix.domain.name.Name
import com.dalmefen.phoenix.postWhenReady as hideLoadingOverlay
import com.dalmefen.phoenix.applyFragmentFlag as showLoadingOverlay

class EditNameFragment : HiltFragmentB(ResourceIds.fragEditNameFlow) {

    private val binding by viewBinding(FragEditNameFlowBinding::bind)

    /**
     * Set by newInstance before attachment and passed to the first NameFragment.
     */
    private var name: String by stringArgument("")

    private val viewModel: NameValidationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips the initial replace when children already exist, such as restored ones after
        // recreation, so NameFragment is not added twice.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                    .apply {
                        replace(ViewResourceIds.editNameFlowContainer, NameFragment.newInstance(name), "")
                    }
                    .commit()
        }

        binding.appBarLayout.setActionButtonClickListener { showConfirmDialog() }
        // Keeps the action button in step with the child back stack whenever entries are pushed or
        // popped.
        childFragmentManager.addOnBackStackChangedListener { updateActionButton() }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is NameEntryFragment) {
            // Re-wired on every attach, so a recreated entry fragment still reaches saveDetails.
            childFragment.onNameSubmitted = { saveDetails(it) }
        }
    }

    private fun showConfirmDialog() {
        ConfirmDialogFragment().show(parentFragmentManager, "")
    }

    private fun updateActionButton() {
        // For example, 0 entries shows the button; after the confirm dialog adds NameEntryFragment
        // there is 1 entry, which hides it.
        binding.appBarLayout.hasActionButton = childFragmentManager.backStackEntryCount == 0
    }

    private fun showExitDialog() {
        ExitDialogFragment().show(parentFragmentManager, "")
    }

    private fun saveDetails(name: Name) {
        showLoading()
        val response = viewModel.validateName(name)
        // Each call, including each retry, adds a new observer tied to this fragment's lifecycle;
        // the retry lambdas resubmit the same name.
        response.observe(this) {
            hideLoadingOverlay()
            when (it) {
                is UpdateResult.Success -> showExitDialog()
                is UpdateResult.NetworkError -> showRetryableError(binding.editNameContainer) { saveDetails(name) }
                is UpdateResult.ServerError -> {
                    showRetryableOffline(binding.editNameContainer) { saveDetails(name) }
                }
            }
        }
    }

    private fun showLoading() = showLoadingOverlay(ViewResourceIds.editNameFlowContainer)

    class ConfirmDialogFragment : DialogFragment() {
        // The dialog is shown on EditNameFragment's parentFragmentManager, so it searches that
        // manager; first throws if no EditNameFragment is there.
        private val flow get() = parentFragmentManager.fragments.first { it is EditNameFragment } as EditNameFragment
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                    .setTitle(ResourceIds2.confirmEditNameTitle)
                    .setMessage(ResourceIds2.confirmEditNameMessage)
                    .setPositiveButton(ResourceIds2.confirmEditNamePositive) { _: DialogInterface, _: Int ->
                        flow.binding.appBarLayout.hasActionButton = false
                        // Hides the button right away; the back stack listener then keeps it
                        // hidden while the entry fragment is on the stack.
                        flow.childFragmentManager
                                .beginTransaction()
                                .apply {
                                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    add(ViewResourceIds.editNameFlowContainer, NameEntryFragment(), "")
                                    addToBackStack("")
                                }
                                .commit()
                    }
                    .setNegativeButton(ResourceIds2.confirmEditNameNegative) { _: DialogInterface, _: Int -> }
                    .create()
        }

        override fun onResume() {
            super.onResume()
            // Reports this dialog's route through the app component each time it resumes.
            Analytics.from(this).onUrl(CreditReportRoutes.confirmUpdateName)
        }
    }

    class ExitDialogFragment : DialogFragment() {
        private val flow get() = parentFragmentManager.fragments.first { it is EditNameFragment } as EditNameFragment
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                    .setTitle(ResourceIds2.nameSavedTitle)
                    .setMessage(ResourceIds2.nameSavedMessage)
                    .setPositiveButton(ResourceIds2.nameSavedButton) { _: DialogInterface, _: Int ->
                        flow.childFragmentManager.popBackStackImmediate()
                        requireActivity().onBackPressed()
                    }
                    .create()
        }

        override fun onResume() {
            super.onResume()
            Analytics.from(this).onUrl(CreditReportRoutes.savedNameChanges)
        }
    }

    companion object {
        fun newInstance(name: String): EditNameFragment {
            return EditNameFragment().apply { this.name = name }
        }
    }
}
