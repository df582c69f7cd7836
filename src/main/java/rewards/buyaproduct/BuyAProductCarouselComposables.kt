/*
 * Exposes a composable lambda that draws the buy-a-product carousel on a light grey background. It
 * uses a fixed list of nine product channels, each with a set price string. Every tap callback is
 * empty, so the carousel renders but does nothing on input.
 */
package rewards.buyaproduct

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.channel.StringResources
import app.rewards.ui.PurchasableRewardChannel
import com.dalmefen.phoenix.domain.channel.Channel

object BuyAProductCarouselComposables {

    /**
     * Held as a value so callers can pass the content around as a composable function while the
     * function that builds it stays private.
     */
    val carouselLambda = @Composable {
        BuyAProductCarouselContent()
    }

    @Composable
    private fun BuyAProductCarouselContent() {
        // The list is not remembered, so it is rebuilt on each recomposition. Each entry pairs a
        // channel with a price string and a heading, and ends with an empty list.
        val products = listOf(
            PurchasableRewardChannel(Channel.CarInsurance, StringResources.placeholder, "£5", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.HomeInsurance, StringResources.placeholder, "£20", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.TravelInsuranceMsm, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.PetInsurance, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.VanInsurance, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.Broadband, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.MobilePhones, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.Loans, StringResources.placeholder, "£15", "Heading", emptyList()),
            PurchasableRewardChannel(Channel.CreditCards, StringResources.placeholder, "£15", "Heading", emptyList())
        )

        // The Box only supplies the grey background behind the carousel.
        Box(modifier = Modifier.background(Color.LightGray)) {
            // All four callbacks are no-ops, so taps on a product, see-all, more info or a variant
            // have no effect.
            BuyAProductCarousel(
                productList = products,
                onProductTapped = {},
                onSeeAllTapped = {},
                onMoreInfoTapped = {},
                onProductVariantTapped = {}
            )
        }
    }
}
