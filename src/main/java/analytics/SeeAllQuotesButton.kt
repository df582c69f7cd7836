/*
 * Singleton Component identified by the "seeAllQuotesButton" literal passed to its superclass.
 */
package analytics

object SeeAllQuotesButton : Component("seeAllQuotesButton")
