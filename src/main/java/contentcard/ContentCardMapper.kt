package contentcard

import app.logging.ErrorLogger
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard

/**
 * Maps Braze content cards to [ContentCard]s, keeping their order. Only cards with a title,
 * description and image (captioned-image and short-news cards) that are still live can be shown;
 * the card's extras give its section type ("type"), promotion id ("promoId") and position
 * ("order", else its place in the list). A live card of another kind, or one without a type, is
 * reported to the error logger and left out.
 */
class ContentCardMapper(private val errorLoggingProvider: ErrorLogger) {

    fun map(cards: List<Card>): List<ContentCard> = cards.mapIndexedNotNull { index, card ->
        if (card.isControl || card.isRemoved || card.isDismissed || card.isExpired) {
            null
        } else {
            mapCard(index, card)
        }
    }

    private fun mapCard(index: Int, card: Card): ContentCard? {
        val type = card.extras[TYPE]
        if (type.isNullOrBlank()) {
            errorLoggingProvider.logError(IllegalArgumentException("Content card ${card.id} has no $TYPE extra"))
            return null
        }
        val (title, description, imageUrl) = when (card) {
            is CaptionedImageCard -> Triple(card.title.orEmpty(), card.description.orEmpty(), card.imageUrl.orEmpty())
            is ShortNewsCard -> Triple(card.title.orEmpty(), card.description.orEmpty(), card.imageUrl.orEmpty())
            else -> {
                errorLoggingProvider.logError(IllegalArgumentException("Content card ${card.id} of type ${card.cardType} cannot be shown"))
                return null
            }
        }
        return ContentCard(
            id = card.id,
            type = type,
            title = title,
            description = description,
            imageUrl = imageUrl,
            action = card.url?.takeIf { it.isNotBlank() },
            promoId = card.extras[PROMO_ID]?.takeIf { it.isNotBlank() },
            order = card.extras[ORDER]?.toIntOrNull() ?: index,
            isNew = !card.viewed
        )
    }

    private companion object {
        const val TYPE = "type"
        const val PROMO_ID = "promoId"
        const val ORDER = "order"
    }
}
