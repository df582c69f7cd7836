/*
 * Draws the current-address detail screen from a ui state, showing either a loading indicator or
 * the loaded address. A themed scaffold supplies a top bar with back navigation and shows
 * snackbars through the host state passed in, so the caller controls which messages appear. The
 * content sits in a box holding a column that switches on the state, and a decorative image is
 * layered over it in the bottom-end corner whatever the state.
 */
package address.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppTheme
import app.ui.composables.LoadingIndicator

/**
 * Holds no state of its own: the caller supplies the ui state, the snackbar host and the back
 * action.
 */
@Composable
fun PersonalCurrentAddressDetailsScreen(
    uiState: PersonalCurrentAddressUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit
) {
    AppTheme {
        // The scaffold's padding values are applied to the box below so content does not sit under
        // the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FullCreditReportTopBar(
                    title = stringResource(ResourceIds2.title),
                    onBackTapped = onBackTapped
                )
            },
            snackbarHost = { SnackbarHost(snackBarHostState) },
        ) { paddingValues ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp)
                ) {
                    // This when covers both cases of the sealed state, so a new state case needs
                    // its own branch here.
                    when (uiState) {
                        is PersonalCurrentAddressUiState.Loading -> LoadingIndicator()

                        is PersonalCurrentAddressUiState.Success -> {
                            Text(
                                text = stringResource(ResourceIds2.subtitle),
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyLarge
                            )

                            // The top bar's title string is reused as the label for the address
                            // row.
                            textAndContents(
                                label = stringResource(ResourceIds2.title),
                                content = uiState.addressDetails.currentAddress,
                            )
                        }
                    }
                }

                // The image is a sibling of the column inside the box, so it overlaps the content
                // and shows in both the loading and success states.
                Image(
                    painter = painterResource(id = DrawableResourceIds.addressDetailsImage),
                    contentDescription = stringResource(ResourceIds2.iconContentDescription),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                )
            }
        }
    }
}
