package app.cashback

import analytics.AnalyticsScreen
import analytics.AnalyticsService
import analytics.ScreenViewEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import rewards.ProductUrlService
import rewards.R
import rewards.RewardsNavigationService
import app.channel.ServiceLocator
import rewardsanalytics.CashbackAnalyticsEvents

/**
 * Maps screen callbacks to navigation and analytics. Instances come from ViewModelFactory.
 */
class CashbackRetailerViewModel(
    private val rewardsNavigationService: RewardsNavigationService,
    private val productUrlService: ProductUrlService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    fun openProductPage() {
        // Opens in-app with a title, while openUrl hands the URL to an external browser.
        rewardsNavigationService.navigateToUrl(R.string.product_page_title, productUrlService.productUrl)
    }

    fun openUrl(url: String) {
        rewardsNavigationService.openInBrowser(url)
    }

    fun trackScreenView() {
        analyticsService.onScreenView(ScreenViewEvent(AnalyticsScreen.CASHBACK_RETAILER))
    }

    /**
     * Each click tracker sends its own topic event through onNavigate, kept apart from the
     * screen-view event.
     */
    fun trackCashbackInfoClick() {
        analyticsService.onNavigate(CashbackAnalyticsEvents.getCashbackActivityTopicSignIn())
    }

    fun trackHowItWorksClick() {
        analyticsService.onNavigate(CashbackAnalyticsEvents.getCashbackHowItWorksTopicSignIn())
    }

    fun trackExclusionsClick() {
        analyticsService.onNavigate(CashbackAnalyticsEvents.getCashbackOfferExclusionsTopicSignIn())
    }

    fun trackTermsClick() {
        analyticsService.onNavigate(CashbackAnalyticsEvents.getCashbackOfferDetailsTopicSignIn())
    }

    companion object {
        /**
         * The getter builds a new factory object on every access.
         */
        val ViewModelFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {

                // The cast is unchecked because modelClass is ignored, so this holds only when a
                // CashbackRetailerViewModel is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CashbackRetailerViewModel(
                        ServiceLocator.rewardsNavigationService(),
                        ServiceLocator.productUrlService(),
                        ServiceLocator.analyticsService()
                    ) as T
                }
            }
    }
}
