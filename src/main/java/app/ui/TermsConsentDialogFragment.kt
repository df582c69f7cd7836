/*
 * Shows a terms-consent dialog whose accept button submits termsVersion through the cache manager
 * and whose continue button opens the terms page. The response comes back in a callback and goes
 * to onAcceptResult. That method either hands a consent id to one of two listeners and dismisses,
 * or shows an error text. A response that arrives while the fragment is not resumed is parked in
 * pendingAcceptResponse and replayed from onResume, after setupDialogButtons has rebuilt the
 * button listeners.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.isNotBlankText
import com.dalmefen.phoenix.runIfResumed
import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse
import com.dalmefen.phoenix.ui.ProgressButton
import analytics.CompletionPromptRoutes
import app.navigation.NavigationEvent
import app.platform.UuidGeneratorService
import app.resources2.R
import app.resources2.intArgument
import app.resources2.stringArgument
import app.terms.AcceptedResponse
import app.terms.ConsentAcceptedResponse
import app.terms.DeclinedResponse
import app.ui2.setOneShotClickListener
import app.webview.TermsPage
import javax.inject.Inject

class TermsConsentDialogFragment : HiltScreenFragment() {

    @Inject
    lateinit var uuidGeneratorService: UuidGeneratorService

    /**
     * Both values are read from the fragment arguments, and newInstance is the only place in this
     * class that writes them.
     */
    private var termsVersion by intArgument(-1)
    private var consentIdStored by stringArgument("")
    /**
     * These are plain fields, not arguments, so a recreated fragment has both set to null until
     * the host calls the setters again. Because they are invoked with ?., a missing listener skips
     * only the call and the dialog still dismisses.
     */
    private var onAcceptedCallback: ((consentId: String) -> Unit)? = null
    private var onConsentStoredCallback: ((consentIdStored: String) -> Unit)? = null
    /**
     * Holds a response that arrived while the fragment was not resumed, and is cleared before
     * handling so that each response is handled once.
     */
    private var pendingAcceptResponse: AcceptTermsAndConditionsResponse? = null

    companion object {
        fun newInstance(termsVersion: Int, consentIdStored: String) = TermsConsentDialogFragment().apply {
            this.termsVersion = termsVersion
            this.consentIdStored = consentIdStored
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setView(R.layout.fragment_dialog_fragment_terms_consent)
            .create()
    }

    override fun onResume() {
        super.onResume()
        setupDialogButtons()
        // Replays a parked response using views looked up from the current dialog rather than the
        // views captured when the request started.
        pendingAcceptResponse?.let { response ->
            pendingAcceptResponse = null
            val dialog = requireDialog()
            onAcceptResult(
                dialog.requireViewById(R.id.acceptButton),
                response,
                dialog.requireViewById(R.id.error)
            )
        }
        AppComponent.accessors.getAnalyticsTracker(this).onUrl(CompletionPromptRoutes.acceptTermsUpdate)
    }

    private fun setupDialogButtons() {
        val dialog = requireDialog()
        // Within this class the dialog closes only through the dismiss calls in onAcceptResult.
        dialog.setCancelable(false)
        val btnContinue: View = dialog.requireViewById(R.id.continueButton)
        btnContinue.setOneShotClickListener(this::onLinkClicked)
        val errorTextView = dialog.requireViewById<TextView>(R.id.error)
        val acceptButton = dialog.requireViewById<ProgressButton>(R.id.acceptButton)
        acceptButton.setOnClickListener { acceptTerms(acceptButton, errorTextView) }
    }

    private fun onLinkClicked(view: View) {
        val navigationService = AppComponent.accessors.getNavigationService(this)
        navigationService.navigate(
            NavigationEvent(
                TermsPage(
                    title = getString(R.string.title_login_terms_and_conditions),
                    urlSessionId = uuidGeneratorService.generateUuid(),
                )
            )
        )
    }

    private fun acceptTerms(acceptButton: ProgressButton, errorTextView: TextView) {
        // Locks the button while the request is outstanding, and onAcceptResult unlocks it for
        // every response, including the ones that end in an error.
        acceptButton.showProgress()
        acceptButton.disable()
        AppComponent.accessors.getCacheManager(this)
            .subscribeTo(termsVersion) { response: AcceptTermsAndConditionsResponse ->
                pendingAcceptResponse = response
                // The response is stored before this block, so if the block does not run and clear
                // it, it stays set and onResume delivers it later.
                runIfResumed {
                    pendingAcceptResponse = null
                    onAcceptResult(acceptButton, response, errorTextView)
                }
            }
    }

    private fun onAcceptResult(
        acceptButton: ProgressButton,
        response: AcceptTermsAndConditionsResponse,
        errorTextView: TextView
    ) {
        acceptButton.hideProgress()
        acceptButton.enable()
        when (response) {
            is ConsentAcceptedResponse -> {
                onAcceptedCallback?.invoke(response.consentId)
                dismiss()
            }
            is DeclinedResponse -> if (consentIdStored.isNotBlankText()) {
                onConsentStoredCallback?.invoke(consentIdStored)
                dismiss()
            } else {
                showError(errorTextView, R.string.tandc_update_audit_trail_error)
            }
            is AcceptedResponse -> {
                if (consentIdStored.isNotBlankText()) {
                    onConsentStoredCallback?.invoke(consentIdStored)
                    dismiss()
                } else {
                    showError(errorTextView, R.string.cache_failed_to_accept_toast)
                }
            }
        }
    }

    private fun showError(errorTextView: TextView, @StringRes errorStringRes: Int) {
        errorTextView.visibility = View.VISIBLE
        errorTextView.text = getText(errorStringRes)
    }

    fun setOnAcceptedListener(listener: (consentId: String) -> Unit) {
        onAcceptedCallback = listener
    }

    fun setOnConsentStoredListener(listener: (consentId: String) -> Unit) {
        onConsentStoredCallback = listener
    }
}
