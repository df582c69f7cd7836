/*
 * Routes one stored deep link to where it should go. It either tells the active handler which
 * target index to show, or navigates straight to a screen or an in-app web page. submit saves a
 * link only while the store is empty. The link is handled at once if a handler is registered,
 * otherwise later when makeActive registers one. Some link types leave one-shot values behind
 * (component, merchant id, auto-onboard, redeem and clear flags), and each consume method returns
 * its value once and then resets it.
 */
package app.deeplink

import android.content.Intent
import app.config.ProductUrlService
import app.config.TemplatedUrlService
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.BarVisibility
import app.webview.Deeplink as DeeplinkBrowserType
import app.webview.InsuranceProduct
import app.webview.StandardWebPage
import analytics.AppShortcut
import analytics.PelbeVexScreen
import analytics.ScreenActions
import analytics.SimpleInteraction
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import com.dalmefen.phoenix.domain.deeplink.DeepLinkTarget
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.isNotBlankText
import java.util.UUID
import navigation.CarInsuranceWeb
import navigation.CreditScoreAlertFlow
import navigation.SplashPlaceholderScreen
import navigation.WebBrowser
import rewards.RewardsClubComponent

/**
 * Keeps at most the one handler given to makeActive. submit never replaces a link that is already
 * in deepLinkStore.
 */
class DeepLinkHandler(
    private val deepLinkStore: DeepLinkRepository,
    private val navigationService: NavigationService,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val analyticsService: ScreenActions,
    private val remoteTestService: TemplatedUrlService,
    private val channelDetailsAppService: ChannelDetailsAppService,
    private val uuidGeneratorService: UuidGeneratorService,
    private val productUrlService: ProductUrlService,
) : DeepLinkAppService {
    // Target index for the stored deep link; the same values are passed to Handler.setTarget.
    override val targetCategory: Int
        get() = when (deepLinkStore.load()?.target) {
            // Both map to 1, as openPelbeVex and openCreditFileAlert call setTarget(1).
            DeepLinkTarget.PelbeVex, DeepLinkTarget.CreditFileAlert -> 1
            // Every rewards variant maps to 3, matching the setTarget(3) calls in the rewards open
            // methods.
            DeepLinkTarget.RewardsClub,
            DeepLinkTarget.RewardsClubCashbackRetailer,
            DeepLinkTarget.RewardsWallet,
            DeepLinkTarget.RewardsRedeem,
            DeepLinkTarget.RewardsPerks,
            -> 3
            // Of these, only HomeInsurance calls setTarget(0) when handled; CarInsurance,
            // CarInsuranceQuote and VanInsurance navigate directly instead.
            DeepLinkTarget.CarInsurance,
            DeepLinkTarget.VanInsurance,
            DeepLinkTarget.CarInsuranceQuote,
            DeepLinkTarget.AddCar,
            DeepLinkTarget.HomeInsurance,
            DeepLinkTarget.AddHomeInsurance,
            -> 0
            // When nothing is stored (null) or the target has no index of its own, the result
            // falls back to 0.
            null,
            DeepLinkTarget.ReconsentPush,
            DeepLinkTarget.Web,
            DeepLinkTarget.Energy,
            DeepLinkTarget.Me,
            DeepLinkTarget.ReferAFriend,
            DeepLinkTarget.Dashboard,
            DeepLinkTarget.Policies,
            DeepLinkTarget.OpenChannel,
            DeepLinkTarget.Unknown,
            -> 0
            // Savings gets 2 only while the SavingsEnabled flag is on, the same check
            // handleDeepLink makes before openSavings; with the flag off the result is 0.
            DeepLinkTarget.Savings -> if (isSavingsEnabled()) 2 else 0
        }

    /**
     * Loads the store again on every read, so the value changes as soon as the store is cleared.
     */
    override val isPelbeVex: Boolean
        get() = deepLinkStore.load() is DeepLink.PelbeVex

    private var dashboardCardName: String? = null
    private var clearRequested = false
    private var handler: DeepLinkAppService.Handler? = null
    private var rewardsRedeemRequested = false
    private var component: String? = null
    private var merchantId: String? = null
    /**
     * Starts and resets to false, but openRewardsClub stores the link's value as given, so it can
     * also be null.
     */
    private var autoOnboard: Boolean? = false

    /**
     * Changes the passed intent in place and touches no state of this class.
     */
    override fun clearIntentData(intent: Intent) {
        intent.data = null
    }

    override fun consumeCreditReportTab(): String? {
        // Clears the store whatever link is in it, so calling this while a non-PelbeVex link is
        // stored drops that link and returns null.
        val deepLink = deepLinkStore.load() as? DeepLink.PelbeVex
        deepLinkStore.clear()
        return deepLink?.creditReportTab?.value
    }

    override fun submit(deepLink: DeepLink) {
        // A second submit while a link is still stored is ignored. With no handler registered, the
        // link waits for makeActive.
        if (deepLinkStore.isEmpty()) {
            deepLinkStore.save(deepLink)
            handler?.let { handleDeepLink(it) }
        }
    }
    override fun makeActive(handler: DeepLinkAppService.Handler) {
        // Handling runs on every activation, so a link that the handler did not clear is acted on
        // again each time.
        this.handler = handler
        handleDeepLink(handler)
    }
    /**
     * After this, submitted links stay stored until the next makeActive.
     */
    override fun makeInactive() { this.handler = null }

    private fun setDashboardCardName(cardName: String) { dashboardCardName = cardName }

    /**
     * Read-and-reset: after openRewardsWallet it returns true once, then false. This is separate
     * from handler.shouldClear, which decides whether the store is cleared.
     */
    override fun shouldClear(): Boolean {
        return clearRequested
            .also { clearRequested = false }
    }

    /**
     * Resets to false, not null, after reading.
     */
    override fun consumeAutoOnboard(): Boolean? {
        return autoOnboard
            .also { autoOnboard = false }
    }

    override fun consumeRewardsRedeem(): Boolean {
        return rewardsRedeemRequested
            .also { rewardsRedeemRequested = false }
    }

    /**
     * Gives the value once; a second call returns null until another rewards link sets it again.
     */
    override fun consumeComponent(): String? = component
        .also { component = null }

    override fun consumeMerchantId(): String? = merchantId
        .also { merchantId = null }

    private fun handleDeepLink(handler: DeepLinkAppService.Handler) {
        // Link types without a branch here do nothing, but they still reach the clear check at the
        // end.
        when (val deepLink = deepLinkStore.load()) {
            is DeepLink.PelbeVex -> openPelbeVex(handler, deepLink.fromAppShortcut?.value)
            is DeepLink.ReconsentPush -> handleReconsent(handler, deepLink.consented.value)
            is DeepLink.CarInsurance -> openCarInsurance(deepLink.documentId?.value)
            is DeepLink.Web -> openWebPage(deepLink.title?.value, deepLink.url.value, deepLink.webAuth?.value)
            is DeepLink.Policies -> openPolicies(deepLink)
            is DeepLink.CarInsuranceQuote -> openCarInsuranceQuote(deepLink.enquiryId?.value)
            is DeepLink.Dashboard -> setDashboardCardName(deepLink.cardName.value)
            is DeepLink.CreditFileAlert -> openCreditFileAlert(deepLink.alertId.value, handler)
            is DeepLink.HomeInsurance -> openHomeInsurance(handler)
            is DeepLink.VanInsurance -> openVanInsurance()
            is DeepLink.Energy -> openEnergy()
            is DeepLink.OpenChannel -> openChannel(deepLink.channelId.value)
            is DeepLink.RewardsClub -> openRewardsClub(
                handler,
                deepLink.component?.value,
                deepLink.autoOnboard?.value,
            )
            is DeepLink.RewardsWallet -> openRewardsWallet(handler)
            is DeepLink.RewardsRedeem -> openRewardsRedeem(handler)
            is DeepLink.RewardsPerks -> openRewardsClub(
                handler,
                RewardsClubComponent.RewardsPerks.component,
            )
            is DeepLink.RewardsClubCashbackRetailer -> openCashbackRetailer(
                handler,
                RewardsClubComponent.CashbackOffers.component,
                deepLink.merchantId.value,
            )
            is DeepLink.Savings -> {
                // With the flag off, a Savings link does nothing and stays stored unless the
                // handler asks for clearing.
                if (isSavingsEnabled()) openSavings(handler)
            }
            else -> Unit
        }
        // The store is emptied only when the handler agrees. Otherwise the link stays, submit
        // keeps rejecting new links, and the next makeActive handles the same link again.
        if (handler.shouldClear()) deepLinkStore.clear()
    }

    private fun isSavingsEnabled() =
        isFeatureEnabledUseCase(FeatureFlag.SavingsEnabled)

    private fun openChannel(channelId: String) {
        // A null result means nothing is navigated; no error is raised.
        val link = channelDetailsAppService.linkFor(channelId)
        if (link != null) {
            // A ComponentLink goes to its own screen. A TextLink opens an authenticated web page
            // with a fresh session id and asks for confirmation before closing.
            navigationService.navigate(
                when (link) {
                    is ChannelLink.ComponentLink -> link.screen
                    is ChannelLink.TextLink -> WebBrowser(
                        StandardWebPage(
                            title = link.title,
                            url = link.url,
                            urlSessionId = uuidGeneratorService.generate(),
                            authenticate = true,
                            urlInToolbar = false,
                            closeButton = BarVisibility.Visible,
                            confirmClosure = true,
                        ),
                    )
                },
            )
        }
    }

    private fun openEnergy() {
        // Energy links go to the placeholder screen whatever they carry.
        navigationService.navigate(SplashPlaceholderScreen)
    }

    private fun openRewardsClub(
        handler: DeepLinkAppService.Handler,
        component: String?,
        autoOnboard: Boolean? = null,
    ) {
        // Both fields are overwritten, even with null. RewardsPerks passes no autoOnboard, so it
        // leaves autoOnboard as null.
        handler.setTarget(3)
        this.component = component
        this.autoOnboard = autoOnboard
    }

    private fun openCashbackRetailer(
        handler: DeepLinkAppService.Handler,
        component: String,
        merchantId: String,
    ) {
        // autoOnboard is not touched here, so a value left by an earlier RewardsClub link stays
        // until consumed.
        handler.setTarget(3)
        this.component = component
        this.merchantId = merchantId
    }

    private fun openRewardsWallet(handler: DeepLinkAppService.Handler) {
        clearRequested = true
        handler.setTarget(3)
    }

    private fun openRewardsRedeem(handler: DeepLinkAppService.Handler) {
        rewardsRedeemRequested = true
        handler.setTarget(3)
    }

    private fun openSavings(handler: DeepLinkAppService.Handler) {
        handler.setTarget(2)
    }

    private fun openHomeInsurance(handler: DeepLinkAppService.Handler) {
        handler.setTarget(0)
    }

    private fun openVanInsurance() {
        navigationService.navigate(
            WebBrowser(
                DeeplinkBrowserType(InsuranceProduct.VanInsurance, uuidGeneratorService.generate()),
            ),
        )
    }

    /**
     * Only the title comes from the link, and a null title becomes empty. The URL comes from
     * productUrlService, and the session id comes from UUID.randomUUID rather than
     * uuidGeneratorService.
     */
    private fun openPolicies(policies: DeepLink.Policies) {
        navigationService.navigate(
            WebBrowser(
                StandardWebPage(
                    title = policies.title?.value.orEmpty(),
                    url = productUrlService.getProductUrl(),
                    urlSessionId = UUID.randomUUID().toString(),
                    authenticate = true,
                    closeButton = BarVisibility.BackButtonOnlyVisible,
                ),
            ),
        )
    }

    private fun openWebPage(title: String?, url: String?, webAuth: Boolean?) {
        // A link with no URL opens nothing.
        url?.let {
            // webAuth drives both authentication and close confirmation; null counts as false, so
            // both are off.
            navigationService.navigate(
                WebBrowser(
                    StandardWebPage(
                        title = title.orEmpty(),
                        url = url,
                        urlSessionId = uuidGeneratorService.generate(),
                        authenticate = webAuth == true,
                        urlInToolbar = false,
                        closeButton = BarVisibility.Visible,
                        confirmClosure = webAuth == true,
                    ),
                ),
            )
        }
    }

    private fun openPelbeVex(handler: DeepLinkAppService.Handler, fromAppShortcut: Boolean?) {
        handler.setTarget(1)
        // Analytics are sent only when the flag is explicitly true; null counts as not from a
        // shortcut.
        if (fromAppShortcut == true) {
            analyticsService.onNavigate(SimpleInteraction(AppShortcut(PelbeVexScreen)))
        }
    }

    private fun handleReconsent(handler: DeepLinkAppService.Handler, consented: Boolean?) {
        // A null consent value is ignored: no consent call, no target and no navigation.
        consented?.let { handler.setConsent(it) }
    }

    private fun openCarInsuranceQuote(enquiryId: String?) {
        // A null or blank enquiry id falls back to the plain car insurance page with an empty
        // document id.
        if (enquiryId.isNotBlankText()) {
            navigationService.navigate(CarInsuranceWeb(jumpToResults = true, enquiryId = enquiryId!!))
        } else {
            openCarInsurance("")
        }
    }

    private fun openCarInsurance(documentId: String?) {
        // A null document id becomes an empty string, the same value the quote fallback passes.
        navigationService.navigate(CarInsuranceWeb(documentId = documentId.orEmpty()))
    }

    private fun openCreditFileAlert(alertId: String?, handler: DeepLinkAppService.Handler) {
        // With a null alertId nothing happens. Otherwise the target is set to 1 before the alert
        // flow is opened with that id.
        alertId?.let {
            handler.setTarget(1)
            navigationService.navigate(CreditScoreAlertFlow(it))
        }
    }
}
