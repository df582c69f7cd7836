/*
 * Singleton Component identifier built from the "negativeActionButton" literal.
 */
package analytics

object NegativeActionButton : Component("negativeActionButton")
