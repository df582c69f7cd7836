/*
 * Renders the club hub from a ClubHubState flow and turns every tap into a ClubHubEvent for the
 * caller; these composables hold no state of their own. ClubHubScreen picks one whole-screen
 * branch: loading, an error, the join intro, or ClubHubContent. ClubHubContent stacks the wallet
 * sections in one scrolling column. Sharing the referral link leaves Compose through
 * shareReferralLink, which starts the system share sheet directly.
 */
package app.rewards.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cashback.CashbackOffer
import app.cashback.CashbackOffersSection
import app.channel.StringResources
import app.eligibility.ClubStatus
import app.eligibility.Coupon
import app.ui.composables.LoadingIndicator
import app.ui.composables.NetworkError
import app.ui.composables.ServiceError
import com.dalmefen.phoenix.rewards.referafriend.SharingAppSelectedBroadcastReceiver
import events.IntroEvent
import kotlinx.coroutines.flow.StateFlow
import onboarded.OnboardedHeader
import onboarded.RewardPromotion
import referafriend.ReferAFriend
import rewards.CouponsCarousel
import rewards.buyaproduct.BuyAProductCarousel
import rewards.club.intro.SSCIntroScreen

/**
 * The rewards club tab: the way into the club for a user who has not joined yet, else the wallet
 * balances, the promotion, the reward coupons, the products that earn rewards and the cashback
 * offers. A load that failed shows its error with a retry.
 */
@Composable
fun ClubHubScreen(
    uiState: StateFlow<ClubHubState>,
    onEvent: (ClubHubEvent) -> Unit,
) {
    // Collecting the flow recomposes the screen on each new state.
    val state by uiState.collectAsState()
    // The branches are checked in order, so loading beats everything and an error screen beats the
    // intro. For example, a failed load for a user who has not joined shows the error, not the way
    // in.
    when {
        state.loading || state.uiState == HubScreenState.IdleState ->
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        state.uiState == HubScreenState.NetworkErrorState ->
            NetworkError(onRetry = { onEvent(ClubHubEvent.Retry) })
        state.uiState == HubScreenState.ServiceErrorState ->
            ServiceError(onRetry = { onEvent(ClubHubEvent.Retry) })
        // Intro events map one to one: tracking is forwarded, and going to the club becomes
        // JoinClub.
        state.userActivationStatus is ClubStatus.UnknownClub ->
            SSCIntroScreen(onEvent = { event ->
                when (event) {
                    is IntroEvent.Track -> onEvent(ClubHubEvent.Track(event.event))
                    IntroEvent.GoToSsc -> onEvent(ClubHubEvent.JoinClub)
                }
            })
        else -> ClubHubContent(state, onEvent)
    }
}

@Composable
private fun ClubHubContent(state: ClubHubState, onEvent: (ClubHubEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("club_hub_content"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The three wallet balances and the redeem switch come straight from the last wallet load.
        OnboardedHeader(
            globalChatAgentUiState = state.globalChatAgentUiState,
            aiSearchUiState = state.aiSearchUiState,
            redeemable = state.redeemableWallet,
            pending = state.pendingWallet,
            lifeTime = state.lifeTimeWallet,
            onGlobalChatAgentClicked = {},
            onSearchClicked = {},
            isRedeemEnabled = state.redeemEnabled,
            onRedeemTapped = { onEvent(ClubHubEvent.RedeemTapped) },
            onActivityTapped = { onEvent(ClubHubEvent.ActivityTapped) },
        )
        state.rewardPromotion?.let { promotion ->
            RewardPromotion(promotion, onRewardTapped = { onEvent(ClubHubEvent.PromotionTapped(it)) })
        }
        // The carousel shows only when the list is present and holds at least one Coupon. A null
        // list, an empty list, or a list with no Coupon entries hides it.
        state.rewardCoupons?.filterIsInstance<Coupon>()?.takeIf { it.isNotEmpty() }?.let { coupons ->
            CouponsCarousel(
                title = stringResource(StringResources.rewardsCouponsTitle),
                coupons = coupons,
                onCouponDisplayed = { /* the hub reports no coupon impressions */ },
                onCouponClicked = { onEvent(ClubHubEvent.CouponTapped(it)) },
            )
        }
        // The product carousel is always drawn, even for an empty list. Both see-all and more-info
        // open the full product list, and a variant tap reports its channel's id, the same event
        // as a product tap.
        BuyAProductCarousel(
            productList = state.availablePurchasableRewardChannels.filterIsInstance<PurchasableRewardChannel>(),
            onProductTapped = { onEvent(ClubHubEvent.ProductTapped(it)) },
            onSeeAllTapped = { onEvent(ClubHubEvent.SeeAllProductsTapped) },
            onMoreInfoTapped = { onEvent(ClubHubEvent.SeeAllProductsTapped) },
            onProductVariantTapped = { onEvent(ClubHubEvent.ProductTapped(it.channel.id)) },
        )
        // Unlike the products, the cashback section is left out when there are no offers.
        // How-it-works and see-all lead to the same event.
        val offers = state.cashbackOffers.filterIsInstance<CashbackOffer>()
        if (offers.isNotEmpty()) {
            CashbackOffersSection(
                cashbackOffers = offers,
                onHowItWorksClicked = { onEvent(ClubHubEvent.SeeAllCashbackOffersTapped) },
                onSeeAllClicked = { onEvent(ClubHubEvent.SeeAllCashbackOffersTapped) },
                onCashbackRetailerTap = { onEvent(ClubHubEvent.CashbackOfferTapped(it)) },
            )
        }
        // The referral block appears only when there is a share link. The composition's context is
        // read here so that the share click can start an activity with it.
        state.shareLink?.let {
            val context = LocalContext.current
            ReferAFriend(url = it, onMoreInfoTapped = {}, onShareTapped = { shareReferralLink(context, it) })
            TextButton(onClick = { onEvent(ClubHubEvent.CopyShareLink) }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(text = stringResource(StringResources.copyShareLink))
            }
        }
    }
}

/** The share sheet for the referral link; the app the user picks is told to [SharingAppSelectedBroadcastReceiver]. */
private fun shareReferralLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // The system fires this broadcast once the user picks an app, filling in the chosen component,
    // so the PendingIntent must be mutable. FLAG_UPDATE_CURRENT with request code 0 reuses one
    // PendingIntent across shares.
    val chosen = PendingIntent.getBroadcast(
        context, 0, Intent(context, SharingAppSelectedBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    // A null title leaves the chooser its default heading.
    context.startActivity(Intent.createChooser(send, null, chosen.intentSender))
}

