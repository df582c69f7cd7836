/*
 * Implements the rewards Navigator by turning each request into either a navigation on
 * NavigationService or a call on WebBrowserService. Web pages are sent as StandardWebPage events.
 * Each one gets a fresh UUID session id from UuidGeneratorService, and its toolbar comes from a
 * ButtonStatus passed through mapButtonStatus or from a fixed BarVisibility.
 * ChannelDetailsAppService turns step ids into links, and navigateBack reads its URL from remote
 * config. The remaining methods wrap their arguments in a screen object and navigate to it.
 */
package app.channel

import app.config2.RemoteConfigService
import app.config2.getString
import app.cashback.CashbackOffer
import app.deeplink.ChannelDetailsAppService
import app.deeplink.ChannelLink
import app.eligibility.Coupon
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.rewards.ui.PurchasableRewardChannel
import app.webview.BarVisibility
import app.webview.StandardWebPage
import app.webview.WebBrowserService
import com.dalmefen.phoenix.domain.channel.Channel
import navigation.BuyAProductAllChannelsScreen
import navigation.CashbackRetailerScreen
import navigation.Hub
import navigation.MapScreen
import navigation.NavigationEvent
import navigation.RewardDiscountScreen
import navigation.SeeAllCashbackMerchantsScreen

class RewardsNavigator(
    private val navigationService: NavigationService,
    private val channelDetailsAppService: ChannelDetailsAppService,
    private val webBrowserService: WebBrowserService,
    private val resourceProvider: ResourceProvider,
    private val uuidGeneratorService: UuidGeneratorService,
    private val remoteConfigService: RemoteConfigService
) : Navigator {

    /**
     * CloseAndBackVisible maps to VisibleWithBackButton, BackVisible to BackButtonOnlyVisible,
     * CloseVisible to Visible and Gone to Gone. The when is exhaustive over the sealed class, so
     * adding a ButtonStatus case requires a new branch here.
     */
    private fun ButtonStatus.mapButtonStatus() = when (this) {
        ButtonStatus.CloseAndBackVisible -> BarVisibility.VisibleWithBackButton
        ButtonStatus.BackVisible -> BarVisibility.BackButtonOnlyVisible
        ButtonStatus.CloseVisible -> BarVisibility.Visible
        ButtonStatus.Gone -> BarVisibility.Gone
    }

    override fun navigateToStep(stepId: Int) {
        // The PelbeVex id goes straight to Hub(1) and returns before channelDetailsAppService
        // is asked for a link.
        if (stepId == Channel.PelbeVex.id) {
            navigationService.navigateTo(Hub(1))
            return
        }

        // The link is looked up by the step id as a string. Any link type other than ComponentLink
        // and TextLink is ignored and nothing happens.
        when (val link = channelDetailsAppService.linkFor(stepId.toString())) {
            is ChannelLink.ComponentLink -> {
                navigationService.navigate(link.screen)
            }
            is ChannelLink.TextLink -> {
                // Text links open an authenticated page with only a close button and the URL
                // hidden from the toolbar. Pages it opens in new windows load full screen.
                navigationService.navigate(NavigationEvent(
                    webBrowserType = StandardWebPage(
                        title = link.title,
                        url = link.url,
                        urlSessionId = uuidGeneratorService.generateUuid(),
                        authenticate = true,
                        urlInToolbar = false,
                        closeButton = BarVisibility.Visible,
                        loadNewWindowsInFullScreen = true
                    )
                ))
            }
            else -> {}
        }
    }

    /**
     * Opens the URL in the in-app browser, not through NavigationService, so no StandardWebPage
     * event or session id is created.
     */
    override fun navigateToUrl(url: String) {
            webBrowserService.openInAppBrowser(url)
    }

    override fun navigateToWebView(
        titleResId: Int?,
        url: String,
        authenticate: Boolean,
        adjustForKeyboard: Boolean,
        buttonStatus: ButtonStatus
    ) {
        // urlInToolbar and loadNewWindowsInFullScreen are not passed here, so they take
        // StandardWebPage's defaults instead of the values used for text links.
        navigationService.navigate(NavigationEvent(
            StandardWebPage(
                title = titleResId?.let { resourceProvider.getString(it) } ?: "",
                url = url,
                urlSessionId = uuidGeneratorService.generateUuid(),
                authenticate = authenticate,
                closeButton = buttonStatus.mapButtonStatus(),
                adjustForKeyboard = adjustForKeyboard
            )
        ))
    }

    /**
     * Passes the offers and minimum amount unchanged to SeeAllCashbackMerchantsScreen.
     */
    override fun showMessages(cashbackOffers: List<CashbackOffer>, minimumRedeemableAmount: String) {
            navigationService.navigate(SeeAllCashbackMerchantsScreen(cashbackOffers, minimumRedeemableAmount))
    }

    override fun navigateBack() {
        // The page URL comes from remote config under this key. The method opens that URL as a new
        // authenticated page with only a back button and keyboard adjustment, and does not pop any
        // screen.
        val suppliersUrl = remoteConfigService.getString("urlPath_broadbandAgent")
            navigationService.navigate(NavigationEvent(
                StandardWebPage(
                    title = "",
                    url = suppliersUrl,
                    urlSessionId = uuidGeneratorService.generateUuid(),
                    authenticate = true,
                    urlInToolbar = false,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                    adjustForKeyboard = true
                )
            ))
    }

    /**
     * Both channel lists, the club flag and the heading go unchanged into
     * BuyAProductAllChannelsScreen.
     */
    override fun showFilters(purchasableChannels: List<PurchasableRewardChannel>, nonPurchasableRewards: List<PurchasableRewardChannel>, isClubMember: Boolean, heading: String) {
            navigationService.navigate(BuyAProductAllChannelsScreen(purchasableChannels, nonPurchasableRewards, isClubMember, heading))
    }

    /**
     * Opens CashbackRetailerScreen for a single offer with the given minimum amount.
     */
    override fun openDocument(cashbackOffer: CashbackOffer, minimumRedeemableAmount: String) {
            navigationService.navigate(CashbackRetailerScreen(cashbackOffer, minimumRedeemableAmount))
    }

    /**
     * Navigates to a MapScreen built from the flag, so each call produces a navigation rather than
     * a state change.
     */
    override fun setLoading(isLoading: Boolean) {
            navigationService.navigate(MapScreen(isLoading))
    }

    /**
     * Opens RewardDiscountScreen for the given coupon.
     */
    override fun showDetails(rewardCoupon: Coupon) {
            navigationService.navigate(RewardDiscountScreen(rewardCoupon))
    }

    /**
     * Opens the page outside the app where one can, while navigateToUrl uses the in-app browser.
     */
    override fun showError(url: String) {
            webBrowserService.open(url)
    }
}
