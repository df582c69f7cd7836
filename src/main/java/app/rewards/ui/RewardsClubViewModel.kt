/*
 * Holds the club hub's state and answers its events: onEvent turns each ClubHubEvent into a state
 * change, a wallet load, joining the club, or a call on the navigator, clipboard or analytics. A
 * wallet load marks the state as loading and runs the use case on rewardsStore. It then either
 * copies the response into the state through fromWallet or sets an error screen. The response is
 * also kept in wallet for the later see-all and activity events.
 */
package app.rewards.ui

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.ChannelDetailsService
import app.channel.ClipboardService
import app.channel.DeeplinkHandler
import app.channel.Navigator
import app.channel.NumberFormatter
import app.channel.ProductUrlService
import app.channel.ResourceProvider
import app.channel.StringResources
import app.eligibility.ClubStatus
import app.rewards.ClubAppService
import app.rewards.RewardPromotionsAppService
import app.rewards.wallet.GetWalletUseCase
import app.rewards.wallet.GetWalletUseCaseResponse
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import app.ui.composables.Visibility
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rewards.RewardsClubComponent

/**
 * The rewards club hub (ClubHubFragment): loads the member's wallet and shows it, or the way into
 * the club, and turns the user's taps into the rewards navigation. State changes run on
 * [rewardsStore] (the main dispatcher).
 */
class RewardsClubViewModel(
    private val walletUseCase: GetWalletUseCase,
    private val clubAppService: ClubAppService,
    private val channelDetailsService: ChannelDetailsService,
    private val rewardsNavigationService: Navigator,
    private val productUrlService: ProductUrlService,
    private val analyticsService: AnalyticsService,
    private val rewardsDeeplinkService: DeeplinkHandler,
    private val clipboardService: ClipboardService,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    private val rewardPromotionsAppService: RewardPromotionsAppService,
    private val membershipProvider: NumberFormatter,
    private val resourceProvider: ResourceProvider,
    private val rewardsStore: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The screen reads only the read-only uiState view. Every change goes through update, which
     * replaces the state atomically.
     */
    private val state = MutableStateFlow(ClubHubState())
    val uiState: StateFlow<ClubHubState> = state

    /** The last wallet loaded, for the lists the "see all" screens show. */
    private var wallet: GetWalletUseCaseResponse? = null

    fun onEvent(event: ClubHubEvent) {
        when (event) {
            // Clearing the deep link section first means a plain return to the hub does not reopen
            // a section from an earlier link. isDeeplinkPending sets it again when a link is
            // waiting.
            ClubHubEvent.Initial -> {
                state.update { it.copy(rewardsClubDeeplinkComponent = null) }
                loadWallet()
            }
            // Retry forces a refresh, while Initial passes forceRefresh false.
            ClubHubEvent.Retry -> loadWallet(forceRefresh = true)
            ClubHubEvent.JoinClub -> joinClub()
            // The wallet (MapScreen) opens on all of its activity, or on what can be redeemed.
            ClubHubEvent.ActivityTapped -> if (wallet?.hasCashbackActivities == false) {
                // This branch runs only when a wallet has loaded and has no cashback activity.
                // With no wallet yet, the test is null == false, which is false, so the else
                // branch runs.
                state.update { it.copy(bottomSheetContent = ActivitySheetState.NoActivityYetSheet) }
            } else {
                rewardsNavigationService.setLoading(false)
            }
            ClubHubEvent.RedeemTapped -> rewardsNavigationService.setLoading(true)
            ClubHubEvent.SheetDismissed -> state.update { it.copy(bottomSheetContent = null) }
            is ClubHubEvent.ProductTapped -> rewardsNavigationService.navigateToStep(event.channelId)
            // Before the first successful load, wallet is null and the tap does nothing. The
            // boolean passed says whether the user is onboarded.
            ClubHubEvent.SeeAllProductsTapped -> wallet?.let {
                rewardsNavigationService.showFilters(
                    it.availableRewardsChannels,
                    it.nonPurchasableRewardChannel,
                    it.activationStatus is ClubStatus.OnboardedClub,
                    resourceProvider.getString(StringResources.buyAProductHeaderTitle)
                )
            }
            is ClubHubEvent.CouponTapped -> rewardsNavigationService.showDetails(event.coupon)
            is ClubHubEvent.CashbackOfferTapped ->
                rewardsNavigationService.openDocument(event.offer, state.value.minimumRedeemableAmount)
            ClubHubEvent.SeeAllCashbackOffersTapped -> wallet?.let {
                rewardsNavigationService.showMessages(it.cashbackOffer, it.minimumRedeemableCashbackAmount)
            }
            is ClubHubEvent.PromotionTapped -> {
                // The promotion goes to the promotions service before any navigation. A promotion
                // without an action is still recorded but opens nothing.
                rewardPromotionsAppService.addItem(event.promotion)
                event.promotion.action?.let { rewardsNavigationService.navigateToUrl(it) }
            }
            ClubHubEvent.CopyShareLink -> state.value.shareLink?.let { clipboardService.copy(it) }
            is ClubHubEvent.Track -> analyticsService.onNavigate(event.event)
        }
    }

    /**
     * Whether a deep link to a section of the club waits; the section is kept in the state, so the
     * hub opens it once the wallet is loaded.
     */
    fun isDeeplinkPending(): Boolean {
        // Matches the deep link handler's title against each RewardsClubComponent's component
        // value. No match gives null, and so false.
        val component = rewardsDeeplinkService.title.let { title -> RewardsClubComponent.entries.firstOrNull { it.component == title } }
        // The state is written on every call, so a call with no link clears a section left over
        // from before.
        state.update { it.copy(rewardsClubDeeplinkComponent = component) }
        return component != null
    }

    fun loadWallet() = loadWallet(forceRefresh = false)

    private fun loadWallet(forceRefresh: Boolean) {
        // loading is set synchronously, before the coroutine starts, so the screen shows the
        // indicator at once. It stays true until success or failure clears it.
        state.update { it.copy(loading = true) }
        viewModelScope.launch(rewardsStore) {
            // runCatching turns any throw from the use case into the failure branch instead of
            // ending the coroutine.
            val result = runCatching { walletUseCase.loadCashbackRewards(forceRefresh) }
            result.onSuccess { response ->
                wallet = response
                // wallet is set before the state, so the see-all events read the same response the
                // screen shows.
                state.update { it.fromWallet(response) }
                // A link that asked for the club to be joined joins a user who is not a member yet.
                if (response.activationStatus is ClubStatus.UnknownClub && rewardsDeeplinkService.optionalFlag == true) {
                    joinClub()
                }
                // A link to redeem (rewardsredeem) opens the wallet on what can be redeemed.
                if (rewardsDeeplinkService.isEnabled) rewardsNavigationService.setLoading(true)
            }.onFailure { error ->
                val screen = if (error is WalletRepositoryNetworkException) {
                    HubScreenState.NetworkErrorState
                } else {
                    HubScreenState.ServiceErrorState
                }
                state.update { it.copy(loading = false, uiState = screen) }
            }
        }
    }

    private fun joinClub() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch(rewardsStore) {
            // Joining posts the auto-onboarding, then reads the club participation it made.
            val status = runCatching { clubAppService.observeWallet().first(); clubAppService.joinClub() }.getOrNull()
            // An onboarded status reloads the wallet, which keeps loading true until the new
            // wallet arrives. Any other status ends loading. So does a failure (null), and in that
            // case the earlier status stays.
            if (status is ClubStatus.OnboardedClub) {
                loadWallet(forceRefresh = true)
            } else {
                state.update { it.copy(loading = false, userActivationStatus = status ?: it.userActivationStatus) }
            }
        }
    }

    /**
     * Maps one wallet response onto the state, marking the content as shown and loading as done.
     * noRewardsOrCashback holds only when all three lists are empty: null coupons, no cashback
     * offers and no channels give true, while a single coupon gives false. The current promotion
     * and the two feature flags are read at mapping time, not taken from the response.
     */
    private fun ClubHubState.fromWallet(response: GetWalletUseCaseResponse): ClubHubState = copy(
        uiState = HubScreenState.ContentState,
        loading = false,
        userActivationStatus = response.activationStatus,
        availablePurchasableRewardChannels = response.availableRewardsChannels,
        nonPurchasableRewardChannel = response.nonPurchasableRewardChannel,
        redeemableWallet = response.redeemableWallet,
        pendingWallet = response.pendingWallet,
        lifeTimeWallet = response.lifeTimeWallet,
        rewardCoupons = response.rewardCoupons,
        heroCoupons = response.heroCoupons,
        vouchersV2 = response.vouchers,
        shareLink = response.shareLink,
        maxRafReward = response.maxRafReward,
        cashbackOffers = response.cashbackOffer,
        minimumRedeemableAmount = response.minimumRedeemableCashbackAmount,
        redeemEnabled = response.hasRedeemableCashback,
        firstRewards = response.firstAccess,
        perkDaysOut = response.perkDaysOut?.let { PerkDaysOutState.Default(it) } ?: PerkDaysOutState.Hidden,
        noRewardsOrCashback = response.rewardCoupons.isNullOrEmpty() && response.cashbackOffer.isEmpty() &&
            response.availableRewardsChannels.isEmpty(),
        rewardPromotion = rewardPromotionsAppService.getCurrent(),
        globalChatAgentUiState = if (isFeatureEnabledUseCase(FeatureFlag.GlobalChatAgent)) Visibility.Visible else Visibility.Invisible,
        showBroadbandAgentOption = isFeatureEnabledUseCase(FeatureFlag.BroadbandAgentEnabled),
    )
}
