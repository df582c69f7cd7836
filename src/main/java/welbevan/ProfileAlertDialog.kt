/*
 * Builds the logout confirmation by passing both callbacks and three localized strings to
 * showAlertDialog.
 */
package welbevan

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.composables.showAlertDialog

/**
 * All the text comes from string resources, so only the two callbacks change between call sites.
 */
@Composable
fun SettingsLogoutAlertDialog(
    onAlertConfirmation: () -> Unit,
    onAlertDismissed: () -> Unit,
) = showAlertDialog(
    onConfirm = onAlertConfirmation,
    onDismiss = onAlertDismissed,
    title = stringResource(R.string.logout_alert_title),
    confirmText = stringResource(R.string.logout_alert_confirm),
    dismissText = stringResource(R.string.logout_alert_dismiss),
)
