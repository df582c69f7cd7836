/*
 * Draws the Other Name Details screen from a ValneZoUiState. A themed Scaffold holds a top bar
 * with the back action, the snackbar host shared with the route, and a padded column whose body
 * depends on the state. Loading shows only a progress indicator, and Success lists labelled values
 * from the mapped details.
 */
package valneZo

import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.LoadingIndicator
import app.resources2.ResourceIds2
import theme.AppTheme

@Composable
fun ValneZoScreen(
    uiState: ValneZoUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit,
) {
    // AppTheme wraps the whole Scaffold, so the top bar, snackbars and rows all take its styling.
    AppTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxWidth(),
            topBar = {
                FullCreditReportTopBar(
                    title = stringResource(ResourceIds2.other_name),
                    onBackTapped = onBackTapped,
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Branches on the sealed state; Success has no separate empty case, so a
                    // loaded record always shows at least the first two rows.
                    when (uiState) {
                        is ValneZoUiState.Loading -> {
                            // There is no error branch here: a failed load leaves the state as it
                            // was, so the indicator keeps showing while the error appears in the
                            // snackbar host.
                            LoadingIndicator()
                        }

                        is ValneZoUiState.Success -> {
                            val valneZo = uiState.valneZo
                            // The rows for the title and first_name labels are shown even when
                            // firstValue or secondValue is empty, unlike the two rows below.
                            textAndContents(
                                text = stringResource(ResourceIds2.title),
                                contents = valneZo.firstValue,
                            )
                            textAndContents(
                                text = stringResource(ResourceIds2.first_name),
                                contents = valneZo.secondValue,
                            )
                            // Optional rows: with thirdValue "" and fourthValue "Ray", only the
                            // last_name row is added after the first two.
                            if (valneZo.thirdValue.isNotEmpty()) {
                                textAndContents(
                                    text = stringResource(ResourceIds2.middle_name),
                                    contents = valneZo.thirdValue,
                                )
                            }
                            if (valneZo.fourthValue.isNotEmpty()) {
                                textAndContents(
                                    text = stringResource(ResourceIds2.last_name),
                                    contents = valneZo.fourthValue,
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}
