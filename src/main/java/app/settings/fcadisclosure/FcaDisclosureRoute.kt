package app.settings.fcadisclosure

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.fcadisclosure.FcaDisclosureRoute as FcaDisclosureDestination

/**
 * Registers FcaDisclosureDestination on this NavGraphBuilder. Back taps on the screen are passed through to
 * onBackTap.
 */
fun NavGraphBuilder.addFcaDisclosureRoute(onBackTap: () -> Unit) {
    composable<FcaDisclosureDestination>(
        content = {
            FCADisclosureScreen(onBackTap = onBackTap)
        }
    )
}
