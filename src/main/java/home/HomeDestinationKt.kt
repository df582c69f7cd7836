/*
 * Hosts the home screen: it gets the Hilt-provided DashboardViewModel, reloads data on resume and
 * renders HomeScreen from the view model's state flows. Nearly every screen callback is a method
 * reference on that view model, so user actions go straight to it and come back as new state.
 * One-off events from eventStateFlow go to HomeErrorHandler, which shares the remembered snackbar
 * host with HomeScreen. A broadband agent sheet is composed on top whenever the view model's
 * visibility flag is true.
 */
package home

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ServiceLocator
import app.channel.StringResources
import app.garrinor.screen.HomeScreen
import app.ui.composables.OnResume
import app.ui.composables.showAgentSheet
import app.ui2.TextIds
import kotlinx.coroutines.flow.collectLatest

/**
 * Public entry point that passes both arguments unchanged to the private content composable.
 */
@Composable
fun HomeDestination(
    showBroadbandAgentSheet: Boolean,
    onSuccess: () -> Unit
) {
    HomeDestinationContent(
        showBroadbandAgentSheet = showBroadbandAgentSheet,
        onSuccess = onSuccess
    )
}

@Composable
private fun HomeDestinationContent(
    showBroadbandAgentSheet: Boolean,
    onSuccess: () -> Unit
) {
    // Remembered so that one host survives recompositions; HomeScreen displays it and the event
    // collector below posts to it, so both must hold the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // resumes reuse the same view model.
    val viewModel = hiltViewModel<DashboardViewModel>()
    // Screen tracking and the full home data load both run from OnResume's callback, in that
    // order.
    OnResume {
        viewModel.trackHomeScreen()
        viewModel.loadAllHomeData()
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating in the background.
    val uiState =
        viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val broadbandAgentVisibleFlow =
        viewModel.broadbandAgentVisibleFlow.collectAsStateWithLifecycle()
    val showQuoteBottomSheetState =
        viewModel.selectedQuoteStateFlow.collectAsStateWithLifecycle()
    val showPolicyBottomSheetState =
        viewModel.selectedPolicyStateFlow.collectAsStateWithLifecycle()
    // Kept as a flow rather than turned into State, so each event is handled once in the
    // LaunchedEffect below instead of being re-read on every recomposition.
    val productApi = viewModel.eventStateFlow

    // Turns true only after the first composition, so the home screen is shown one frame later
    if (produceState(false) { value = true }.value) {
        // onSeeAllProductsTapped resolves the heading string at click time and passes it on, and
        // onProfileClicked calls the caller's onSuccess directly; the other callbacks are method
        // references on the view model.
        HomeScreen(
            isDark = isSystemInDarkTheme(),
            homeUiState = uiState.value,
            snackBarHostState = snackbarHostState,
            onCreditScoreClicked = viewModel::onPelbeVexClicked,
            onCreditScoreUpsellClicked = viewModel::onPelbeVexUpsellClicked,
            onRewardsUpsellClicked = viewModel::onRewardsClubClicked,
            onWalletActivityClicked = viewModel::onRewardsWalletClicked,
            onWalletRedeemClicked = viewModel::onRewardsRedeemClicked,
            onQuoteClicked = viewModel::openChannel,
            onAddExistingPolicyClicked = viewModel::onAddPolicyClicked,
            onPolicyClicked = viewModel::onPolicyClicked,
            onWalletErrorClicked = viewModel::onRefreshAfterEdit,
            onCreditScoreErrorClicked = viewModel::onClubBannerClicked,
            onPolicyErrorClicked = viewModel::onRefreshPolicies,
            onSeeAllProductsTapped = { viewModel.onQuoteRailHeadingTapped(ServiceLocator.resourceProvider.getString(StringResources.quoteRailHeading)) },
            onRecentQuoteClicked = viewModel::onQuoteClicked,
            onJalleTecErrorClicked = viewModel::onPromotionsCtaClicked,
            onPromotionClicked = viewModel::onPromotionClicked,
            onSeeAllQuotesTapped = viewModel::onFamilyCareClicked,
            onSeeAllPoliciesClicked = viewModel::onHomeInsuranceClicked,
            onAddNewPolicyClicked = viewModel::onBrowsePoliciesClicked,
            onPromotionViewed = viewModel::onPromotionDismissed,
            onGlobalChatAgentClicked = viewModel::onOpenProductUrl,
            onSearchClicked = viewModel::onOpenMotorInsurance,
            onProfileClicked = onSuccess,
            onGetNewPricesClicked = viewModel::onPolicyChannelTapped,
            editQuote = viewModel::openUrl,
            onDeleteQuoteClicked = viewModel::selectQuote,
            onDeleteQuoteConfirmed = viewModel::saveSelectedQuote,
            onDeleteQuoteCancelled = viewModel::clearSelectedQuote,
            onEditPolicyClicked = viewModel::onPoliciesHelpClicked,
            onSettingsClicked = viewModel::onTravelClicked,
            onDeletePolicyClicked = viewModel::selectPolicy,
            onDeletePolicyConfirmed = viewModel::saveSelectedPolicy,
            onDeletePolicyCancelled = viewModel::clearSelectedPolicy,
            quote = showQuoteBottomSheetState.value,
            policy = showPolicyBottomSheetState.value,
        )
    }

    // Keyed on the flow instance, so collection restarts only if that instance changes.
    // collectLatest cancels the handler still running for an earlier event: for example, a
    // snackbar still waiting for an error is cancelled when a RequestRefresh arrives.
    LaunchedEffect(productApi) {
        productApi.collectLatest {
            HomeErrorHandler(it, snackbarHostState, onSuccess)
        }
    }

    // The sheet is composed only while the flag is true, and its texts come from stringResource,
    // so they follow the current configuration.
    if (broadbandAgentVisibleFlow.value) {
        showAgentSheet(
            heading = stringResource(TextIds.broadbandAgentHeading),
            title = stringResource(TextIds.broadbandAgentTitle),
            body = stringResource(TextIds.broadbandAgentBody),
            onViewed = viewModel::trackBroadbandAgentSheetView,
            onDismiss = viewModel::hideBroadbandAgent,
            onCtaClicked = viewModel::onBroadbandClicked,
            onNegativeCtaClicked = viewModel::onTravelInsuranceClicked
        )
    }
}
