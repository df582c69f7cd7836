/*
 * Keeps composable lambdas for the buy-a-product channel list as values on one object: a header
 * section that draws nothing, a centred list heading and two private previews. The heading is a
 * LazyItemScope extension so it can be emitted as a lazy list item, and the header is a
 * ColumnScope extension for use inside a Column. The previews build sample data and pass no-op
 * callbacks to BuyAProductAllChannelItem and to BuyAProductAllChannelsScreen, so both can be
 * rendered without a view model.
 */
package rewards.buyaproduct

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.channel.Channel
import app.channel.DrawableResources
import app.channel.StringResources as RewardStringResources
import app.rewards.ui.PurchasableRewardChannel
import app.theme2.Typography

object BuyAProductAllChannelsSingletons {
    // The header section adds no content of its own.
    val headerSectionContent: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * The text comes from the rewards string resources. Padding comes before fillMaxWidth, so the
     * 16dp vertical and 8dp horizontal space sits outside the full-width area, and the centred
     * text stays in the middle of it.
     */
    val listHeadingItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(RewardStringResources.buyAProductListHeading),
            modifier = Modifier
                .padding(
                    vertical = 16.dp,
                    horizontal = 8.dp
                )
                .fillMaxWidth(),
            style = Typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The background comes before padding, so the 16dp inset is painted with the theme background.
     * Items are spaced 8dp apart, though only one is shown.
     */
    private val channelItemPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Uses literal strings instead of resources, and onClick does nothing.
            BuyAProductAllChannelItem(
                icon = DrawableResources.carInsurance,
                product = "Car insurance",
                subtitle = "Earn £15",
                onClick = { }
            )
        }
    }

    /**
     * Sample data with three purchasable channels and one non-purchasable channel, so both groups
     * of the screen are filled. The first two purchasable channels share a title resource, and the
     * non-purchasable one passes null as its fourth argument where the others pass "Heading".
     */
    private val screenPreview: @Composable () -> Unit = {
        BuyAProductAllChannelsScreen(
            purchasableChannels =
                listOf(
                    PurchasableRewardChannel(
                        Channel.CarInsurance,
                        RewardStringResources.previewChannelTitle,
                        "£5",
                        "Heading",
                        emptyList()
                    ),
                    PurchasableRewardChannel(
                        Channel.PetInsurance,
                        RewardStringResources.previewChannelTitle,
                        "£10",
                        "Heading",
                        emptyList()
                    ),
                    PurchasableRewardChannel(
                        Channel.VanInsurance,
                        RewardStringResources.previewOtherChannelTitle,
                        "£20",
                        "Heading",
                        emptyList()
                    )
                ),
            nonPurchasableChannels =
                listOf(
                    PurchasableRewardChannel(
                        Channel.PelbeVex,
                        RewardStringResources.previewChannelTitle,
                        "£5",
                        null,
                        emptyList()
                    )
                ),
            showCloseButton = false,
            onChannelPicked = { },
            selectChannel = { },
            onBackPressed = { },
            onCloseBackPressed = { },
            heading = "Test Heading"
        )
    }
}
