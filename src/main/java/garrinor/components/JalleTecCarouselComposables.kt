/*
 * Supplies composable content for a quote carousel. Public lambdas render a label from string
 * resources in subtitle typography, a 16 dp vector icon, or nothing at all, so callers can pass
 * them as slot content. Private lambdas each build a fixed list of Quote samples and hand it to
 * JalleTecCarousel with no-op click, select and link callbacks. Each sample gives the carousel a
 * different shape of data: one or several quotes, with or without a reward, an amount, a rate or a
 * redirect URL. No state is shared between the lambdas, and each must be invoked from a
 * composition.
 */
package garrinor.components

import androidx.compose.foundation.layout.e0_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.Typography
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.jalletec.Quote
import com.dalmefen.phoenix.domain.jalletec.Reward

object JalleTecCarouselComposables {

    val quoteIcon = @Composable {
        Text(stringResource(ResourceIds2.labelPrimary), style = Typography.subtitle)
    }
    /**
     * Uses the primary drawable, matching the primary label in quoteIcon. contentDescription is
     * null, so accessibility services treat the icon as decorative and do not announce it.
     */
    val spacedIcon = @Composable {
        // 16dp layout modifier for the icon
        val modifier = e0_2.r(Modifier, 16.dp)
        Icon(imageVector = ImageVector.vectorResource(DrawableResourceIds.iconPrimary), contentDescription = null, modifier = modifier)
    }
    /**
     * Built the same way as quoteIcon, but reads the secondary label resource.
     */
    val secondaryIcon = @Composable {
        Text(stringResource(ResourceIds2.labelSecondary), style = Typography.subtitle)
    }
    /**
     * Built the same way as spacedIcon, but uses the secondary drawable. The modifier is rebuilt
     * on each composition because nothing remembers it.
     */
    val secondarySpacedIcon = @Composable {
        val modifier = e0_2.r(Modifier, 16.dp)
        Icon(imageVector = ImageVector.vectorResource(DrawableResourceIds.iconSecondary), contentDescription = null, modifier = modifier)
    }
    /**
     * Emits no UI, so passing it to a slot leaves that slot empty.
     */
    val emptyContent = @Composable {
    }

    // Carousels filled with sample quotes
    private val singleQuoteCarousel = @Composable {
        // The list is built inside the lambda without remember, so a new Quote list is created on
        // every recomposition. Every argument is named here, so the values bind regardless of
        // parameter order. The long title and info strings exercise end-of-line truncation.
        val quotes = listOf(
            Quote(
                quoteAmount = 800.0,
                rate = null,
                channelName = Channel.VanInsurance,
                sourcedAt = "2015-05-01T00:00:00Z",
                expiresAt = "",
                providerImageUrl = "image.url",
                providerName = "Roadstar Rescue",
                premiumDuration = null,
                currencySymbol = "",
                formattedTitle = "a really really really really really really really really long title",
                formattedInfo = "long subtitle to check truncation at the end of the line: truncated text",
                rewardEligibility = null,
                redirectUrl = null,
                purchaseUrl = null,
                reward = null
            )
        )
        // All four callbacks are no-ops, so clicks, selection and link taps in this sample have no
        // effect.
        JalleTecCarousel(
            quotes = quotes,
            onQuoteClick = {},
            onQuoteSelect = {},
            onLinkClick = {}
        )
    }

    private val rewardQuoteCarousel = @Composable {
        // Compared with the single sample, this quote carries a Reward (value 20.0, prefix "earn")
        // and a premiumDuration, and its provider image URL is null. The carousel therefore
        // receives a quote with reward data set.
        val quotes = listOf(
            Quote(
                quoteAmount = 150.0,
                rate = null,
                channelName = Channel.CarInsurance,
                sourcedAt = "2026-01-01T12:22:25.505Z",
                expiresAt = "2026-02-01T12:22:25.505Z",
                providerImageUrl = null,
                providerName = "Northgate Assurance",
                premiumDuration = "yearly",
                currencySymbol = "",
                formattedTitle = "Car Insurance",
                formattedInfo = "Ford Focus, AB12 CDE",
                rewardEligibility = null,
                redirectUrl = null,
                purchaseUrl = null,
                reward = Reward(
                    value = 20.0,
                    prefix = "earn"
                )
            )
        )
        JalleTecCarousel(
            quotes = quotes,
            onQuoteClick = {},
            onQuoteSelect = {},
            onLinkClick = {}
        )
    }

    private val twoQuoteCarousel = @Composable {
        // Arguments are positional, so each value binds by its place in the Quote constructor. If
        // a constructor parameter of a compatible type were added or reordered, these values would
        // shift without a compile error.
        val quotes = listOf(
            Quote(
                500.0,
                null,
                Channel.Mortgages,
                "2015-05-01T00:00:00Z",
                "9999-02-01T12:22:25.505Z",
                null,
                "Harbourline",
                "month",
                "",
                "a long mortgage title with extra information",
                "mortgage subtitle",
                null,
                null,
                null,
                null
            ),
            Quote(
                27.0,
                null,
                Channel.LifeInsurance,
                "2015-05-01T00:00:00Z",
                "",
                null,
                "Meadowcare",
                "month",
                "",
                "a long life insurance title with extra information and coverage",
                "life insurance subtitle",
                null,
                null,
                null,
                null
            )
        )

        // Two quotes with different channels and the same "month" duration give the carousel more
        // than one card to lay out.
        JalleTecCarousel(
            quotes,
            onQuoteClick = { },
            onQuoteSelect = { },
            onLinkClick = { }
        )
    }

    private val mixedQuoteCarousel = @Composable {
        // Holds four quotes, and the last one has a null quoteAmount, so the carousel receives an
        // entry with no amount next to entries that have one. The third quote mixes positional and
        // named arguments, which Kotlin allows as long as the positional ones come first.
        val quotes = listOf(
            Quote(
                800.0,
                null,
                Channel.VanInsurance,
                "2015-05-01T00:00:00Z",
                "",
                "image.url",
                "Roadstar Rescue",
                null,
                "",
                "a really really really really really really really really long title",
                "long subtitle to check truncation at the end of the line: truncated text",
                null,
                null,
                null,
                null
            ),
            Quote(
                55.0,
                null,
                Channel.TravelInsuranceMsm,
                "2015-05-01T00:00:00Z",
                "9999-02-01T12:22:25.505Z",
                "image.url",
                "Meadowcare Voyages",
                null,
                "",
                "travel title",
                "travel subtitle",
                null,
                null,
                null,
                null
            ),
            Quote(
                300.0,
                null,
                Channel.PetInsurance,
                sourcedAt = "2015-05-01T00:00:00Z",
                expiresAt = "",
                providerImageUrl = "",
                providerName = "Pawfect",
            premiumDuration = null,
            currencySymbol = "",
            formattedTitle = "pet title",
            formattedInfo = "pet subtitle",
            rewardEligibility = null,
            redirectUrl = null,
            purchaseUrl = null,
            reward = null,
        ),
            Quote(
                null,
                null,
                Channel.VanInsurance,
                "2015-05-01T00:00:00Z",
                "",
                "image.url",
                "Roadstar Rescue",
                null,
                "",
                "a really really really really really really really really long title",
                "long subtitle to check truncation at the end of the line: truncated text",
                null,
                null,
                null,
                null
            )
        )

        // The list has four entries, and two of them repeat the same channel, provider and titles,
        // so the carousel must handle duplicate-looking cards.
        JalleTecCarousel(
            quotes,
            onQuoteClick = { },
            onQuoteSelect = { },
            onLinkClick = { }
        )
    }

    private val fourQuoteCarousel = @Composable {
        // Exercises the rate as well as the amount. The first quote has a null amount and a rate
        // of 35.5, the second has an amount of 1000.0 and a rate of 4.5, and the last two have
        // only an amount. The first title is long enough to wrap onto two lines before truncating.
        val quotes = listOf(
            Quote(
                null,
                35.5,
                Channel.CreditCards,
                "2015-01-01T00:00:00Z",
                "9999-02-01T12:22:25.505Z",
                "image.url",
                "Lumenbank",
                "year",
                "",
                "Lumenbank card - long title to check 2 line titles and truncation at the end of the line: truncated text truncated text truncated text",
                "Rewards/cashback card - long subtitle to check truncation at the end of the line: truncated text",
                null,
                null,
                null,
                ""
            ),
            Quote(
                1000.0,
                4.5,
                Channel.Loans,
                "2015-01-01T00:00:00Z",
                "",
                "image.url",
                "Northgate Assurance",
                null,
                "",
                "Loan - long title to check 2 line titles and truncation at the end of the line: truncated text",
                "long subtitle to check truncation at the end of the line: truncated text",
                null,
                null,
                null,
                null
            ),
            Quote(
                100.0,
                null,
                Channel.CarInsurance,
                "2015-01-06T00:00:00Z",
                "",
                "image.url",
                "Northgate Assurance",
                "year",
                "",
                "title",
                "subtitle",
                null,
                null,
                null,
                null
            ),
            Quote(
                99.0,
                null,
                Channel.HomeInsurance,
                "2015-05-01T00:00:00Z",
                "",
                "image.url",
                "Beaconhome",
                "month",
                "",
                "a really really really really really really really really long title",
                "subtitle",
                null,
                null,
                null,
                null
            )
        )

        // Uses the same no-op callbacks as the other samples, so only the quote data differs
        // between them.
        JalleTecCarousel(
            quotes,
            onQuoteClick = { },
            onQuoteSelect = { },
            onLinkClick = { }
        )
    }

    private val detailedQuoteCarousel = @Composable {
        // This is the only sample that sets a non-null redirectUrl. It is passed by name after the
        // positional arguments, which Kotlin permits.
        val quotes = listOf(
            Quote(
                150.0,
                null,
                Channel.CarInsurance,
                "2026-01-01T12:22:25.505Z",
                "9999-02-01T12:22:25.505Z",
                null,
                "Northgate Assurance",
                "yearly",
                "",
                "Car Insurance with a really long title to test wrapping",
                "Ford Focus, AB12 CDE with additional details",
                null,
                null,
                Reward(
                    value = 20.0,
                    prefix = "earn"
                ),
                redirectUrl = "https://example.com/quote"
            )
        )

        // Passes the callbacks by name on one line; the behaviour matches the multi-line calls
        // above.
        JalleTecCarousel(quotes, onQuoteClick = { }, onQuoteSelect = { }, onLinkClick = { })
    }

    private val creditCardQuoteCarousel = @Composable {
        // A single credit-card quote with a null amount and a rate of 35.5, so the carousel
        // receives a rate-only quote on its own rather than among other cards.
        val quotes = listOf(
            Quote(
                null,
                35.5,
                Channel.CreditCards,
                "2015-01-01T00:00:00Z",
                "",
                "image.url",
                "Lumenbank",
                "year",
                "",
                "Lumenbank card - long title to check line titles and text wrapping behavior",
                "Rewards/cashback card - long subtitle to check text wrapping",
                null,
                null,
                null,
                null
            )
        )

        // Renders the one rate-only card with inert callbacks, like every other private sample in
        // this object.
        JalleTecCarousel(quotes, onQuoteClick = { }, onQuoteSelect = { }, onLinkClick = { })
    }
}
