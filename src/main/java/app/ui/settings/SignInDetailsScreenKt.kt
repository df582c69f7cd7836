/*
 * Renders a settings screen with email and password rows, an optional biometrics switch and its
 * description, and a delete-account button that opens a confirmation dialog. SignInDetailsScreen
 * owns one remembered Boolean for the dialog and passes it through SignInDetailsContent to
 * SignInDetailsBody. The body sets it true, and the dialog's confirm and dismiss handlers set it
 * false. All other data arrives as caller parameters, and a biometrics toggle is reported upward
 * through a callback rather than stored here.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.resources.StringResources as ResourceStrings
import app.resources2.ResourceIds2
import app.theme2.AppTheme
import app.theme2.AppTypography
import app.ui.composables.ActionButton
import welbevan.MenuItem
import welbevan.MenuSwitchItem
import welbevan.SettingsMenuTopBar

/**
 * Wraps the content in AppTheme and renames parameters on the way down. biometricsAvailable
 * becomes emailVerified and gates the biometrics row and description. onAccountSettingsClick fires
 * from the email row, onDeleteAccountClick from the password row, and onDeleteAccountConfirmed
 * runs only from the dialog's confirm button.
 */
@Composable
public fun SignInDetailsScreen(
  onAccountSettingsClick: () -> Unit,
  onDeleteAccountClick: () -> Unit,
  biometricsAvailable: Boolean,
  biometricsChecked: Boolean,
  onBiometricsToggle: (Boolean) -> Unit,
  deleteAccountDialogBody: String,
  onDeleteAccountConfirmed: () -> Unit,
  onBackTap: () -> Unit,
) {
  // Held with remember, so the open flag survives recomposition but is lost when this composable
  // leaves the composition, which makes the dialog start closed again.
  val deleteDialogShown = remember { mutableStateOf(false) }
  AppTheme {
    SignInDetailsContent(
      deleteAccountAlertMessage = deleteAccountDialogBody,
      onDeleteAccountClicked = onDeleteAccountConfirmed,
      deleteDialogShown = deleteDialogShown,
      onBackTap = onBackTap,
      emailVerified = biometricsAvailable,
      onEmailClicked = onAccountSettingsClick,
      onPasswordClicked = onDeleteAccountClick,
      biometricsEnabled = biometricsChecked,
      onBiometricsToggled = onBiometricsToggle,
    )
  }
}

@Composable
private fun SignInDetailsContent(
  deleteAccountAlertMessage: String,
  onDeleteAccountClicked: () -> Unit,
  deleteDialogShown: MutableState<Boolean>,
  onBackTap: () -> Unit,
  emailVerified: Boolean,
  onEmailClicked: () -> Unit,
  onPasswordClicked: () -> Unit,
  biometricsEnabled: Boolean,
  onBiometricsToggled: (Boolean) -> Unit,
) {
  // The dialog is composed only while the flag is true, and AlertDialog draws in its own window
  // above the Scaffold that follows.
  if (deleteDialogShown.value) {
    DeleteAccountAlertDialog(
      bodyText = deleteAccountAlertMessage,
      onDismiss = remember { { deleteDialogShown.value = false } },
      onConfirm = remember(onDeleteAccountClicked) {
        {
          // The caller's action runs first, then the dialog closes. This lambda is keyed on
          // onDeleteAccountClicked so a new callback from the caller replaces the stale one. The
          // dismiss lambda needs no key because it only writes to the same state object.
          onDeleteAccountClicked()
          deleteDialogShown.value = false
        }
      }
    )
  }
  // Scaffold passes paddingValues that account for the top bar, and the body applies them before
  // its own 16 dp padding.
  Scaffold(
    topBar = { SignInDetailsTopBar(onBackTap) },
    containerColor = MaterialTheme.colorScheme.background,
    content = { paddingValues ->
      SignInDetailsBody(
        emailVerified,
        onPasswordClicked,
        onEmailClicked,
        biometricsEnabled,
        onBiometricsToggled,
        deleteDialogShown,
        paddingValues
      )
    }
  )
}

@Composable
public fun DeleteAccountAlertDialog(
  bodyText: String,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  // Tapping outside the dialog, pressing back and pressing Cancel all go to onDismiss, so each of
  // them only closes the dialog.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { DeleteAccountConfirmButton(onConfirm) },
    dismissButton = { DeleteAccountCancelButton(onDismiss) },
    title = { DeleteAccountTitle() },
    text = { DeleteAccountMessageText(bodyText) }
  )
}

@Composable
private fun DeleteAccountTitle() {
  Text(text = stringResource(StringResources.deleteAccountTitle))
}

@Composable
private fun DeleteAccountMessageText(bodyText: String) {
  Text(text = bodyText)
}

@Composable
private fun DeleteAccountConfirmButton(
  onConfirm: () -> Unit,
) {
  TextButton(onClick = onConfirm) {
    val text = stringResource(ResourceStrings.delete)
    Text(text = text)
  }
}

@Composable
private fun DeleteAccountCancelButton(
  onDismiss: () -> Unit,
) {
  TextButton(onClick = onDismiss) {
    Text(text = stringResource(ResourceStrings.cancel))
  }
}

@Composable
private fun SignInDetailsTopBar(onBackTap: () -> Unit) {
  // The title comes from ResourceIds2, and back navigation is left entirely to onBackTap.
  SettingsMenuTopBar(
    stringResource(id = ResourceIds2.signInDetailsTitle),
    onBackTap,
  )
}

@Composable
private fun SignInDetailsBody(
  emailVerified: Boolean,
  onPasswordClicked: () -> Unit,
  onEmailClicked: () -> Unit,
  biometricsEnabled: Boolean,
  onBiometricsToggled: (Boolean) -> Unit,
  deleteDialogShown: MutableState<Boolean>,
  paddingValues: PaddingValues
) {

  // Modifier order puts the scaffold insets first, then 16 dp, then fill and scroll, so the
  // scrolling area sits inside both paddings.
  Column(
    modifier = Modifier
      .padding(paddingValues)
      .padding(16.dp)
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
  ) {

    // rounded card holding the menu items
    Column(
      modifier = Modifier
        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
    ) {

      //email button
      MenuItem(
        title = stringResource(id = ResourceIds2.emailLabel),
        onClick = onEmailClicked,
      )

      Divider()

      //password button
      MenuItem(
        title = stringResource(id = ResourceIds2.passwordLabel),
        onClick = onPasswordClicked,
      )

      // The divider and switch appear only when emailVerified, the caller's biometricsAvailable,
      // is true. The switch is always enabled and its checked state comes from the caller, so it
      // moves only after onBiometricsToggled leads to a new biometricsEnabled value.
      if (emailVerified) {
        Divider()

        //use biometrics
        MenuSwitchItem(
          text = stringResource(id = ResourceIds2.useBiometrics),
          switchChecked = biometricsEnabled,
          switchEnabled = true,
          contentDescription = stringResource(id = ResourceIds2.useBiometrics),
          onSwitchChanged = onBiometricsToggled,
        )
      }
    }

    Spacer(modifier = Modifier.height(8.dp))

    //biometrics description
    if (emailVerified) {
      // This uses the same condition as the switch, so the description is shown only together with
      // it.
      Text(
        text = stringResource(id = ResourceIds2.biometricsDescription),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = AppTypography.button
      )
    }

    // After a 16 dp gap, the delete button only opens the dialog. Nothing is deleted until the
    // dialog's confirm button is pressed.
    Spacer(modifier = Modifier.height(16.dp))

    //delete account button
    ActionButton(
      title = stringResource(id = ResourceIds2.deleteAccount),
      onClick = { deleteDialogShown.value = true }
    )
  }
}
