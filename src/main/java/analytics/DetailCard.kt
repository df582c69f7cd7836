package analytics

/**
 * Component named detailCard listing its card content before its row position.
 */
data class DetailCard(val cardContent: CardContentBase, val rowPosition: RowPositionItem) : Component(name = "detailCard",
    listOf(cardContent, rowPosition))
