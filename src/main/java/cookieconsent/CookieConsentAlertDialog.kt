/*
 * Shows the cookie consent prompt as a non-cancelable AlertDialog and forwards its taps to a
 * CookieConsentPresenter. Each resume builds the presenter, wires the views and then tells the
 * presenter the view is shown. When the presenter reports completion, the optional callback runs
 * and the dialog dismisses itself.
 */
package cookieconsent

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.platform.UuidGeneratorService
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.setLinkClickHandler

class CookieConsentAlertDialog : BaseAlertFragment() {

    private lateinit var presenter: CookieConsentPresenter

    /**
     * Must be assigned before the first resume, because setupDialogViews passes it to the
     * presenter and reading an unset lateinit throws.
     */
    lateinit var uuidGeneratorService: UuidGeneratorService

    private var consentCompleteCallback: (() -> Unit)? = null

    fun setConsentCallback(callback: (() -> Unit)?) {
        consentCompleteCallback = callback
    }

    /**
     * Runs on every resume, so each resume creates a new presenter and replaces the listeners on
     * the same views.
     */
    private fun setupDialogViews() {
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

        // Views are found on the dialog because onCreateDialog puts the layout there, and by
        // onResume the dialog holds it.
        requireDialog().apply {
            setCancelable(false)
            requireViewById<View>(R.id.cookieConsentPromptPrimary).setOneShotClickListener(this@CookieConsentAlertDialog::onPrimaryButtonClick)
            requireViewById<View>(R.id.cookieConsentPromptSecondary).setOneShotClickListener(this@CookieConsentAlertDialog::onSecondaryButtonClick)
            requireViewById<TextView>(R.id.cookieConsentPromptTitle).setLinkClickHandler(this@CookieConsentAlertDialog::onPolicyLinkClick)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.onAcceptClicked()
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.onDeclineClicked()
    }

    /**
     * The match is trimmed but case-sensitive: " cookie policy " opens the page, while "Cookie
     * Policy" does nothing.
     */
    private fun onPolicyLinkClick(clickText: String, linkAction: String) {
        // Only the policy link text opens the policy page
        if (clickText.trim() == "cookie policy") {
            presenter.onPolicyClicked()
        }
    }

    /**
     * Given to the presenter as its completion hook; the callback, if set, runs before dismiss.
     */
    private fun onConsentComplete() {
        consentCompleteCallback?.invoke()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context)
            .setView(R.layout.frag_cookie_consent_dialog)
            .create()

    override fun onResume() {
        super.onResume()
        setupDialogViews()
        presenter.onViewShown()
    }

    companion object
}
