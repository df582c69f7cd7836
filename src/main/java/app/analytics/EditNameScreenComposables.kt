/*
 * Holds composable lambdas as object properties. Three public lambdas call private functions that
 * render one string resource each in overline typography. A fourth, private lambda renders the
 * full EditNameScreen with fixed values.
 */
package app.analytics

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds2
import app.theme2.Typography
import androidx.compose.material3.SnackbarHostState

object EditNameScreenComposables {

    /**
     * Each property is created once with the object, so callers reuse the same lambda instance
     * every time.
     */
    val paragraphIconLambda: @Composable () -> Unit = { renderParagraphIcon() }
    val labelIconLambda: @Composable () -> Unit = { renderLabelIcon() }
    val salutationIconLambda: @Composable () -> Unit = { renderSalutationIcon() }
    /**
     * Private, so only code inside this object can use this lambda.
     */
    private val salutationDropdownLambda: @Composable () -> Unit = { renderSalutationDropdown() }

    @Composable
    private fun renderSalutationIcon() {
        Text(stringResource(ResourceIds2.salutationText), style = Typography.overline)
    }

    @Composable
    private fun renderLabelIcon() {
        Text(stringResource(ResourceIds2.labelText), style = Typography.overline)
    }

    // Renders the screen with fixed sample data and no-op callbacks.
    @Composable
    private fun renderSalutationDropdown() {
        val salutationOptions = listOf("Mr", "Mrs", "Miss", "Ms", "Dr")
        val snackbarHostState = SnackbarHostState()
        // selectedTitle "Mr" is in salutationOptions, and every callback ignores its input, so
        // edits and taps never change the displayed values.
        EditNameScreen(
            uiState = NameUpdateState.Idle,
            showSuccessDialog = false,
            selectedTitle = "Mr",
            firstName = "Walter",
            lastName = "White",
            titles = salutationOptions,
            isSaveEnabled = true,
            snackBarHostState = snackbarHostState,
            onBackTapped = { Unit },
            onTitleChanged = { Unit },
            onFirstNameChanged = { Unit },
            onLastNameChanged = { Unit },
            onSaveClicked = { Unit },
            onSuccessDialogDismissed = { Unit }
        )
    }

    @Composable
    private fun renderParagraphIcon() {
        Text(stringResource(ResourceIds2.paragraphText), style = Typography.overline)
    }
}
