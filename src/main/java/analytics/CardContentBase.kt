/*
 * Separate sealed card content kind, used as DetailCard's content type.
 */
package analytics

sealed class CardContentBase(name: String): CardContentComponent(name) {
}
