/*
 * Singleton analytics component whose identifier is "creditScoreCarouselItem".
 */
package analytics

object CreditScoreCarouselItem : Component("creditScoreCarouselItem")
