/*
 * Describes an offer tile and its navigation target; toTile turns it into an OfferTile whose click
 * sends the offer's screen, channel and analytics category to the given navigator.
 */
package app.dashboard2

import analytics.ProductCategory
import app.dashboard2.OfferNavigator as BindingInflater
import app.ui.composables.OfferTile
import com.dalmefen.phoenix.domain.channel.Channel
import navigation.Screen

data class CreditOffer(
    val title: Int,
    val background: Int,
    val screen: Screen,
    val channel: Channel,
    val analyticsCategory: ProductCategory?
)

/**
 * navigate is not called here; the lambda captures it and calls it only when the tile is clicked.
 */
fun CreditOffer.toTile(navigate: BindingInflater): OfferTile {
    return OfferTile(
        title = title,
        background = background,
        onClick = { this.invokeNavigation(navigate) }
    )
}

/**
 * analyticsCategory is passed as it stands, so the navigator can receive null.
 */
private fun CreditOffer.invokeNavigation(navigate: BindingInflater) {
    return navigate(screen, channel, analyticsCategory)
}
