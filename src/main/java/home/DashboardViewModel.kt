/*
 * Runs the home dashboard. It keeps one HomeUiState in a MutableStateFlow, and each section of
 * that state is filled in by its own coroutine, which loadAllHomeData launches in viewModelScope.
 * Each loader calls one injected use case, maps the result or the exceptions it catches to a
 * section state, and writes only that field. Public handlers log an AnalyticsEvent through
 * analyticsService, then navigate by screen, deep link or authenticated web page. Quote and policy
 * selections feed save actions that reload their section, one-off errors and refresh requests go
 * out on eventStateFlow, and retry handlers reload only the sections in Error.
 */
package home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.NumberFormatter
import app.channel.ResourceFormatter
import app.channel.ServiceLocator
import app.config.ProductUrlService
import app.pelbevex.CreditBandStatus
import app.pelbevex.PeldeNixStatus
import app.dashboard2.CreditBandFetcher
import app.dashboard2.CreditFileAlertRepository
import app.dashboard2.CreditReportFetcher
import app.dashboard2.ThingsToWorkOnProvider
import app.deeplink.DeepLinkAppService
import app.deeplink.DeepLinkParser
import app.eligibility.Promotion
import app.home.summary.ChannelMapper
import app.home.summary.Fetcher
import app.home.summary.Lookup
import app.home.summary.PersonalNameResult
import app.home.summary.Querier
import app.home.summary.JalleTecUseCase
import app.home.summary.Requester
import app.home.summary.Resolver
import app.home.summary.RewardsCategory
import app.home.summary.RewardsState
import app.homestate.CfaCountState
import app.homestate.CreditScoringState
import app.homestate.HomeUiState
import app.homestate.PolicyState
import app.homestate.ProfileState
import app.homestate.PromotionsState
import app.homestate.JalleTecState
import app.homestate.WalletState
import navigation.ErrorScreen as SettingsDestination
import navigation.WebBrowser as WebPageDestination
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import evrito.PoliciesAppService
import app.resources2.ResourceIds2
import app.rewards.ItemRepository
import app.rewards.wallet.ListState
import app.rewards.wallet.RewardChannelDefaults
import app.rewards.wallet.RewardChannelsUseCase
import app.share.ActivityButton
import app.share.RedeemButton
import app.ui.composables.Visibility
import app.webview.BarVisibility
import app.webview.LogSink
import app.webview.StandardWebPage
import analytics.AddPolicyButton
import analytics.AgentButton
import analytics.AnalyticsEvent
import analytics.ChannelIdProperty
import analytics.ChatAgentButton
import analytics.Component
import analytics.CreditScoreCarouselErrorItem
import analytics.CreditScoreUpsellButton
import analytics.DeletePolicyButton
import analytics.DeleteQuoteButton
import analytics.EditPolicyButton
import analytics.EditQuoteButton
import analytics.EnquiryButton
import analytics.HomeRoutes
import analytics.Policy
import analytics.PolicyAddExistingButton
import analytics.PolicyError
import analytics.PolicyStatus2
import analytics.ProductCategory
import analytics.ProfileButton
import analytics.RecentQuoteButton
import analytics.JalleTecError
import analytics.RefreshButton
import analytics.RewardsCarouselErrorItem
import analytics.RewardsUpsellButton
import analytics.ScreenActions
import analytics.SeeAllPoliciesButton
import analytics.SeeAllQuotesButton
import analytics.SettingsButton
import analytics.SiteSearchButton
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.domain.home.CarInsurancePolicy
import com.dalmefen.phoenix.domain.home.HomeInsurancePolicy
import com.dalmefen.phoenix.domain.home.PolicyStatus
import com.dalmefen.phoenix.domain.home.TravelInsurancePolicy
import com.dalmefen.phoenix.domain.home.UserPolicy
import com.dalmefen.phoenix.domain.home.VanInsurancePolicy
import com.dalmefen.phoenix.domain.home.resolvePolicyStatus
import com.dalmefen.phoenix.domain.jalletec.Quote
import com.dalmefen.phoenix.garrinor.mapPoliciesException
import com.dalmefen.phoenix.garrinor.mapJalleTecException
import com.dalmefen.phoenix.garrinor.usecase.GetPoliciesNetworkException
import com.dalmefen.phoenix.garrinor.usecase.GetPoliciesServiceException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecNetworkException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecServiceException
import com.dalmefen.phoenix.home.myreport.data.CreditReportRepositoryException
import com.dalmefen.phoenix.home.myreport.data.CreditReportRepositoryNoCreditFileException
import com.dalmefen.phoenix.home.myreport.data.GetCreditFileAlertCountException
import com.dalmefen.phoenix.rewards.club.usecases.QuotesRailNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.QuotesRailServiceException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most collaborators are injected directly. Four more services are read from serviceLocator once,
 * during construction, and are never looked up again.
 */
internal class DashboardViewModel(
    private val getGreetingUseCase: Fetcher,
    private val getAQuoteDestinationUseCase: ChannelMapper,
    private val getHomeWalletContentUseCase: Querier,
    private val getPeldeNixDataUseCase: CreditReportFetcher,
    private val getNegativeScoreFactorsUseCase: ThingsToWorkOnProvider,
    private val getCreditBandStatusUseCase: CreditBandFetcher,
    private val getCreditFileAlertCountUseCase: CreditFileAlertRepository,
    private val getPoliciesUseCase: Lookup,
    private val getQuotesUseCase: JalleTecUseCase,
    private val getQuoteRailUseCase: RewardChannelsUseCase,
    private val moneyFormatService: NumberFormatter,
    private val analyticsService: ScreenActions,
    private val uuidGeneratorService: UuidGeneratorService,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val getPromotionsUseCase: Resolver,
    private val deepLinkParser: DeepLinkParser,
    private val webBrowserService: LogSink,
    private val rewardPromotionsAppService: ItemRepository,
    private val productUrlService: ProductUrlService,
    private val resourceProvider: ResourceFormatter,
    serviceLocator: AppComponent,
) : ViewModel() {

    /**
     * Every screen and web page navigation in this class goes through this navigator. Deep links
     * go through deepLinkNavigator instead.
     */
    private val navigator: NavigationService = serviceLocator.networkClient
    private val deepLinkNavigator: DeepLinkAppService = serviceLocator.deepLinkAppService
    private val enquiryService: Requester = serviceLocator.requester
    private val saveService: PoliciesAppService = serviceLocator.policiesAppService

    /**
     * Every fetched section starts as Loading, the alert count starts as Unknown and both
     * flag-driven cards start Invisible. The quote rail starts as Loading but already holds the
     * default channels, so it has items before its fetch finishes.
     */
    private val _uiState = MutableStateFlow(
        HomeUiState(
            profile = ProfileState.Loading,
            walletState = WalletState.Loading,
            creditScoringState = CreditScoringState.Loading,
            cfaCountState = CfaCountState.Unknown,
            jalleTecState = JalleTecState.Loading,
            policyState = PolicyState.Loading,
            moneySavingPromotionsState = PromotionsState.Loading,
            quoteRailState = ListState.Loading(
                RewardChannelDefaults.channels(),
            ),
            superSaveClubPromotionsState = PromotionsState.Loading,
            globalChatAgentUiState = Visibility.Invisible,
            aiSearchUiState = Visibility.Invisible,
        ),
    )
    /**
     * Only the read-only StateFlow is exposed, so sections change only through this class's update
     * calls.
     */
    val uiStateFlow: StateFlow<HomeUiState> = _uiState

    /**
     * showBroadbandAgent sets this to true. openChannel does the same for Broadband when its flag
     * is on, and hideBroadbandAgent sets it back to false.
     */
    private val _broadbandAgentVisibleFlow = MutableStateFlow(false)
    val broadbandAgentVisibleFlow: StateFlow<Boolean> = _broadbandAgentVisibleFlow

    /**
     * A null value means no quote is selected. selectQuote and clearSelectedQuote write it, and
     * saveSelectedQuote clears it as its first step.
     */
    private val _selectedQuoteStateFlow = MutableStateFlow<Quote?>(null)
    val selectedQuoteStateFlow: StateFlow<Quote?> = _selectedQuoteStateFlow

    private val _selectedPolicyStateFlow = MutableStateFlow<UserPolicy?>(null)
    val selectedPolicyStateFlow: StateFlow<UserPolicy?> = _selectedPolicyStateFlow

    /**
     * These private copies outlive the clearing of the exposed flows. The save methods reset the
     * flow at once but hold the selection here until their coroutine's finally block has run.
     */
    private var selectedQuote: Quote? = null
    private var selectedPolicy: UserPolicy? = null

    /**
     * This is a default MutableSharedFlow with no replay and no extra buffer. emit suspends until
     * active collectors take the value, and an event emitted while nothing collects is dropped.
     */
    private val _eventState = MutableSharedFlow<HomeEvent>()
    val eventStateFlow: SharedFlow<HomeEvent> = _eventState.asSharedFlow()

    fun showBroadbandAgent() {
        _broadbandAgentVisibleFlow.value = true
    }

    /**
     * These three methods report screen routes only. Click events go through
     * analyticsService.onNavigate instead.
     */
    fun trackHomeScreen() {
        analyticsService.onUrl(HomeRoutes.home)
    }

    fun trackBroadbandAgentSheetView() {
        analyticsService.onUrl(HomeRoutes.broadbandJourneySelector)
    }

    fun trackHomeErrorScreen() {
        analyticsService.onUrl(HomeRoutes.error())
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 1 — GREETING CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun runLoadGreeting() {
        // Only the two PersonalNameResult cases are mapped. Nothing is caught here, so an
        // exception from fetch leaves the profile in Loading.
        getGreetingUseCase
            .fetch()
            .let { result ->
                val profileState = when (result) {
                    is PersonalNameResult.Success -> ProfileState.Loaded(
                        name = result.name,
                        firstName = result.firstName,
                        lastName = result.lastName,
                    )
                    PersonalNameResult.Failure -> ProfileState.Fallback
                }

                // update applies copy against the latest value. A loader that finishes at the same
                // moment and writes a different field therefore does not lose its change.
                _uiState.update { currentState ->
                    currentState.copy(profile = profileState)
                }
            }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 2 — CREDIT MONITOR CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun runLoadCreditReportAlerts() {
        // The three fetches run one after another. If any of them throws, the later ones are
        // skipped and no Success is written.
        try {
            val peldeNixData: PeldeNixStatus = getPeldeNixDataUseCase.fetchPeldeNixData()
            val creditBandResult: CreditBandStatus = getCreditBandStatusUseCase.fetchCreditBand()
            val factors = getNegativeScoreFactorsUseCase.getThingsToWorkOn()

            // scoreFactors is the size of the list, not the list itself. For example, three things
            // to work on give scoreFactors = 3.
            val creditScoringState = CreditScoringState.Success(
                score = peldeNixData.score,
                scoreDelta = peldeNixData.scoreDelta,
                creditBandStatus = creditBandResult,
                scoreFactors = factors.size,
            )

            _uiState
                .update { homeState ->
                    homeState.copy(
                        creditScoringState = creditScoringState,
                    )
                }

            // The alert count is requested only after Success has been published, so the credit
            // card can appear before its count. If the count fails with
            // GetCreditFileAlertCountException, the last catch leaves Success and the earlier
            // cfaCountState in place.
            loadCreditFileAlertCount()
        } catch (e: CreditReportRepositoryNoCreditFileException) {
            // Kotlin checks catch clauses from the top down. The no-credit-file clause must stay
            // above CreditReportRepositoryException so that it still maps to Upsell if it is a
            // subtype of that exception.
            _uiState
                .update { homeState ->
                    homeState.copy(
                        creditScoringState = CreditScoringState.Upsell,
                    )
                }
        } catch (e: CreditReportRepositoryException) {
            _uiState
                .update { homeState ->
                    homeState.copy(
                        creditScoringState = CreditScoringState.Error,
                    )
                }
        } catch (e: GetCreditFileAlertCountException) {
            // A failed alert count keeps the previous state.
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 2a — GLOBAL CHAT AGENT CARD
    // ─────────────────────────────────────────────────────────────────────────

    private fun applyGlobalChatAgentFlag() {
        // The flag is read on every call, so calling this again picks up a changed flag value.
        _uiState.update { it.copy(globalChatAgentUiState = if (isFeatureEnabledUseCase(FeatureFlag.GlobalChatAgent)) Visibility.Visible else Visibility.Invisible) }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 3 — MY POLICIES CAROUSEL CARD
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Maps [PolicyStatus] to analytics-layer [analytics.PolicyStatus2].
     */
    private fun mapPolicyStatus(policyStatus: PolicyStatus): PolicyStatus2 = when (policyStatus) {
        // This is a one-to-one mapping of four statuses. Because it is a when expression with no
        // else branch, a new PolicyStatus value will not compile until it gets a branch here.
        PolicyStatus.ACTIVE -> PolicyStatus2.Active
        PolicyStatus.STARTING_SOON -> PolicyStatus2.StartingSoon
        PolicyStatus.ENDING_SOON -> PolicyStatus2.EndingSoon
        PolicyStatus.ENDED -> PolicyStatus2.Ended
    }

    private suspend fun runLoadPolicies() {
        // When the flag is off, the state becomes Idle. launchPendingActions retries only
        // Error, so an Idle section is never reloaded by a retry.
        if (!isFeatureEnabledUseCase(FeatureFlag.PoliciesEnabled)) {
            _uiState.update { it.copy(policyState = PolicyState.Idle) }
            return
        }

        // lookup returns a Result, and getOrThrow turns a failure into its exception. Only the
        // policies network and service exceptions become Error; any other exception escapes this
        // method.
        val policyState = try {
            val userPolicies = getPoliciesUseCase.lookup()
                .getOrThrow()
                .policies
                .let { PolicyState.List(it) }

            // For example, two returned policies give PolicyState.List holding both. An empty list
            // gives Empty, so the UI never receives an empty List.
            if (userPolicies.policies.isNotEmpty()) {
                userPolicies
            } else {
                PolicyState.Empty
            }
        } catch (e: GetPoliciesNetworkException) {
            PolicyState.Error
        } catch (e: GetPoliciesServiceException) {
            PolicyState.Error
        }
        _uiState
            .update { homeState ->
                homeState.copy(policyState = policyState)
            }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 3a — RECENT QUOTES CAROUSEL CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun runLoadJalleTec() {
        // This follows the policies rule: a Result failure is rethrown, the two quote exceptions
        // map to Error, an empty list maps to Empty, and anything else maps to Success with the
        // quotes.
        val jalleTecState = try {
            getQuotesUseCase
                .invoke()
                .getOrThrow()
                .let {
                    if (it.quotes.isEmpty()) {
                        JalleTecState.Empty
                    } else {
                        JalleTecState.Success(it.quotes)
                    }
                }
        } catch (e: JalleTecNetworkException) {
            JalleTecState.Error
        } catch (e: JalleTecServiceException) {
            JalleTecState.Error
        }
        _uiState
            .update { homeState ->
                homeState.copy(
                    jalleTecState = jalleTecState,
                )
            }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 5 — ShopRail CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun runLoadQuotesRail() {
        // The defaults serve as the fallback for an empty response and for both caught errors, so
        // the rail is never left without items.
        val defaultChannels = RewardChannelDefaults.channels()

        // The rail shows at most 11 channels
        val quoteRailState = try {
            // A worked case: 15 fetched channels give allItems of 15, displayItems of the first 11
            // and showSeeAll true. Exactly 11 channels give showSeeAll false. An empty response
            // uses the defaults, with reward values hidden and showSeeAll always true.
            getQuoteRailUseCase
                .fetchChannels()
                .getOrThrow()
                .let { results ->
                    if (results.channels.isEmpty()) {
                        /** empty result — fall back to the defaults */
                        ListState.Success(
                            allItems = defaultChannels,
                            displayItems = defaultChannels.take(11),
                            showRewardValues = false,
                            showSeeAll = true,
                        )
                    } else {
                        // showRewardValues is true only for channels that came from the fetch,
                        // never for the defaults.
                        ListState.Success(
                            allItems = results.channels,
                            displayItems = results.channels.take(11),
                            showRewardValues = true,
                            showSeeAll = results.channels.size > 11,
                        )
                    }
                }
        } catch (e: QuotesRailNetworkException) {
            // The Error state still carries the defaults, so the rail can keep showing channels.
            ListState.Error(defaultChannels)
        } catch (e: QuotesRailServiceException) {
            ListState.Error(defaultChannels)
        }
        _uiState
            .update { state ->
                state.copy(
                    quoteRailState = quoteRailState,
                )
            }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 6 — MONEY SAVING CAROUSEL CARD
    // ─────────────────────────────────────────────────────────────────────────

    private fun loadWaysToSave() {
        // resolve returns a Result right away, with no suspension. This loader and
        // loadSuperClubRewards differ only in the category they pass and the field they write.
        val result = getPromotionsUseCase
            .resolve(category = RewardsCategory.WaysToSave)
        try {
            // isFailure is checked first, so getOrThrow in the else branch runs only for a
            // success.
            val moneySavingPromotionsState = if (result.isFailure) {
                PromotionsState.Error
            } else {
                PromotionsState.Success(
                    promotions = result.getOrThrow().promotions,
                )
            }
            _uiState
                .update { homeState ->
                    homeState.copy(
                        moneySavingPromotionsState = moneySavingPromotionsState,
                    )
                }
        } catch (e: Exception) {
            _uiState
                .update { homeState ->
                    homeState.copy(
                        moneySavingPromotionsState = PromotionsState.Error,
                    )
                }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 7 — SuperClub REWARDS CAROUSEL CARD
    // ─────────────────────────────────────────────────────────────────────────

    private fun loadSuperClubRewards() {
        // This category writes to superSaveClubPromotionsState. A failure maps to Error, and a
        // success maps to Success with its promotions.
        val result = getPromotionsUseCase
            .resolve(category = RewardsCategory.SuperClubRewards)
        try {
            val superSaveClubPromotionsState = if (result.isFailure) {
                PromotionsState.Error
            } else {
                PromotionsState.Success(
                    promotions = result.getOrThrow().promotions,
                )
            }
            _uiState
                .update { homeState ->
                    homeState.copy(
                        superSaveClubPromotionsState = superSaveClubPromotionsState,
                    )
                }
        } catch (e: Exception) {
            _uiState
                .update { homeState ->
                    homeState.copy(
                        superSaveClubPromotionsState = PromotionsState.Error,
                    )
                }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 8 — REWARDS WALLET CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun runLoadHomeWallet() {
        // For Success, all three amounts are formatted as currency text and canRedeem becomes
        // redeemEnabled. Not being in the club maps to Upsell.
        val walletState = when (val result = getHomeWalletContentUseCase.query()) {
            is RewardsState.Success -> WalletState.Loaded(
                redeemable = moneyFormatService.formatCurrency(result.redeemable),
                pending = moneyFormatService.formatCurrency(result.pending),
                lifetime = moneyFormatService.formatCurrency(result.lifetime),
                redeemEnabled = result.canRedeem,
            )
            RewardsState.NotInClub -> WalletState.Upsell

            RewardsState.Error -> WalletState.Error
        }
        _uiState
            .update { homeState ->
                homeState.copy(
                    walletState = walletState,
                )
            }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 9 — CFA ALERT CARD
    // ─────────────────────────────────────────────────────────────────────────

    private suspend fun loadCreditFileAlertCount() {
        // getOrThrow rethrows a failed fetch into runLoadCreditReportAlerts, which is the only
        // caller. Its catch clauses decide what a failure does there.
        val creditFileAlertCount = getCreditFileAlertCountUseCase.fetchRecentAlertCount(false).getOrThrow()
        _uiState.update { it.copy(cfaCountState = CfaCountState.Known(creditFileAlertCount)) }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SECTION 10 — AI SEARCH CARD
    // ─────────────────────────────────────────────────────────────────────────

    private fun applyAiSearchFlag() {
        _uiState.update { it.copy(aiSearchUiState = if (isFeatureEnabledUseCase(FeatureFlag.AISearch)) Visibility.Visible else Visibility.Invisible) }
    }

    /**
     * All of the policy-related handlers share this deep link. It carries a title string from
     * resourceProvider and three null parameters.
     */
    private fun navigateToPolicies() {
        deepLinkNavigator.submit(
            DeepLink.Policies(
                DeepLink.Param.Title(resourceProvider.getString(ResourceIds2.policiesTitle)),
                null,
                null,
                null,
            ),
        )
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PUBLIC ACTIONS
    // ─────────────────────────────────────────────────────────────────────────

    fun onOpenProductUrl() {
        // Each web page opened here gets a new session id from uuidGeneratorService. This one also
        // shows only a back button, opens new windows full screen and adjusts for the keyboard.
        analyticsService.onNavigate(
            AnalyticsEvent(component = ChatAgentButton),
        )
        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = productUrlService.productUrl(),
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                    loadNewWindowsInFullScreen = true,
                    adjustForKeyboard = true,
                ),
            ),
        )
    }

    /**
     * onRefreshPolicies, onRefreshAfterEdit, onPromotionsCtaClicked and onClubBannerClicked differ
     * only in their analytics component. Each one retries every section in Error, not just the
     * card that was tapped.
     */
    fun onRefreshPolicies() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = PolicyError),
        )
        launchPendingActions()
    }

    fun onAddPolicyClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = PolicyAddExistingButton),
        )
        navigateToPolicies()
    }

    fun onRefreshAfterEdit() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = RewardsCarouselErrorItem),
        )
        launchPendingActions()
    }

    fun onBrowsePoliciesClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = AddPolicyButton),
        )
        navigateToPolicies()
    }

    fun onPoliciesHelpClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = EditPolicyButton),
        )
        navigateToPolicies()
    }

    /**
     * Opens the full reward channel list with the channels already loaded into the rail.
     */
    fun onQuoteRailHeadingTapped(heading: String) {
        // A heading tap does nothing unless the rail is in Success; the Loading and Error states
        // hold defaults but are ignored. showFilters gets allItems, so 15 loaded channels pass all
        // 15, not the 11 on display. ServiceLocator here is the imported object, not the
        // serviceLocator constructor parameter.
        val quoteRailState = _uiState.value.quoteRailState
        if (quoteRailState is ListState.Success) {
            ServiceLocator
                .rewardsNavigationService
                .showFilters(quoteRailState.allItems, emptyList(), false, heading)
        }
    }

    fun onOpenMotorInsurance() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = SiteSearchButton),
        )
        // This motor page does not set the full-screen or keyboard options that onOpenProductUrl
        // sets.
        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = productUrlService.motorInsuranceUrl(),
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                ),
            ),
        )
    }

    fun onTravelInsuranceClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = AgentButton),
        )
        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = productUrlService.travelInsuranceUrl(),
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                    loadNewWindowsInFullScreen = true,
                ),
            ),
        )
    }

    fun onFamilyCareClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = SeeAllQuotesButton),
        )
        // Unlike the motor and travel pages, this page shows the full close bar instead of a back
        // button only.
        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = productUrlService.familyCareUrl(),
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.Visible,
                ),
            ),
        )
    }

    /** Navigate to credit monitor. */
    fun onPelbeVexClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = ProfileButton,
            ),
        )
        // This handler and onPelbeVexUpsellClicked submit the same deep link. Only their analytics
        // component differs.
        deepLinkNavigator.submit(DeepLink.PelbeVex(fromAppShortcut = null))
    }

    /** Deep-link to credit monitor from the upsell CTA. */
    fun onPelbeVexUpsellClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = CreditScoreUpsellButton),
        )
        deepLinkNavigator.submit(DeepLink.PelbeVex(fromAppShortcut = null))
    }

    /** Deep-link to the policies journey for a specific policy card. */
    fun onPolicyClicked(policy: UserPolicy) {
        // navigateToPolicies takes no policy, so every card opens the same deep link. The tapped
        // policy only shapes the analytics event.
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = buildPolicyEvent(
                    policy = policy,
                ),
            ),
        )
        navigateToPolicies()
    }

    /** Deep-link to the rewards-club journey. */
    fun onRewardsClubClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = RewardsUpsellButton,
            ),
        )
        // RewardsClub is constructed here with no arguments, while RewardsRedeem and RewardsWallet
        // below are submitted as they are.
        deepLinkNavigator.submit(DeepLink.RewardsClub())
    }

    /** Opens the Rewards Redeem screen. */
    fun onRewardsRedeemClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = RedeemButton,
            ),
        )
        deepLinkNavigator.submit(DeepLink.RewardsRedeem)
    }

    /** Opens the Rewards Wallet screen. */
    fun onRewardsWalletClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = ActivityButton,
            ),
        )
        deepLinkNavigator.submit(DeepLink.RewardsWallet)
    }

    /**
     * Retry all cards that previously failed.
     */
    fun onPromotionsCtaClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = JalleTecError),
        )
        launchPendingActions()
    }

    /**
     * Both the exposed flow and the private copy are reset, so a later save finds nothing and
     * returns early.
     */
    fun clearSelectedQuote() {
        _selectedQuoteStateFlow.value = null
        selectedQuote = null
    }

    fun clearSelectedPolicy() {
        _selectedPolicyStateFlow.value = null
        selectedPolicy = null
    }

    /**
     * A new selection replaces any earlier one in both places, and the tap is logged as
     * DeleteQuoteButton.
     */
    fun selectQuote(quote: Quote) {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = DeleteQuoteButton,
            ),
        )
        selectedQuote = quote
        _selectedQuoteStateFlow.value = quote
    }

    fun selectPolicy(policy: UserPolicy) {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = DeletePolicyButton,
            ),
        )
        selectedPolicy = policy
        _selectedPolicyStateFlow.value = policy
    }

    /**
     * The quote is read from the private copy, and the exposed flow is cleared before any check.
     * Observers therefore see no selection even when the method returns early.
     */
    fun saveSelectedQuote() {
        val quote = selectedQuote
        val enquiryId = quote?.enquiryId
        val quoteType = quote?.quoteType
        _selectedQuoteStateFlow.value = null
        // If we have no enquiryId then we can't remove it and so just close the dialog
        if (enquiryId == null || quoteType == null || quote == null) {
            selectedQuote = null
            return
        }

        // jalleTecState is set to Loading before the call, and the finally always reloads the
        // quotes, so the Loading state is replaced on both success and error.
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    jalleTecState = JalleTecState.Loading,
                )
            }
            // CancellationException is caught ahead of Exception so that cancellation emits no
            // error event. Every other failure is mapped with mapJalleTecException and sent as
            // a one-off HomeEvent.Error.
            try {
                // submit returns a Result, and getOrThrow turns its failure into an exception so
                // that the catch clauses below handle it.
                enquiryService.submit(
                    quoteType = quoteType,
                    enquiryId = enquiryId,
                ).getOrThrow()
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                _eventState.emit(HomeEvent.Error(e.mapJalleTecException()))
            } finally {
                // The finally block runs after success, failure or cancellation. The section is
                // refilled from a fresh fetch instead of an edit to local state, so the carousel
                // reflects what the server now returns.
                selectedQuote = null
                runLoadJalleTec()
            }
        }
    }

    /**
     * For policies, channelId is used as the policy number.
     */
    fun saveSelectedPolicy() {
        val policy = selectedPolicy
        val policyNumber = policy?.channelId
        val itemId = policy?.itemId
        val productType = policy?.productType
        _selectedPolicyStateFlow.value = null
        // If the policy is null, the ?. reads make all three values null, so this one check also
        // covers an empty selection.
        if (policyNumber == null || itemId == null || productType == null) {
            selectedPolicy = null
            return
        }
        // This mirrors saveSelectedQuote. The section goes to Loading, failures are mapped with
        // mapPoliciesException and emitted as HomeEvent.Error, and the finally block reloads the
        // policies. If the policies flag is off by then, that reload sets Idle.
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    policyState = PolicyState.Loading,
                )
            }
            try {
                saveService.savePolicy(
                    itemId = itemId,
                    channelId = policyNumber,
                    productType = productType,
                ).getOrThrow()
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                _eventState.emit(HomeEvent.Error(e.mapPoliciesException()))
            } finally {
                selectedPolicy = null
                runLoadPolicies()
            }
        }
    }

    fun hideBroadbandAgent() {
        _broadbandAgentVisibleFlow.value = false
    }

    /**
     * Fires when a user taps a policy carousel card.
     */
    fun onPolicyChannelTapped(channel: Channel, userPolicy: UserPolicy) {
        // openChannel may log a second event from the mapped destination, so one tap can record
        // two analytics events. Only the broadband agent path logs just one.
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = buildPolicyEvent(userPolicy),
            ),
        )
        openChannel(channel)
    }

    /**
     * Each loader runs in its own coroutine, so a slow fetch does not delay the others, and
     * completion order does not follow launch order. viewModelScope uses a SupervisorJob, so one
     * failing child does not cancel its siblings. Calling this again relaunches every loader
     * without first resetting the sections to Loading.
     */
    fun loadAllHomeData() {
        viewModelScope.launch { runLoadGreeting() }
        viewModelScope.launch { runLoadHomeWallet() }
        viewModelScope.launch { runLoadCreditReportAlerts() }
        viewModelScope.launch { runLoadPolicies() }
        viewModelScope.launch { runLoadJalleTec() }
        viewModelScope.launch { runLoadQuotesRail() }
        viewModelScope.launch { loadWaysToSave() }
        viewModelScope.launch { loadSuperClubRewards() }
        viewModelScope.launch { applyGlobalChatAgentFlag() }
        viewModelScope.launch { applyAiSearchFlag() }
    }

    /**
     * A promotion with no action does nothing, and is not even stored as current. The "http"
     * prefix check also matches "https".
     */
    fun onPromotionClicked(promotion: Promotion) {
        promotion.action?.let { action ->
            rewardPromotionsAppService.setCurrent(promotion)

            if (action.startsWith("http")) {
                webBrowserService.open(action)
            } else {
                // Only the query parameters reach the parser; the scheme, host and path are
                // ignored. queryParameterNames is a set and getQueryParameter returns the first
                // value, so a repeated name keeps its first value. For example,
                // ?screen=wallet&id=5 becomes {screen=wallet, id=5}.
                val uri = Uri.parse(action)

                val params = uri.queryParameterNames.mapNotNull { name ->
                    uri.getQueryParameter(name)?.let { name to it }
                }.toMap()

                val link = deepLinkParser.parse(params)
                deepLinkNavigator.submit(link)
            }
        }
    }

    /**
     * Dismissing only records the promotion in the repository. The UI state here does not change.
     */
    fun onPromotionDismissed(promotion: Promotion) {
        rewardPromotionsAppService.addItem(promotion)
    }

    private fun buildPolicyEvent(policy: UserPolicy): Component {
        // The when has no else branch, so it compiles only while these four subtypes cover
        // UserPolicy.
        val category: ProductCategory = when (policy) {
            is CarInsurancePolicy -> ProductCategory.CarInsurance
            is HomeInsurancePolicy -> ProductCategory.HomeInsurance
            is VanInsurancePolicy -> ProductCategory.VanInsurance
            is TravelInsurancePolicy -> ProductCategory.TravelInsurance
        }

        // The status comes from the start date, end date and expiry status, and is then converted
        // to the analytics enum by mapPolicyStatus.
        val status = resolvePolicyStatus(
            startDate = policy.startDate,
            endDate = policy.endDate,
            policyExpiryStatus = policy.expiryStatus,
        )

        return Policy(
            ChannelIdProperty(policy.channelId),
            category,
            mapPolicyStatus(status),
        )
    }

    /**
     * Any URL passed in opens authenticated with the full close bar, and is logged as
     * EditQuoteButton.
     */
    fun openUrl(url: String) {
        analyticsService.onNavigate(
            AnalyticsEvent(component = EditQuoteButton),
        )
        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = url,
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.Visible,
                ),
            ),
        )
    }

    fun onQuoteClicked(quote: Quote) {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = RecentQuoteButton(
                    channelId = analytics.ChannelIdProperty(
                        quote.channelId.id,
                    ),
                ),
            ),
        )
        // A quote that has not expired always opens webResultsUrl. An expired one opens
        // enquiryUrl, or webResultsUrl when enquiryUrl is null.
        val webResultsUrl = if (!quote.expired) {
            quote.webResultsUrl
        } else {
            quote.enquiryUrl ?: quote.webResultsUrl
        }

        navigator.navigate(
            WebPageDestination(
                StandardWebPage(
                    title = "",
                    url = webResultsUrl,
                    urlSessionId = uuidGeneratorService.generate(),
                    authenticate = true,
                    closeButton = BarVisibility.Visible,
                ),
            ),
        )
    }

    fun openChannel(channel: Channel) {
        // With the flag on, Broadband only shows the agent sheet, with no analytics event and no
        // navigation. Every other case, including Broadband with the flag off, navigates to the
        // mapped destination and logs that destination's event.
        if (channel == Channel.Broadband && isFeatureEnabledUseCase(FeatureFlag.BroadbandAgentEnabled)) {
            showBroadbandAgent()
        } else {
            val destination = getAQuoteDestinationUseCase
                .mapChannel(channel)
            analyticsService.onNavigate(
                AnalyticsEvent(
                    component = destination.analyticEvent,
                ),
            )
            navigator.navigate(destination.screen)
        }
    }

    fun onTravelClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = SettingsButton),
        )
        // SettingsDestination is the import alias for navigation.ErrorScreen.
        navigator.navigate(SettingsDestination)
    }

    fun onBroadbandClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = EnquiryButton),
        )
        // Unlike openChannel, this handler ignores the broadband agent flag and always navigates.
        // It logs two events: EnquiryButton, then the destination's own event.
        val broadband = getAQuoteDestinationUseCase.mapChannel(
            Channel.Broadband,
        )
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = broadband.analyticEvent,
            ),
        )
        navigator.navigate(broadband.screen)
    }

    fun onClubBannerClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = CreditScoreCarouselErrorItem),
        )
        launchPendingActions()
    }

    fun onHomeInsuranceClicked() {
        analyticsService.onNavigate(
            AnalyticsEvent(component = SeeAllPoliciesButton),
        )
        navigateToPolicies()
    }

    /**
     * This handler does not retry anything here. It only emits RequestRefresh for collectors of
     * eventStateFlow to act on.
     */
    fun onPromotionsCtaClick() {
        analyticsService.onNavigate(
            AnalyticsEvent(
                component = RefreshButton,
            ),
        )
        requestRefresh()
    }

    /**
     * Each section is set to Loading before its coroutine starts, so a second call made before the
     * reload ends sees Loading and skips that section. Only wallet, credit score, policies and
     * quotes are retried; the promotions and the quote rail are not reloaded here.
     */
    private fun launchPendingActions() {
        // Wallet
        if (_uiState.value.walletState is WalletState.Error) {
            _uiState
                .update { homeState ->
                    homeState.copy(walletState = WalletState.Loading)
                }
            viewModelScope.launch { runLoadHomeWallet() }
        }

        // Credit Score
        if (_uiState.value.creditScoringState is CreditScoringState.Error) {
            _uiState
                .update { homeState ->
                    homeState.copy(creditScoringState = CreditScoringState.Loading)
                }
            // When this reload succeeds, it also refetches the credit file alert count.
            viewModelScope.launch { runLoadCreditReportAlerts() }
        }

        // Policies
        if (_uiState.value.policyState is PolicyState.Error) {
            _uiState
                .update { homeState ->
                    homeState.copy(policyState = PolicyState.Loading)
                }
            viewModelScope.launch { runLoadPolicies() }
        }

        // Recent Quotes
        if (_uiState.value.jalleTecState is JalleTecState.Error) {
            _uiState
                .update { homeState ->
                    homeState.copy(jalleTecState = JalleTecState.Loading)
                }
            viewModelScope.launch { runLoadJalleTec() }
        }
    }

    private fun requestRefresh() {
        // emit is a suspend function, so it is called inside a launched coroutine. If nothing is
        // collecting at that moment, the event is lost.
        viewModelScope.launch {
            _eventState.emit(HomeEvent.RequestRefresh)
        }
    }
}
