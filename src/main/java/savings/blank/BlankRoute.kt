/*
 * Provides an empty screen, a full-size Spacer painted with the theme background colour, and
 * registers it in a navigation graph under the savings blank route id.
 */
package savings.blank

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.savings.navigation.SavingsNavRoutes

@Composable
fun BlankRouteScreen() = Spacer(
    Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background)
)

fun NavGraphBuilder.addBlankRouteContent() {
    composable(SavingsNavRoutes.BlankRoute.routeId) {
        BlankRouteScreen()
    }
}
