/*
 * Hosts the EmailPreferences composable inside an AlertDialog fragment, with the prompt supplied
 * through newInstance. Each button click first reports a positive or negative SimpleInteraction
 * through the service locator, then forwards the prompt value to the dialog's public callback. On
 * resume the dialog becomes non-cancelable and reports the marketing preferences route.
 */
package home2

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.resources2.ServiceLocator
import app.resources2.nullableParcelableArgument
import analytics.CompletionPromptRoutes
import analytics.NegativeActionButton
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import app.analytics3.EmailPreferencesPrompt

class EmailPreferencesDialog : DialogFragment() {
    /**
     * onCreateDialog dereferences this with !!, so an instance made without newInstance throws
     * when its dialog is created.
     */
    private var prompt by nullableParcelableArgument<EmailPreferencesPrompt?>(null)
    /**
     * Plain public fields that the caller sets after newInstance; each runs after the analytics
     * event for its button.
     */
    var onPrimaryClick: (String) -> Unit = {}
    var onSecondaryClick: (String) -> Unit = {}

    companion object {
        fun newInstance(prompt: EmailPreferencesPrompt): EmailPreferencesDialog = EmailPreferencesDialog().apply { this.prompt = prompt }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(requireContext()).setView(
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EmailPreferences(
                        prompt = prompt!!,
                        onPrimaryClick = { button ->
                            ServiceLocator.serviceLocatorOf(this@EmailPreferencesDialog).onNavigate(SimpleInteraction(PositiveActionButton))
                            onPrimaryClick(button)
                        },
                        onSecondaryClick = { button ->
                            ServiceLocator.serviceLocatorOf(this@EmailPreferencesDialog).onNavigate(SimpleInteraction(NegativeActionButton))
                            onSecondaryClick(button)
                        },
                    )
                }
            },
        ).create()
    }

    /**
     * The route is reported on each resume, so returning to the dialog reports it again.
     */
    override fun onResume() {
        super.onResume()
        // Reset on each resume, so back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        ServiceLocator.serviceLocatorOf(this).onUrl(CompletionPromptRoutes.marketingPreferencesPrompt)
    }
}
