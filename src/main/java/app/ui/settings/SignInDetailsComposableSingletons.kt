/*
 * Holds ready-made composable lambdas that show the sign-in details screen in two fixed biometrics
 * states, plus single Text elements read from string resources. Each public val wraps a private
 * content function, so every read of that val returns the same lambda instance. All screen
 * callbacks are empty functions, so taps and toggles change nothing.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

/**
 * Fixed-state content for [SignInDetailsScreen] with no-op callbacks.
 * */
internal object SignInDetailsComposableSingletons {
    /**
     * Biometrics are shown as available and switched on, with an empty dialog body.
     */
    @Composable
    private fun ToggleOnContent() = SignInDetailsScreen(
        onAccountSettingsClick = ::noopClickOne,
        onDeleteAccountClick = ::noopClickTwo,
        biometricsAvailable = true,
        biometricsChecked = true,
        onBiometricsToggle = ::noopToggle,
        deleteAccountDialogBody = "",
        onDeleteAccountConfirmed = ::noopClickThree,
        onBackTap = ::noopClickFour
    )

    @Composable
    private fun ToggleOffContent() = SignInDetailsScreen(
        onAccountSettingsClick = ::noopClickFive,
        onDeleteAccountClick = ::noopClickSix,
        biometricsAvailable = false,
        biometricsChecked = false,
        onBiometricsToggle = ::noopToggleTwo,
        deleteAccountDialogBody = "",
        onDeleteAccountConfirmed = ::noopClickSeven,
        onBackTap = ::noopClickEight
    )

    @Composable
    private fun TextContent() = Text(
        text = stringResource(ResourceIds.textContent)
    )

    private fun noopClickOne() {}

    private fun noopClickTwo() {}

    private fun noopClickThree() {}

    private fun noopClickFour() {}

    private fun noopClickFive() {}

    private fun noopClickSix() {}

    private fun noopClickSeven() {}

    private fun noopClickEight() {}

    /**
     * Takes the switch value only to match the toggle callback's shape, then discards it.
     */
    private fun noopToggle(isEnabled: Boolean) {}
    private fun noopToggleTwo(isEnabled: Boolean) {}

    /**
     * The RowScope receiver lets this lambda and the next fill slots whose content runs inside a
     * row.
     */
    @Composable
    private fun RowScope.TextButtonIconContent() = Text(
        text = stringResource(ResourceIds.textButtonIcon)
    )

    @Composable
    private fun RowScope.TextButtonTextContent() = Text(
        text = stringResource(ResourceIds.textButtonText)
    )

    val textContentLambda: @Composable () -> Unit = { TextContent() }

    val textButtonIconLambda: @Composable RowScope.() -> Unit = { TextButtonIconContent() }
    val textButtonTextLambda: @Composable RowScope.() -> Unit = { TextButtonTextContent() }

    val toggleOnLambda: @Composable () -> Unit = { ToggleOnContent() }
    val toggleOffLambda: @Composable () -> Unit = { ToggleOffContent() }
}
