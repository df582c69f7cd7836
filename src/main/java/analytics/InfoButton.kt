/*
 * Info button component that carries one card content property plus the element name.
 */
package analytics

data class InfoButton(
    private val cardContent: CardContent,
) : Component(
    name = "infoButton",
    properties = listOf(cardContent)
)
