/*
 * Shows the cookie consent prompt as a Material bottom sheet that opens fully expanded and cannot
 * be cancelled or swiped away, forwarding taps to a CookieConsentPresenter. onViewCreated builds
 * the presenter and wires the buttons once, and each onResume then tells the presenter the view is
 * shown. When the presenter reports completion, the callback, if set, runs and the sheet dismisses
 * itself. The companion decides whether to show it by looking up a child fragment tagged
 * "cookieconsentBottomDialog".
 */
package cookieconsent

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.platform.UuidGeneratorService
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragCookieConsentDialogBinding
import com.dalmefen.phoenix.setLinkClickHandler

class CookieConsentBottomSheet : BaseBottomSheetFragment() {

    private val binding by viewBinding(FragCookieConsentDialogBinding::bind)
    private lateinit var presenter: CookieConsentPresenter

    /**
     * Must be assigned before onViewCreated, which passes it to the presenter.
     */
    lateinit var uuidGeneratorService: UuidGeneratorService

    private var consentCompleteCallback: (() -> Unit)? = null

    private fun onConsentComplete() {
        consentCompleteCallback?.invoke()
        dismiss()
    }

    /**
     * Runs from the show listener, once the sheet container exists, and the !! throws if it is
     * missing. Expanded plus non-hideable keeps the sheet fully open against swipes.
     */
    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        val bottomSheet: View = bottomSheetDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.onAcceptClicked()
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.onDeclineClicked()
    }

    private fun onPolicyLinkClick(clickText: String, linkAction: String) {
        // Only the policy link text opens the policy page
        if (clickText.trim() == "cookie policy") {
            presenter.onPolicyClicked()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is configured on show because its container view is looked up from the showing
        // dialog.
        val dialog = BottomSheetDialog(requireContext(), R.style.CookieConsentBottomSheet)
        dialog.setOnShowListener { configureBottomSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.frag_cookie_consent_dialog, container, false)

    override fun onResume() {
        super.onResume()
        // presenter is set in onViewCreated, which runs before onResume; with a pending state this
        // dismisses the sheet at once.
        presenter.onViewShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press or outside tap.
        isCancelable = false
        val analyticsService = AppComponent.accessors.getCustomerSupport(this)
        val cookieConsentAppService = AppComponent.accessors.getWebView(this)
        val navigationService = AppComponent.accessors.getNetworkClient(this)
        val cookieConsentWebTitle = getString(R.string.cookieConsentFragmentWebTitle)
        presenter = CookieConsentPresenter(
            analyticsService,
            cookieConsentAppService,
            navigationService,
            cookieConsentWebTitle,
            ::onConsentComplete,
            uuidGeneratorService,
        )
        binding.apply {
            binding.cookieConsentPromptPrimary.setOneShotClickListener (this@CookieConsentBottomSheet::onPrimaryButtonClick)
            cookieConsentPromptSecondary.setOneShotClickListener (this@CookieConsentBottomSheet::onSecondaryButtonClick)
            cookieConsentPromptTitle.setLinkClickHandler(this@CookieConsentBottomSheet::onPolicyLinkClick)
        }
    }

    companion object {
        /**
         * True when no child fragment carries the tag, so the sheet must be added to the child
         * fragment manager under that exact tag for repeat shows to be caught.
         */
        fun isDialogNotShown(fragment: Fragment): Boolean {
            val existingDialog = fragment.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog")

            return existingDialog == null
        }

        /** The same as [isDialogNotShown]: the sheet may be shown. */
        fun shouldShow(fragment: Fragment): Boolean = isDialogNotShown(fragment)
    }
}
