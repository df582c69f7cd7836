/*
 * Singleton Component identified by the "settingsButton" literal passed to its superclass.
 */
package analytics

object SettingsButton : Component("settingsButton")
