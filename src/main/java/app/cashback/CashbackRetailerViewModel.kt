/*
 * Turns screen actions into navigation and analytics calls: the product page opens in a titled web
 * view, and any other URL goes to the navigator as it is. Each tracker sends a fixed screen name
 * to the analytics service. The companion factory builds the model from ServiceLocator, so the UI
 * never constructs the dependencies itself.
 */
package app.cashback

import analytics.AnalyticsScreen
import analytics.AnalyticsService
import app.share.RewardsStrings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.channel.ProductUrlService
import rewards.R
import app.channel.Navigator as RewardsNavigationService
import app.channel.ServiceLocator
import app.channel.ButtonStatus

class CashbackRetailerViewModel(
    private val rewardsNavigationService: RewardsNavigationService,
    private val productUrlService: ProductUrlService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * The product URL is fetched from productUrlService on each call rather than stored.
     */
    fun openProductPage() {
        // Opens in-app with a title, while openUrl hands the URL to the rewards browser service.
        rewardsNavigationService.navigateToWebView(R.string.product_page_title, productUrlService.productUrl(), true, false, ButtonStatus.Gone)
    }

    fun openUrl(url: String) {
        rewardsNavigationService.navigateToUrl(url)
    }

    fun trackScreenView() {
        analyticsService.onUrl(RewardsStrings.cashbackOfferDetails)
    }

    /**
     * Each tracker reports its own screen name through onUrl, kept apart from the retailer
     * screen view.
     */
    fun trackCashbackInfoClick() {
        analyticsService.onUrl(RewardsStrings.cashbackActivity)
    }

    fun trackHowItWorksClick() {
        analyticsService.onUrl(RewardsStrings.cashbackHowItWorks)
    }

    fun trackExclusionsClick() {
        analyticsService.onUrl(RewardsStrings.cashbackOfferExclusions)
    }

    /**
     * This sends the same cashbackOfferDetails name as trackScreenView, so analytics receives the
     * same report for both.
     */
    fun trackTermsClick() {
        analyticsService.onUrl(RewardsStrings.cashbackOfferDetails)
    }

    companion object {
        /**
         * The getter builds a new factory on each access, and create ignores modelClass, so the
         * unchecked cast holds only when this model is requested.
         */
        val ViewModelFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CashbackRetailerViewModel(
                        ServiceLocator.rewardsNavigationService,
                        ServiceLocator.productUrlService,
                        ServiceLocator.analyticsService
                    ) as T
                }
            }
    }
}
