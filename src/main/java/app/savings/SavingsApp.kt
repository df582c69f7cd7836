/*
 * Composable root that hands app state and the back-tap callback to SavingsNavHost.
 */
package app.savings

import androidx.compose.runtime.Composable
import app.savings.navigation.AppState
import app.savings.navigation.SavingsNavHost

@Composable
fun SavingsApp(appState: AppState, onBackTap: () -> Unit) {
    SavingsNavHost(appState, onBackTap)
}
