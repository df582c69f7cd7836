/*
 * Holds one immutable snapshot of the rewards club hub screen: wallet amounts as text, coupon,
 * voucher, cashback and referral lists, activation status, bottom-sheet content and snackbar
 * error, and flags for chat, search and broadband options. The defaults describe an idle,
 * non-loading screen with hidden extras and redeeming off. As a data class it can be changed with
 * copy and compared field by field.
 */
package app.rewards.ui

import app.eligibility.ClubStatus
import app.eligibility.ErrorState
import app.eligibility.Promotion
import app.share.RewardsStrings
import app.ui.composables.Visibility
import onboarded.CollectedState

/**
 * Most lists default to empty, but rewardCoupons, heroCoupons and rewardPromotionDaysOut are
 * nullable and default to null, which keeps "not yet set" apart from an empty list.
 * noRewardsOrCashback defaults to true and is stored on its own, not derived from the lists.
 */
data class ClubHubState(
    val uiState: HubScreenState = HubScreenState.IdleState,
    val availablePurchasableRewardChannels: List<Any> = emptyList(),
    val redeemableWallet: String = "",
    val pendingWallet: String = "",
    val lifeTimeWallet: String = "",
    val screen: Screen? = RewardsStrings.discount,
    val rewardCoupons: List<Any>? = null,
    val heroCoupons: List<Any>? = null,
    val referAFriendIncentives: List<Any> = emptyList(),
    val userActivationStatus: ClubStatus? = null,
    val bottomSheetContent: ActivitySheetState? = null,
    val bottomSheetSnackbarState: ErrorState = ErrorState.NoError,
    val shareLink: String? = null,
    val loading: Boolean = false,
    val vouchersV2: List<Any> = emptyList(),
    val rewardsClubDeeplinkComponent: CollectedState? = null,
    val maxRafReward: String? = null,
    val nonPurchasableRewardChannel: List<Any> = emptyList(),
    val cashbackOffers: List<Any> = emptyList(),
    val noRewardsOrCashback: Boolean = true,
    val minimumRedeemableAmount: String = "",
    val rewardPromotion: Promotion? = null,
    val rewardPromotionDaysOut: List<Any>? = null,
    val redeemEnabled: Boolean = false,
    val perkDaysOut: PerkDaysOutState = PerkDaysOutState.Hidden,
    val firstRewards: Boolean = false,
    val globalChatAgentUiState: Visibility = Visibility.Invisible,
    val aiSearchUiState: Visibility = Visibility.Invisible,
    val showBroadbandJourneySelector: Boolean = false,
    val showBroadbandAgentOption: Boolean = false,
)
