/*
 * Shows a bottom sheet that lets the user submit either one dispute item or one of two address
 * links, and hands each submission to RaiseDisputePresenter. The factory methods put the items
 * into the fragment arguments, onAttach reads them back and builds the presenter, and
 * onViewCreated picks which buttons to show based on whether a dispute item was supplied. The
 * presenter is attached in onResume and detached in onPause, so it calls back into the loading,
 * error and navigation methods here only while the sheet is resumed. On success the sheet opens a
 * web view with the returned url and body and then dismisses itself.
 */
package dispute

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.CreditReportRoutes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragRaiseDisputeBinding
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import navigation.DisputeWebView
import app.ui2.hide
import app.ui2.setOneShotClickListener
import app.ui2.show
import app.ui2.viewBinding

class RaiseDisputeFragment : BottomSheetDialogFragment(), RaiseDisputePresenter.RaiseDisputeView {

    private val binding by viewBinding(FragRaiseDisputeBinding::bind)

    /**
     * Null when the sheet was built with newInstanceWithAddresses; in that case the two address
     * fields below are the ones the click handlers dereference with !!.
     */
    private var disputeItem: DisputeItem? = null
    private var previousAddress: DisputeItem.AddressLink? = null
    private var changedToAddress: DisputeItem.AddressLink? = null
    private lateinit var presenter: RaiseDisputePresenter

    companion object {
        /**
         * Stores only the item under DISPUTE_ITEM, so both address keys stay absent and read back
         * as null in onAttach.
         */
        fun newInstance(disputeItem: DisputeItem) = RaiseDisputeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("DISPUTE_ITEM", disputeItem)
            }
        }

        /**
         * Stores only the two address links, so disputeItem reads back as null and onViewCreated
         * chooses the address layout.
         */
        fun newInstanceWithAddresses(previousAddress: DisputeItem.AddressLink, changedToAddress: DisputeItem.AddressLink) = RaiseDisputeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("PREVIOUS_ADDRESS_ITEM", previousAddress)
                putSerializable("CHANGED_TO_ADDRESS_ITEM", changedToAddress)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if the fragment was created without one of the factories above.
        val fragmentArguments = requireArguments()
        // getSerializable returns null for a key the chosen factory did not set, and the nullable
        // casts accept that.
        disputeItem = fragmentArguments.getSerializable("DISPUTE_ITEM") as DisputeItem?
        previousAddress = fragmentArguments.getSerializable("PREVIOUS_ADDRESS_ITEM") as DisputeItem.AddressLink?
        changedToAddress = fragmentArguments.getSerializable("CHANGED_TO_ADDRESS_ITEM") as DisputeItem.AddressLink?

        presenter = RaiseDisputePresenter(AppComponent.getDisputeSubmitter(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is what the lazy binding above binds to on first access.
        return inflater.inflate(R.layout.frag_raise_dispute, container, false)
    }

    /**
     * Replaces the default dialog so the sheet uses the app's bottom-sheet theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.Theme_App_BottomSheet)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a dispute item the sheet offers the previous / changed address options
        if (disputeItem == null) {
            setupNewDisputeViews()
        } else {
            setupExistingDisputeViews()
        }

        // The check-existing button is wired in both modes.
        binding.disputeCheckExisting.setOneShotClickListener(::onCheckExistingClicked)
    }

    override fun onPause() {
        super.onPause()
        // After this the presenter's safe calls reach no view, so a result arriving while paused,
        // including the loading-off update, is not shown.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to the sheet reports the route again.
        AppComponent.getAnalytics(this).onUrl(CreditReportRoutes.dispute)

        presenter.attachView(this)
    }

    private fun setupExistingDisputeViews() {
        // Only the raise button is live in this mode; both address buttons are hidden.
        binding.disputeRaiseDispute.setOneShotClickListener(::onRaiseDisputeClicked)
        binding.disputePrevious.hide()
        binding.disputeChanged.hide()
        // ElectoralRollNoRecord is matched by equality rather than by type; any other item keeps
        // the button's label from the layout.
        when (disputeItem) {
            is DisputeItem.NoJudgements -> binding.disputeRaiseDispute.setText(R.string.raise_not)
            is DisputeItem.ElectoralRoll,
            DisputeItem.ElectoralRollNoRecord -> binding.disputeRaiseDispute.setText(R.string.finish_later)
            else -> {}
        }
    }

    private fun setupNewDisputeViews() {
        // Hiding the raise button keeps disputeItem!! in onRaiseDisputeClicked from being reached
        // in address mode.
        binding.disputeRaiseDispute.hide()
        binding.disputePrevious.setOneShotClickListener(::onPreviousAddressClicked)
        binding.disputeChanged.setOneShotClickListener(::onChangedAddressClicked)
    }

    private fun onPreviousAddressClicked(view: View) {
        // The !! relies on newInstanceWithAddresses having supplied this link; an AddressLink is
        // passed where a DisputeItem is expected.
        presenter.submitPreviousAddress(previousAddress!!)
    }

    private fun onChangedAddressClicked(view: View) {
        presenter.submitChangedAddress(changedToAddress!!)
    }

    private fun onRaiseDisputeClicked(view: View) {
        // Reached only in existing-dispute mode, where disputeItem was read from the arguments as
        // non-null.
        presenter.submitDispute(disputeItem!!)
    }

    private fun onCheckExistingClicked(view: View) {
        // The dialog is shown through the parent fragment manager so it is not tied to this sheet,
        // which is dismissed right after.
        RaiseDisputeCheckExistingDialog().show(parentFragmentManager, "")
        dismiss()
    }

    override fun showChangedLoading(show: Boolean) {
        if (show) {
            binding.disputeChangedLoader.show()
        } else {
            binding.disputeChangedLoader.hide()
        }
    }

    override fun showPreviousLoading(show: Boolean) {
        if (show) {
            binding.disputePreviousLoader.show()
        } else {
            binding.disputePreviousLoader.hide()
        }
    }

    override fun showDisputeLoading(show: Boolean) {
        if (show) {
            binding.disputeRaiseDisputeLoader.show()
        } else {
            binding.disputeRaiseDisputeLoader.hide()
        }
    }

    /**
     * isNetworkError comes from the presenter: true for DisputeResult.Failure, false for
     * DisputeResult.HttpError. Either branch anchors on disputeLayout and retries by resubmitting
     * the same item as a changed address.
     */
    override fun showChangedError(retryItem: DisputeItem, isNetworkError: Boolean) {
        if (isNetworkError) {
            showRetryableError(binding.disputeLayout, retry = {
                retryChangedAfterNetworkError(retryItem)
            })
        } else {
            showRetryableOffline(binding.disputeLayout, retry = {
                retryChangedAfterError(retryItem)
            })
        }
    }

    /**
     * Same branching as showChangedError, with retries going back through submitPreviousAddress.
     */
    override fun showPreviousError(retryItem: DisputeItem, isNetworkError: Boolean) {
        if (isNetworkError) {
            showRetryableError(binding.disputeLayout, retry = {
                retryPreviousAfterNetworkError(retryItem)
            })
        } else {
            showRetryableOffline(binding.disputeLayout, retry = {
                retryPreviousAfterError(retryItem)
            })
        }
    }

    /**
     * Same branching as showChangedError, with retries going back through submitDispute.
     */
    override fun showDisputeError(retryItem: DisputeItem, isNetworkError: Boolean) {
        if (isNetworkError) {
            showRetryableError(binding.disputeLayout, retry = {
                retryDisputeAfterNetworkError(retryItem)
            })
        } else {
            showRetryableOffline(binding.disputeLayout, retry = {
                retryDisputeAfterError(retryItem)
            })
        }
    }

    /**
     * Each pair of retry helpers calls the same presenter method, so a retry shows the matching
     * loader again and any new failure comes back through the same error method.
     */
    private fun retryChangedAfterError(disputeItem: DisputeItem) = presenter.submitChangedAddress(disputeItem)

    private fun retryChangedAfterNetworkError(disputeItem: DisputeItem) = presenter.submitChangedAddress(disputeItem)

    private fun retryPreviousAfterError(disputeItem: DisputeItem) = presenter.submitPreviousAddress(disputeItem)

    private fun retryPreviousAfterNetworkError(disputeItem: DisputeItem) = presenter.submitPreviousAddress(disputeItem)

    private fun retryDisputeAfterError(disputeItem: DisputeItem) = presenter.submitDispute(disputeItem)

    private fun retryDisputeAfterNetworkError(disputeItem: DisputeItem) = presenter.submitDispute(disputeItem)

    /**
     * Called by the presenter on success with the result's url and body passed on unchanged; the
     * sheet then closes.
     */
    override fun navigateToUrl(url: String, body: String) {
        AppComponent.getNavigator(this).navigate(DisputeWebView(url, body))
        dismiss()
    }
}
