/*
 * Sealed subtype of CardContentComponent, so every subclass becomes a cardContent property.
 */
package analytics

sealed class CardContent(value: String): CardContentComponent(value)
