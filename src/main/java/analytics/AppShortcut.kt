/*
 * Component named appShortcut whose only property is the given card content.
 */
package analytics

data class AppShortcut(val cardContent: CardContent2) : Component("appShortcut", listOf(cardContent))
