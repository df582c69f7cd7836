/*
 * Sends a journey-button analytics event when a product category is given. It then navigates to
 * the screen through the locator's networkClient, which is read once at construction.
 */
package app.dashboard2

import app.analytics.AnalyticsService
import analytics.ChannelIdProperty
import analytics.JourneyButton
import analytics.ProductCategory
import analytics.SimpleInteraction
import navigation.Screen
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.channel.Channel

class ScreenTracker(
    private val analyticsService: AnalyticsService,
    serviceLocator: AppComponent,
) {
    private val channelScreenService = serviceLocator.networkClient

    fun trackScreen(screen: Screen, channel: Channel, productCategory: ProductCategory?) {
        productCategory?.let {
            analyticsService.onNavigate(
                SimpleInteraction(
                    JourneyButton(
                        ChannelIdProperty(channel.id),
                        productCategory))
        )}

        // Navigation runs whether or not the analytics event was sent.
        channelScreenService.navigate(screen)
    }
}
