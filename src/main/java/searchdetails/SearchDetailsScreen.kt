/*
 * Draws the search-details page from a SearchDetailsUiState. It is a scaffold with a titled top
 * bar, a snackbar host and a padded column whose content depends on the state. Success lays out
 * labelled rows for company, purpose, search date and reference, then an optional details-used
 * section. The screen only reads state and forwards back taps: the caller supplies the state, owns
 * the snackbar host state and decides what a back tap does.
 */
package searchdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents
import app.ui.composables.LoadingIndicator
import resources.ResourceIds
import theme.AppTheme
import app.theme2.Typography

@Composable
fun SearchDetailsScreen(
    uiState: SearchDetailsUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit
) {
    AppTheme {
        // Insets use safeDrawing, so the innerPadding given to the content covers the top bar plus
        // system bars, and the column adds it on top of its own 24dp horizontal padding.
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {
                FullCreditReportTopBar(
                    title = stringResource(ResourceIds.searchDetailsTitle),
                    onBackTapped = { onBackTapped() }
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Loading shows nothing but the indicator, so no field rows are drawn until a
                // Success state arrives.
                when (uiState) {
                    is SearchDetailsUiState.Loading -> LoadingIndicator()
                    is SearchDetailsUiState.Success -> {
                        val record = uiState.searchRecord

                        // Company is trimmed before display, while the other plain fields are
                        // passed through unchanged.
                        textAndContents(
                            header = stringResource(ResourceIds.companyLabel),
                            content = record.company.trim()
                        )

                        // For joint applications the joint-application label goes on a second
                        // line, and trim runs on the joined text; for example, an empty purpose
                        // gives a newline plus the label, which trim cuts to the label alone.
                        val purpose = if (record.isJointApplication) {
                            "${record.searchPurpose}\n${stringResource(ResourceIds.jointApplication)}".trim()
                        } else {
                            // Non-joint purposes are shown as they are, without trimming.
                            record.searchPurpose
                        }

                        textAndContents(
                            header = stringResource(ResourceIds.searchPurposeLabel),
                            content = purpose
                        )

                        // The search date goes through formatShortDate with the same true flag
                        // used for the date of birth below.
                        textAndContents(
                            header = stringResource(ResourceIds.searchDateLabel),
                            content = PhoenixDateFormat.formatShortDate(record.searchDate, true)
                        )

                        textAndContents(
                            header = stringResource(ResourceIds.searchReferenceLabel),
                            content = record.searchReference
                        )

                        // The details-used heading appears only if at least one of name, address
                        // or date of birth is non-empty; for example, a record with only an
                        // address gets the heading and one address row.
                        if (record.name.isNotEmpty() || record.address.isNotEmpty() || record.dateOfBirth.isNotEmpty()) {
                            Text(
                                text = stringResource(ResourceIds.detailsUsedHeader),
                                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = Typography.subhead
                            )
                        }

                        // Each of the three rows is checked on its own, so any non-empty subset is
                        // shown in this fixed order.
                        if (record.name.isNotEmpty()) {
                            textAndContents(
                                header = stringResource(ResourceIds.nameLabel),
                                content = record.name
                            )
                        }

                        if (record.address.isNotEmpty()) {
                            textAndContents(
                                header = stringResource(ResourceIds.addressLabel),
                                content = record.address
                            )
                        }

                        // Date of birth is checked for emptiness first, so formatShortDate is
                        // never given an empty value from here.
                        if (record.dateOfBirth.isNotEmpty()) {
                            textAndContents(
                                header = stringResource(ResourceIds.dateOfBirthLabel),
                                content = PhoenixDateFormat.formatShortDate(record.dateOfBirth, true)
                            )
                        }
                    }
                }
            }
        }
    }
}
