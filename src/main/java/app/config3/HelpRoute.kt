/*
 * Registers the help screen as a navigation destination under SettingsNavRoute.HelpRoute. The
 * composable gets a Hilt view model, reports a screen view through AnalyticsScreen, then draws
 * HelpScreen with some callbacks from the caller and some from the view model.
 */
package app.config3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.AnalyticsScreen
import settings.navigation.SettingsNavRoute

@Composable
public fun HelpRoute(
    viewModel: HelpViewModel = hiltViewModel(),
    onBackTap: () -> Unit,
    onCreditFaqTap: () -> Unit
) {
    AnalyticsScreen(action = viewModel::trackScreenView)

    HelpScreen(
        onBackTap = onBackTap,
        onContactUsTap = viewModel::openCreditFaq,
        onCreditFaqTap = onCreditFaqTap
    )
}

//region Navigation

public fun NavGraphBuilder.profileHelpRoute(
    onBackTap: () -> Unit,
    onCreditFaqTap: () -> Unit
) {
    composable<SettingsNavRoute.HelpRoute> {
        // No view model is passed here, so the default hiltViewModel() scopes it to this
        // back-stack entry.
        HelpRoute(
            onBackTap = onBackTap,
            onCreditFaqTap = onCreditFaqTap
        )
    }
}
