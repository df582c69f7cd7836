/*
 * Renders the linked address details screen as a themed scaffold with a top bar, a snackbar host
 * and a body chosen from LinkedAddressUiState. The back action in the top bar calls onBackTapped.
 * The caller owns the ui state and the SnackbarHostState, so this code only reads them, and
 * showing messages or reloading happens elsewhere. While loading, the body shows an indicator. On
 * success it lists the from, to and most recent source rows, then the two confirmation dates only
 * when they are present.
 */
package app.creditreport.linkedaddress

import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import app.ui.composables.LoadingIndicator
import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents
import app.resources2.ResourceIds2
import theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun LinkedAddressDetailsScreen(
    uiState: LinkedAddressUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit,
) {
    AppTheme {
        // The theme wraps the whole scaffold, so the top bar, the snackbar and the content all
        // draw inside it.
        ScreenScaffold(onBackTapped, snackBarHostState, uiState)
    }
}

@Composable
private fun ScreenScaffold(
    onBackTapped: () -> Unit,
    snackBarHostState: SnackbarHostState,
    uiState: LinkedAddressUiState,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(onBackTapped) },
        snackbarHost = { SnackbarHostContent(snackBarHostState) },
    ) { paddingValues ->
        DetailsContent(uiState, paddingValues)
    }
}

@Composable
private fun TopBar(onBackTapped: () -> Unit) {
    FullCreditReportTopBar(stringResource(ResourceIds2.linked_address_details_title), onBackTapped)
}

@Composable
private fun SnackbarHostContent(snackBarHostState: SnackbarHostState) {
    SnackbarHost(snackBarHostState)
}

@Composable
private fun DetailsContent(
    uiState: LinkedAddressUiState,
    paddingValues: PaddingValues,
) {
    // Both paddings add up: the 24dp side margin comes first and the scaffold's paddingValues are
    // applied inside it, so the content clears the top bar and keeps its own margins.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(paddingValues),
    ) {
        // The sealed class has only these two states, so the body is either the indicator or the
        // full list of rows.
        when (uiState) {
            is LinkedAddressUiState.Loading -> LoadingIndicator()
            is LinkedAddressUiState.Success -> {
                val details = uiState.addressDetails

                // The from, to and source rows are always shown, even when their text is empty.
                textAndContents(
                    label = stringResource(ResourceIds2.linked_address_from),
                    text = details.addressFrom,
                )
                textAndContents(
                    label = stringResource(ResourceIds2.linked_address_to),
                    text = details.addressTo,
                )
                textAndContents(
                    label = stringResource(ResourceIds2.linked_address_most_recent_source),
                    text = details.mostRecentSource,
                )

                // An empty string leaves this row out, so formatShortDate is only called with a
                // non-empty date.
                if (details.earliestConfirmationOn.isNotEmpty()) {
                    textAndContents(
                        label = stringResource(ResourceIds2.linked_address_earliest_confirmation),
                        text =
                            PhoenixDateFormat.formatShortDate(
                                date = details.earliestConfirmationOn,
                                withDay = true,
                            ),
                    )
                }

                // Same rule as the earliest date: an empty value hides the row instead of being
                // formatted.
                if (details.lastConfirmationOn.isNotEmpty()) {
                    textAndContents(
                        label = stringResource(ResourceIds2.linked_address_last_confirmation),
                        text =
                            PhoenixDateFormat.formatShortDate(
                                date = details.lastConfirmationOn,
                                withDay = true,
                            ),
                    )
                }
            }
        }
    }
}
