/*
 * Singleton Component identified by the "siteSearchButton" literal passed to its superclass.
 */
package analytics

object SiteSearchButton : Component("siteSearchButton")
