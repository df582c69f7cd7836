/*
 * Draws the details screen as a themed scaffold with a titled top bar wired to the back action, a
 * snackbar host, and a column whose content depends on the UI state. While loading, the column
 * shows an indicator. On success it lists each detail field as a labelled row and skips empty
 * fields. The two confirmation dates are shown through the short date formatter.
 */
package app.wellatro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import app.ui.composables.LoadingIndicator
import app.resources2.ResourceIds2
import app.theme2.AppTheme
import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents

@Composable
fun WellaTroDetailsScreen(
    uiState: WellaTroDetailsUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit
) {
    AppTheme {
        // The column applies its own 24dp horizontal padding and then the scaffold's padding
        // values, so its content sits clear of the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FullCreditReportTopBar(
                    title = stringResource(ResourceIds2.wellaTroDetailsTitle),
                    onBackTapped = onBackTapped
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Loading shows only the indicator. Success draws up to four labelled rows in a
                // fixed order: name, source, confirmed-on, then last-confirmed-on.
                when (uiState) {
                    is WellaTroDetailsUiState.Loading -> LoadingIndicator()
                    is WellaTroDetailsUiState.Success -> {
                        val wellaTroDetail = uiState.wellaTroDetail
                        // An empty field produces no row rather than a blank value. For example, a
                        // non-empty name with an empty source gives a name row and no source row.
                        if (wellaTroDetail.name.isNotEmpty()) {
                            textAndContents(
                                title = stringResource(ResourceIds2.wellaTroNameLabel),
                                content = wellaTroDetail.name
                            )
                        }
                        if (wellaTroDetail.source.isNotEmpty()) {
                            textAndContents(
                                title = stringResource(ResourceIds2.wellaTroSourceLabel),
                                content = wellaTroDetail.source
                            )
                        }
                        // The date string reaches formatShortDate only when it is non-empty, so
                        // the formatter is never called with an empty confirmedOn.
                        if (wellaTroDetail.confirmedOn.isNotEmpty()) {
                            textAndContents(
                                title = stringResource(ResourceIds2.wellaTroConfirmedOnLabel),
                                content = PhoenixDateFormat.formatShortDate(
                                    date = wellaTroDetail.confirmedOn,
                                    true
                                )
                            )
                        }
                        // Follows the same rule as the confirmed-on row: there is no row and no
                        // formatting call when lastConfirmedOn is empty.
                        if (wellaTroDetail.lastConfirmedOn.isNotEmpty()) {
                            textAndContents(
                                title = stringResource(ResourceIds2.wellaTroLastConfirmedOnLabel),
                                content = PhoenixDateFormat.formatShortDate(
                                    date = wellaTroDetail.lastConfirmedOn,
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
