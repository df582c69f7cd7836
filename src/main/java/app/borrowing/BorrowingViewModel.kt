/*
 * Drives a borrowing screen through two independent flows: state holds the report-summary figures
 * (pence balances, formatted amounts, percentages, offer tiles, the mortgage toggle and the
 * feature flag), and offers holds the outcome of the RenraVia alerts fetch. Construction starts
 * both loads and reads the feature flag. Each summary load first resets state to loading, then
 * replaces it with a full result or an error state. The include-mortgages toggle recomputes the
 * total and percentages from the pence balances already in state and saves the choice in
 * BorrowingPreferenceStore, which the next summary load reads back.
 */
package app.borrowing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountcard.CreditAccount
import app.renravia.AlertsResult
import app.renravia.RenraViaService
import app.dashboard2.ChannelCardsProvider
import app.dashboard2.ScreenTracker
import app.dashboard2.toTile
import analytics.BorrowingRoutes
import analytics.IncludeMortgagesSwitch
import analytics.ScreenActions
import analytics.SimpleInteraction
import analytics.StateProperty
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import creditsummary.CreditSummarySource
import creditsummary.SummaryResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BorrowingViewModel internal constructor(
    private val analyticsService: ScreenActions,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val getReportSummaryUseCase: CreditSummarySource,
    private val borrowingPreferenceStore: BorrowingPreferenceStore,
    private val getRenraViaSectionedUseCase: RenraViaService,
    private val getCreditOffersUseCase: ChannelCardsProvider,
    private val offerNavigationHandler: ScreenTracker,
) : ViewModel() {

    /**
     * Starts with isLoading = true so the screen shows loading before the first summary coroutine
     * writes a result.
     */
    private val mutableState = MutableStateFlow(BorrowingUiState(isLoading = true))
    val state: StateFlow<BorrowingUiState> = mutableState.asStateFlow()

    /**
     * Holds the alerts outcome from loadRenraVia, kept apart from state so the two loads can
     * finish in either order without overwriting each other.
     */
    private val mutableOffers = MutableStateFlow<BorrowingState>(BorrowingState.LoadingState)
    val offers: StateFlow<BorrowingState> = mutableOffers.asStateFlow()

    /**
     * The two loads run in their own coroutines, while updateFeatureFlag runs synchronously and
     * only copies the flag into whatever state is current.
     */
    init {
        computeReportSummaryScreen()
        loadRenraVia()
        updateFeatureFlag()
    }

    /**
     * Each account's totalBalance is widened to Long before summing, so the sum is a Long; an
     * empty list gives 0.
     */
    private fun sumAccountBalances(accounts: List<CreditAccount>): Long =
        accounts.sumOf { it.totalBalance.toLong() }

    // Loads the report summary and rebuilds balances, percentages and offers from it.
    private fun computeReportSummaryScreen() {
        // Reads the saved toggle before resetting state, so a reload honours the last choice
        // written by updateBalances.
        viewModelScope.launch {
            val savedIncludeMortgages = borrowingPreferenceStore.isActive

            // Replaces the whole state, so earlier balances and offers are cleared while loading;
            // only the saved toggle and the feature flag carry over.
            mutableState.value = BorrowingUiState(
                includeMortgagesInTotal = savedIncludeMortgages,
                isLoading = true,
                isBorrowingProductsEnabled = mutableState.value.isBorrowingProductsEnabled,
            )

            // Any Exception thrown inside this block, from the summary fetch or from building
            // offer tiles, ends in the same error state as SummaryResult.Error.
            try {
                when (val result = getReportSummaryUseCase.fetchSummary()) {
                    is SummaryResult.Success -> {
                        // Compute balances and counts per account type
                        val creditCardsBalance = sumAccountBalances(result.creditCards.assets)
                        // These pence totals are also stored as balanceInPence below, so the
                        // toggle can recompute figures later without fetching again.
                        val loansBalance = sumAccountBalances(result.loans.assets)
                        val mortgagesBalance = sumAccountBalances(result.mortgages.assets)

                        val creditCardCount = result.creditCards.assets.size
                        val loanCount = result.loans.assets.size
                        val mortgageCount = result.mortgages.assets.size

                        // Display the include-mortgages toggle only for mortgage holders.
                        val showIncludeMortgagesToggle = BorrowingRules.INSTANCE.isPositive(mortgageCount)

                        // Compute effective include flag once and reuse for both total and UI state
                        val includeMortgages =
                            BorrowingRules.INSTANCE.isEligible(mortgageCount, savedIncludeMortgages)
                        // The total uses the effective includeMortgages value, so it matches
                        // includeMortgagesInTotal in the new state.
                        val totalBalance = sumDebtBalances(
                            creditCards = creditCardsBalance,
                            loans = loansBalance,
                            mortgages = mortgagesBalance,
                            includeMortgages = includeMortgages,
                        )
                        val (creditCardsPercentage, loanPercentage, mortgagePercentage) =
                            BorrowingUiState.calculatePercentages(
                                creditCards = creditCardsBalance,
                                loans = loansBalance,
                                mortgages = mortgagesBalance,
                                includeMortgages = savedIncludeMortgages,
                            )

                        // Build offer tiles from the credit offers
                        val channelCards = getCreditOffersUseCase.buildChannelCards()
                        // Each tile gets the tracker's trackScreen as its action, so a tap
                        // goes through offerNavigationHandler.
                        val offers = channelCards.map { card ->
                            card.toTile(offerNavigationHandler::trackScreen)
                        }


                        // Every field is rebuilt from this fetch; isBorrowingProductsEnabled is
                        // copied from the current state so a flag set by updateFeatureFlag is not
                        // lost.
                        val newState = BorrowingUiState(
                            totalBorrowingBalance = BorrowingUiState.formatAmount(totalBalance),
                            creditCards = BorrowingAccountData(
                                balance = BorrowingUiState.formatAmount(creditCardsBalance),
                                balanceInPence = creditCardsBalance,
                                accountCount = creditCardCount,
                            ),
                            loans = BorrowingAccountData(
                                balance = BorrowingUiState.formatAmount(loansBalance),
                                balanceInPence = loansBalance,
                                accountCount = loanCount,
                            ),
                            mortgages = BorrowingAccountData(
                                balance = BorrowingUiState.formatAmount(mortgagesBalance),
                                balanceInPence = mortgagesBalance,
                                accountCount = mortgageCount,
                            ),
                            includeMortgagesInTotal = includeMortgages,
                            isLoading = false,
                            hasError = false,
                            creditCardsPercentage = creditCardsPercentage,
                            loansPercentage = loanPercentage,
                            mortgagesPercentage = mortgagePercentage,
                            showIncludeMortgagesToggle = showIncludeMortgagesToggle,
                            offers = offers,
                            isBorrowingProductsEnabled = mutableState.value.isBorrowingProductsEnabled,
                        )

                        // The new state is published only after all values are computed, so
                        // observers never see a partly filled success state.
                        mutableState.value = newState
                    }

                    is SummaryResult.Error -> {
                        // The error state keeps the saved toggle and the flag but has no balances
                        // or offers.
                        mutableState.value = BorrowingUiState(
                            includeMortgagesInTotal = savedIncludeMortgages,
                            isLoading = false,
                            hasError = true,
                            isBorrowingProductsEnabled = mutableState.value.isBorrowingProductsEnabled,
                        )
                    }
                }
            } catch (e: Exception) {
                // Preserve last persisted toggle value for UI consistency
                mutableState.value = BorrowingUiState(
                    includeMortgagesInTotal = savedIncludeMortgages,
                    isLoading = false,
                    hasError = true,
                    isBorrowingProductsEnabled = mutableState.value.isBorrowingProductsEnabled,
                )
            }
        }
    }

    /**
     * Example: cards 1500, loans 2000, mortgages 100000 pence give 3500 when includeMortgages is
     * false and 103500 when it is true.
     */
    private fun sumDebtBalances(
        creditCards: Long,
        loans: Long,
        mortgages: Long,
        includeMortgages: Boolean,
    ): Long {
        val mortgageSum = if (includeMortgages) mortgages else 0L
        return creditCards + loans + mortgageSum
    }

    /**
     * Updates the include-mortgages preference from the UI toggle.
     *
     * No-op if unchanged.
     */
    fun onIncludeMortgagesChanged(includeMortgages: Boolean) {
        // Works on a snapshot of state; all recalculation uses the pence balances already stored
        // there.
        val current = mutableState.value
        // With the toggle hidden, the request is ignored and mortgages are forced out of the
        // total; the stored preference is set to false and no analytics event is sent.
        if (!current.showIncludeMortgagesToggle) {
            // Keep the UI in sync by recalculating the total excluding mortgages.
            updateBalances(current, includeMortgages = false)
            return
        }

        // Skipping an unchanged value avoids a redundant preference write and a duplicate
        // analytics event.
        if (includeMortgages == current.includeMortgagesInTotal) return

        updateBalances(current, includeMortgages)
        trackIncludeMortgages(includeMortgages)
    }

    /**
     * Only the total, the toggle flag and the three percentages change; copy keeps the account
     * data, offers, loading and error fields as they were.
     */
    private fun updateBalances(current: BorrowingUiState, includeMortgages: Boolean) {

        val balances = BorrowingUiState.calculatePercentages(
            creditCards = current.creditCards.balanceInPence,
            loans = current.loans.balanceInPence,
            mortgages = current.mortgages.balanceInPence,
            includeMortgages = includeMortgages,
        )

        // For example, switching off with cards 1500, loans 2000 and mortgages 100000 pence takes
        // the total from 103500 to 3500.
        val totalBalance = sumDebtBalances(
            creditCards = current.creditCards.balanceInPence,
            loans = current.loans.balanceInPence,
            mortgages = current.mortgages.balanceInPence,
            includeMortgages = includeMortgages,
        )

        // We update the data store to reflect state to reload of summary
        borrowingPreferenceStore.isActive = includeMortgages

        // The persisted value and the published state are set from the same includeMortgages, so a
        // later reload starts from what the user last saw.
        mutableState.value = current.copy(
            totalBorrowingBalance = BorrowingUiState.formatAmount(totalBalance),
            includeMortgagesInTotal = includeMortgages,
            creditCardsPercentage = balances.creditCards,
            loansPercentage = balances.loans,
            mortgagesPercentage = balances.mortgages,
        )
    }

    /**
     * Expects ISO yyyy-MM-dd text; the output has a day without a leading zero, an English
     * three-letter month and a four-digit year. Other input makes LocalDate.parse throw
     * DateTimeParseException.
     */
    private fun formatDate(isoDate: String): String {
        return LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH))
    }

    /**
     * Calls the use case and feeds the results into state.
     */
    fun loadRenraVia() {
        // Offers reset to LoadingState at the start of every call, including repeated ones.
        viewModelScope.launch {
            // Update state to loading using thread-safe update
            mutableOffers.update { BorrowingState.LoadingState }

            // With refresh = false, a repeat call may be served without a new network request.
            when (val result = getRenraViaSectionedUseCase.fetchAlerts(refresh = false)) {
                is AlertsResult.Success -> {
                    // Combine the two lists
                    val allAlerts = result.last7Days + result.last31Days

                    // Format reportedOn for display
                    val displayTimestamps = allAlerts.map { alert ->
                        alert.copy(reportedOn = formatDate(alert.reportedOn))
                    }
                    // The last-7-days alerts come first, then the last-31-days alerts, each in the
                    // order the service gave. Success with both lists empty gives EmptyState, the
                    // same as AlertsResult.Empty.
                    val newState =
                        if (displayTimestamps.isNotEmpty()) BorrowingState.SuccessState(
                            displayTimestamps
                        ) else BorrowingState.EmptyState

                    // Update with computed state using thread-safe update
                    mutableOffers.update { newState }
                }

                AlertsResult.Empty -> {
                    // Update with empty state
                    mutableOffers.update { BorrowingState.EmptyState }
                }

                // Network and service failures both map to the single ErrorState, so the UI cannot
                // tell them apart.
                AlertsResult.NetworkError, AlertsResult.ServiceError -> {
                    // Update with error state
                    mutableOffers.update { BorrowingState.ErrorState }
                }
            }
        }
    }

    /**
     * Sends the new toggle value as a SimpleInteraction through onNavigate; it is called only when
     * the value actually changed.
     */
    private fun trackIncludeMortgages(isEnabled: Boolean) {
        analyticsService.onNavigate(
            SimpleInteraction(IncludeMortgagesSwitch(state = StateProperty(isEnabled))),
        )
    }

    /**
     * update applies the copy atomically against the latest state, so it does not undo a state
     * another coroutine has just written.
     */
    fun updateFeatureFlag() {
        // Called synchronously on the calling thread; the result is read once per call, not
        // observed.
        val isFlagActive = isFeatureEnabledUseCase(FeatureFlag.BorrowingProductsEnabled)
        mutableState.update { it.copy(isBorrowingProductsEnabled = isFlagActive) }
    }

    /** Tracks that the offers have been viewed */
    fun trackOffersViewed() {
        // Reports the borrowing route through onUrl, unlike the toggle event, which goes through
        // onNavigate.
        analyticsService.onUrl(BorrowingRoutes.borrowing)
    }

    /**
     * Runs the same path as construction: the loading reset first, then a fresh fetch that
     * rebuilds every summary field.
     */
    fun reloadReportSummary() {
        computeReportSummaryScreen()
    }
}
