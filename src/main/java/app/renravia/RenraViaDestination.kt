/*
 * Shows the alerts screen for the current load state and lets the user open one alert at a time in
 * a bottom sheet. The view model drives the page: load is called on entry and on each retry, and
 * its state flow picks the loading, error, list or empty view. Its event channel can also select
 * an alert. The selected alert lives only in this composable and is shared by the list click
 * handler, the sheet, the sheet's dismiss and close callbacks, and the back handler.
 */
package app.renravia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse
import app.ui.composables.LoadingIndicator
import app.ui.composables.NetworkErrorWrapper
import app.ui.composables.ServiceErrorWrapper
import app.theme2.elevation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenraViaDestination(
    onLinkTapped: (String) -> Unit,
    onBackTapped: () -> Unit,
    viewModel: CreditAlertsViewModel = hiltViewModel<CreditAlertsViewModel, RenraViaViewModelFactory> { it.create(null) }
) {
    val uiState by viewModel.state.collectAsState()

    // Keyed on Unit, so load runs once when the destination enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }

    // Held with remember rather than saved state, so an open alert is not restored after the
    // destination is recreated.
    var selectedAlert by remember { mutableStateOf<CreditFileAlertResponse?>(null) }

    // The alert a deep link names is sent once the alerts are loaded; it opens in the sheet.
    LaunchedEffect(viewModel) { for (alert in viewModel.eventFlow) selectedAlert = alert }

    // Back closes an open alert first and only then leaves the screen.
    BackHandler(enabled = true) {
        if (selectedAlert != null) {
            selectedAlert = null
        } else {
            onBackTapped()
        }
    }

    // selectedAlert is a delegated var and cannot be smart cast, so it is copied to a local val
    // before the null check.
    val alert = selectedAlert
    if (alert != null) {
        // skipPartiallyExpanded makes the sheet open straight to its full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.elevation.sheet,
            onDismissRequest = { selectedAlert = null },
            // Only the bottom part of the default sheet insets is applied.
            contentWindowInsets = {
                WindowInsets(0, 0, 0, BottomSheetDefaults.windowInsets.getBottom(LocalDensity.current))
            },
        ) {
            // The close callback clears the selection, just as a swipe dismiss does.
            CreditFileAlertDetailScreen(alert, viewModel::trackPrimaryCta, { selectedAlert = null }, onLinkTapped)
        }
    }

    // The sheet above does not depend on this state, so an open alert stays shown whatever state
    // this switch renders.
    when (val state = uiState) {
        RenraViaState.Loading -> Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
        ) {
            LoadingIndicator(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.primary,
            )
        }

        RenraViaState.NetworkError -> {
            NetworkErrorWrapper(
                onRetry = {
                    viewModel.load()
                }
            )
        }

        RenraViaState.ServiceError -> {
            ServiceErrorWrapper(
                onRetry = {
                    viewModel.load()
                }
            )
        }

        is RenraViaState.Success -> {
            // Viewing the list screen reports through trackSecondaryCta, while the sheet's primary
            // action uses trackPrimaryCta.
            CreditScoreAlertScreen(
                alertsPast7Days = state.last7Days,
                onAlertClicked = { creditFileAlert -> selectedAlert = creditFileAlert },
                alertsPast31Days = state.last31Days,
                alertsPrevious = state.previous,
                onBackClicked = onBackTapped,
                onScreenView = viewModel::trackSecondaryCta,
            )
        }

        RenraViaState.Empty -> EmptyScreen(onBack = onBackTapped)
    }
}
