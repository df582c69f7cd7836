/*
 * Connects the credit scoring screen to two Hilt view models and draws it from their state. The
 * destination collects the home score state and the borrowing state with lifecycle awareness. It
 * asks both models to reload when OnResume runs, then passes plain values and callbacks to the
 * stateless screen. The screen shows a centered spinner while loading and the overview once
 * loaded. Borrowing values are handed to overview parameters that have different names.
 */
package app.pelbevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.borrowing.BorrowingViewModel
import app.dashboard2.ScoreFactor
import app.ui.composables.OnResume

/**
 * Holds the view model lookup and refresh. CreditScoringScreen stays stateless, so it can be drawn
 * from fixed inputs. showBorrowing is only a request and is combined with the borrowing load and
 * error flags below.
 */
@Composable
fun CreditScoringDestination(
    navigateToReport: () -> Unit,
    navigateToScoreFactors: () -> Unit,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToHistory: () -> Unit,
    navigateToBorrowing: () -> Unit,
    showBorrowing: Boolean = false
) {
    // hiltViewModel scopes each model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val viewModel: PelbeVexHomeViewModel = hiltViewModel()
    val borrowingViewModel: BorrowingViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, so updates arrive only once the
    // screen is started again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val borrowingState by borrowingViewModel.state.collectAsStateWithLifecycle()
    
    // Reload data when the screen resumes
    OnResume {
        // onScreenViewed runs before the loads, once for each resume that triggers them.
        viewModel.onScreenViewed()
        viewModel.loadScreenData()
        borrowingViewModel.reloadReportSummary()
    }

    // Card navigation goes through the home view model, not through a callback from the caller.
    val navigateToCreditCards = viewModel::onCreditCardsClicked

    // For example, if the caller passes showBorrowing true but the borrowing state is still
    // loading or has an error, false is passed. accountCount() is computed again on each
    // recomposition.
    CreditScoringScreen(
        uiState = uiState,
        navigateToReport = navigateToReport,
        navigateToCards = navigateToCreditCards,
        navigateToScoreFactors = navigateToScoreFactors,
        onScoreFactorTapped = onScoreFactorTapped,
        navigateToHistory = navigateToHistory,
        navigateToBorrowing = navigateToBorrowing,
        balanceText = borrowingState.totalBorrowingBalance,
        showBorrowing = showBorrowing && !borrowingState.isLoading && !borrowingState.hasError,
        isBorrowingEnabled = borrowingState.isBorrowingProductsEnabled,
        accountCount = borrowingState.accountCount()
    )
}

/**
 * The defaults are a £0 balance, zero accounts, and borrowing disabled and hidden, so callers
 * without borrowing data can omit those arguments.
 */
@Composable
fun CreditScoringScreen(
    uiState: ScoreState,
    navigateToReport: () -> Unit,
    navigateToCards: () -> Unit,
    navigateToScoreFactors: () -> Unit,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToHistory: () -> Unit,
    navigateToBorrowing: () -> Unit = {},
    balanceText: String = "£0",
    accountCount: Int = 0,
    isBorrowingEnabled: Boolean = false,
    showBorrowing: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sets the content color that pairs with the background, so text and icons that read
        // LocalContentColor contrast with it.
        CompositionLocalProvider(
            LocalContentColor provides contentColorFor(MaterialTheme.colorScheme.background)
        ) {
            when (uiState) {
                // Loading is matched by equality and Loaded by type check, because Loaded carries
                // the fields read below.
                ScoreState.Loading -> {
                    // The full-width Box centers the indicator horizontally.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The fully qualified name selects the Material 3 indicator.
                        androidx.compose.material3.CircularProgressIndicator()
                    }
                }

                is ScoreState.Loaded -> {
                    // Names change here: creditBandStatus becomes galdeNexStatus,
                    // navigateToBorrowing becomes navigateToCards2, balanceText becomes
                    // applyForText, showBorrowing becomes isUserLoggedIn, isBorrowingEnabled
                    // becomes showBorrowingDetails, and accountCount becomes borrowingCount.
                    CreditScoringOverview(
                        galdeNexStatus = uiState.creditBandStatus,
                        peldeNixStatus = uiState.peldeNixStatus,
                        motivationText = uiState.motivationText,
                        offers = uiState.offers,
                        briviRex = uiState.briviRex,
                        positiveScoreFactors = uiState.positiveScoreFactors,
                        negativeScoreFactors = uiState.negativeScoreFactors,
                        navigateToReport = navigateToReport,
                        navigateToCards = navigateToCards,
                        navigateToScoreFactors = navigateToScoreFactors,
                        onScoreFactorTapped = onScoreFactorTapped,
                        navigateToHistory = navigateToHistory,
                        navigateToCards2 = navigateToBorrowing,
                        applyForText = balanceText,
                        isUserLoggedIn = showBorrowing,
                        showBorrowingDetails = isBorrowingEnabled,
                        borrowingCount = accountCount
                    )
                }
            }
        }
    }
}
