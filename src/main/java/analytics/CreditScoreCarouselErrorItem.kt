/*
 * A Component keyed "creditScoreCarouselError"; the object name adds "Item" and the key does not.
 */
package analytics

object CreditScoreCarouselErrorItem : Component("creditScoreCarouselError")
