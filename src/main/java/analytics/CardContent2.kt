/*
 * Sealed card content kind; its subclasses must share this package and module.
 */
package analytics

sealed class CardContent2(content: String): CardContentComponent(content)
