/*
 * Gathers the credit score data for an overview screen and exposes it as a StateFlow that starts
 * at Loading. loadScreenData starts the offers and alert count calls concurrently, then fetches
 * the report, band, factors, motivation text and top products one after another, and publishes one
 * Loaded state at the end. onCreditCardsClicked records an analytics event before navigating
 * through the locator's networkClient.
 */
package app.pelbevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.phoenix.AppComponent as ServiceLocator
import com.dalmefen.phoenix.domain.channel.Channel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import analytics.ChannelIdProperty
import analytics.ScreenActions
import analytics.BorrowingRoutes
import analytics.SimpleInteraction
import analytics.Promotion
import navigation.PromoScreen
import app.dashboard2.TopProductsProvider as ChannelMapper
import app.dashboard2.CreditBandFetcher
import app.dashboard2.CreditFileAlertRepository
import app.dashboard2.CreditReportFetcher
import app.dashboard2.ChannelCardsProvider
import app.dashboard2.MotivationTextProvider
import app.dashboard2.ThingsToWorkOnProvider
import app.dashboard2.ThingsYoureDoingWellProvider
import app.dashboard2.ScreenTracker
import app.dashboard2.toTile

class PelbeVexHomeViewModel(
    private val analyticsService: ScreenActions,
    private val briviRexUseCase: ChannelMapper,
    private val peldeNixDataUseCase: CreditReportFetcher,
    private val positiveScoreFactorsUseCase: ThingsYoureDoingWellProvider,
    private val negativeScoreFactorsUseCase: ThingsToWorkOnProvider,
    private val creditBandStatusUseCase: CreditBandFetcher,
    private val motivationTextUseCase: MotivationTextProvider,
    private val creditOffersUseCase: ChannelCardsProvider,
    private val creditFileAlertCountUseCase: CreditFileAlertRepository,
    private val offerNavigationHandler: ScreenTracker,
    serviceLocator: ServiceLocator
) : ViewModel() {

    /**
     * Read from the locator once, at construction, and used for every navigation call.
     */
    private val eventBus = serviceLocator.networkClient
    private val mutableUiState = MutableStateFlow<ScoreState>(ScoreState.Loading)
    /**
     * Read-only view of the state, so only this class changes it; the only state set here is
     * Loaded, so it stays Loading until a load completes.
     */
    val uiState: StateFlow<ScoreState> = mutableUiState

    fun onCreditCardsClicked() {
        analyticsService.onNavigate(
            SimpleInteraction(Promotion(ChannelIdProperty(Channel.CreditCards.id))),
        )
        eventBus.navigate(PromoScreen)
    }

    fun loadScreenData() {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; each
        // call starts a new coroutine, and it overwrites the state when it finishes.
        viewModelScope.launch {
            // Offers and the alert count load alongside the sequential score data calls
            val creditOffers = async { creditOffersUseCase.buildChannelCards() }
            val alertCount = async {
                // getOrNull turns a failed alert fetch into null, so Loaded can hold a null
                // alertCount instead of the whole load failing.
                creditFileAlertCountUseCase.fetchRecentAlertCount(true).getOrNull()
            }
            val peldeNixStatus = peldeNixDataUseCase.fetchPeldeNixData()
            val creditBandStatus = creditBandStatusUseCase.fetchCreditBand()
            val positiveFactors =
                positiveScoreFactorsUseCase.getThingsYoureDoingWell()
            val negativeFactors =
                negativeScoreFactorsUseCase.getThingsToWorkOn()
            val motivationText = motivationTextUseCase.getMotivationText()
            val briviRex = briviRexUseCase.getTopProducts()
            // Both async results are awaited only here, after the sequential calls, so they
            // overlap with those calls; each offer becomes a tile whose click is reported through
            // trackScreen.
            mutableUiState.value = ScoreState.Loaded(
                peldeNixStatus = peldeNixStatus,
                creditBandStatus = creditBandStatus,
                positiveScoreFactors = positiveFactors,
                negativeScoreFactors = negativeFactors,
                motivationText = motivationText,
                briviRex = briviRex,
                offers = creditOffers.await().map { creditOffer ->
                    creditOffer.toTile(
                        offerNavigationHandler::trackScreen,
                    )
                },
                alertCount = alertCount.await()
            )
        }
    }

    /**
     * Sends the overview route to analytics; each call sends it again.
     */
    fun onScreenViewed() {
        analyticsService.onUrl(BorrowingRoutes.cmOverview)
    }
}
