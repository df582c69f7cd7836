/*
 * Singleton Component identified by the "profileButton" literal passed to its superclass.
 */
package analytics

object ProfileButton : Component("profileButton")
