/*
 * Shows the result of a push notification reconsent attempt as a non-cancelable dialog fragment.
 * newInstance stores a success flag, and onCreateDialog picks the success or error composable from
 * it. Both render the shared ReconsentDialog layout with their own icon, title and body resources,
 * the same button text and a distinct tracking route. ReconsentDialog reports that route through
 * the customer support service it gets from the composition. Tapping the button logs a positive
 * interaction through AppComponent analytics and then runs the confirm callback, which stays a
 * no-op until setOnConfirm is called.
 */
package home2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables.OnResume
import app.ui.composables.bodyText
import app.ui.composables.primaryButton
import app.ui.composables.titleText
import app.resources2.ColorResourceIds
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.resources2.composeServiceLocator
import analytics.CompletionPromptRoutes
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.resources2.booleanArgument
import com.dalmefen.phoenix.AppComponent

/**
 * Failure variant: error icon and texts, reported under the failure route.
 */
@Composable
private fun ConsentError(onClick: () -> Unit = {}) {
    ReconsentDialog(
        DrawableResourceIds.consentError,
        ResourceIds2.consentErrorTitle,
        ResourceIds2.consentErrorBody,
        ResourceIds2.consentButton,
        onClick,
        CompletionPromptRoutes.completionPromptFailure,
    )
}

/**
 * Success variant: the same button text as the error variant, but its own icon, texts and success
 * route.
 */
@Composable
private fun ConsentSuccess(onClick: () -> Unit = {}) {
    ReconsentDialog(
        DrawableResourceIds.consentSuccess,
        ResourceIds2.consentSuccessTitle,
        ResourceIds2.consentSuccessBody,
        ResourceIds2.consentButton,
        onClick,
        CompletionPromptRoutes.completionPromptSuccess,
    )
}

@Composable
private fun ReconsentDialog(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes buttonRes: Int,
    onClick: () -> Unit,
    trackingName: String,
) {
    // composeServiceLocator may return null and customerSupport is reached by safe calls, so
    // without a locator the layout still renders but reports no route.
    val customerSupport = composeServiceLocator()?.customerSupport

    // Reporting is wrapped in OnResume rather than called directly in the composable body, which
    // would run again on every recomposition.
    OnResume { customerSupport?.onUrl(trackingName) }

    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(iconRes), null, Modifier.testTag("reconsentPushIcon"))
        Spacer(Modifier.height(16.dp))

        titleText(Modifier.testTag("reconsentPushTitle"), stringResource(titleRes), TextAlign.Center, colorResource(ColorResourceIds.title))
        Spacer(Modifier.height(16.dp))

        bodyText(Modifier.testTag("reconsentPushBody"), colorResource(ColorResourceIds.body), TextAlign.Center, text = stringResource(bodyRes))
        Spacer(Modifier.height(32.dp))

        primaryButton(Modifier.testTag("reconsentPushButton").fillMaxWidth(), stringResource(buttonRes), onClick = onClick)
    }
}

class PushReconsentDialog : DialogFragment() {

    /**
     * Defaults to false, so an instance made without newInstance shows the error variant.
     */
    private var success by booleanArgument(false)
    /**
     * A function reference to noOp keeps this non-null. Being private, it changes only through
     * setOnConfirm.
     */
    private var onConfirm: () -> Unit = ::noOp

    companion object {
        fun newInstance(success: Boolean): PushReconsentDialog {
            return PushReconsentDialog().apply {
                this.success = success
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(requireContext()).setView(
            ComposeView(
            requireContext()
        ).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // success is read inside setContent, so the variant is chosen when the composition
                // runs.
                if (success) {
                    ConsentSuccess {
                        onPositiveButtonTapped()
                    }
                } else {
                    ConsentError {
                        onPositiveButtonTapped()
                    }
                }
            }
        }).create()
    }

    /**
     * The same handler serves both variants, so success and error taps log the same
     * PositiveActionButton event, and it is logged before onConfirm runs.
     */
    private fun onPositiveButtonTapped() {
        AppComponent.accessors.analytics(this)
            .onNavigate(SimpleInteraction(PositiveActionButton))
        onConfirm()
    }

    fun setOnConfirm(r: () -> Unit) {
        this.onConfirm = r
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume, so back presses and outside touches do not dismiss the dialog. No
        // route is reported here because ReconsentDialog does that from the composition.
        isCancelable = false
    }

    private fun noOp() {}
}
