/*
 * Turns a channel tap into analytics events plus navigation, and records a screen view.
 * Dependencies arrive through the constructor, and the companion factory takes them from
 * ServiceLocator, so the fragment's viewModel() call needs no arguments.
 */
package rewards.buyaproduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.channel.NavigationActions
import app.channel.ResourceSource
import app.channel.ServiceLocator
import analytics.AnalyticsService
import analytics.SmgmChannelTapScreen
import analytics.ChannelIdProperty
import analytics.JourneyButton
import analytics.SimpleInteraction
import app.share.SaveMoreGetMore
import app.share.RewardsStrings

class BuyAProductViewModel(
    private val analyticsService: AnalyticsService,
    private val navigationService: NavigationActions,
    private val channelDetailsService: ResourceSource
) : ViewModel() {

    /**
     * Reports the rewards product-variants URL as the screen event. The fragment calls this from
     * the bottom sheet.
     */
    fun trackScreenView() {
        analyticsService.onUrl(RewardsStrings.productVariants)
    }

    fun selectChannel(channelId: Int) {
        // Steps run in a fixed order: the tap event is sent, then navigation starts, then a second
        // event is sent only when getIconSpec returns non-null for the id. A null result skips
        // that event, but navigation has already happened.
        analyticsService.onNavigate(SmgmChannelTapScreen)

        navigationService.navigateToStep(channelId)

        channelDetailsService.getIconSpec(channelId)?.let { productCategory ->
            analyticsService.onNavigate(
                SimpleInteraction(
                    JourneyButton(
                        channelId = ChannelIdProperty(channelId),
                        productCategory = productCategory,
                        elementText = SaveMoreGetMore
                    )
                )
            )
        }
    }

    companion object {
        fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds a BuyAProductViewModel, which is why the
            // cast to T is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BuyAProductViewModel(
                    analyticsService = ServiceLocator.analyticsService,
                    navigationService = ServiceLocator.rewardsNavigationService,
                    channelDetailsService = ServiceLocator.channelDetailsService
                ) as T
            }
        }
    }
}
