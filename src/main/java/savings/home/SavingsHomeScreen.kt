/*
 * Draws the savings home page from a single state value. A full-screen box with the theme
 * background holds a centred column, and the state variant decides the column's child. Both
 * failure views get the same retry callback.
 */
package savings.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.composables.LoadingIndicator
import app.ui.composables.NetworkError
import app.ui.composables.ServiceError
import theme.MaterialTheme

@Composable
fun SavingsHomeScreen(
    uiState: SavingsHomeUiState,
    onRetry: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The when covers all four state variants. Loading shows LoadingIndicator, and each
            // failure state shows its matching error view wired to onRetry.
            when (uiState) {
                is SavingsHomeUiState.Loading -> LoadingIndicator()
                is SavingsHomeUiState.NetworkFailure -> NetworkError(onRetry = onRetry)
                is SavingsHomeUiState.ServiceFailure -> ServiceError(onRetry = onRetry)
                is SavingsHomeUiState.Content -> {}
            }
        }
    }
}
