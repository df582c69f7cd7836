/*
 * Adds one lazy-list item for each quote. A RecentQuoteCard is drawn only when the quote's channel
 * is one of nine listed channels. The callbacks go straight to the card, and onInfo is wired to
 * its editQuote parameter.
 */
package garrinor.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.jalletec.Quote

internal fun LazyListScope.recentQuoteItems(
    quotes: List<Quote>,
    onDelete: (Quote) -> Unit,
    onOpen: (Quote) -> Unit,
    onInfo: (String) -> Unit,
    cardWidth: Dp
) {
    // Every quote still takes an item slot, even when it draws nothing, so the number of items
    // added always equals quotes.size.
    items(quotes) { quote ->
        when (quote.channelId) {
            Channel.CarInsurance,
            Channel.HomeInsurance,
            Channel.CreditCards,
            Channel.Loans,
            Channel.PetInsurance,
            Channel.TravelInsuranceMsm,
            Channel.VanInsurance,
            Channel.Mortgages,
            Channel.LifeInsurance -> {
                RecentQuoteCard(
                    quote = quote,
                    deleteQuote = onDelete,
                    onClick = onOpen,
                    editQuote = onInfo,
                    cardWidth = cardWidth
                )
            }

            else -> {
                // Quotes from other channels show no card.
            }
        }
    }
}
