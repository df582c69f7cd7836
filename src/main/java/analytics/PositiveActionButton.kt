/*
 * Singleton Component passing the literal "positiveActionButton" to its superclass.
 */
package analytics

object PositiveActionButton : Component("positiveActionButton")
