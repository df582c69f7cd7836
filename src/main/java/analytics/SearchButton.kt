/*
 * Singleton Component identified by the "searchButton" literal passed to its superclass.
 */
package analytics

object SearchButton : Component("searchButton")
