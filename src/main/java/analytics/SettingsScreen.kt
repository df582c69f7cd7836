/*
 * Singleton passing "settings" to ElementTextAlias, as SavingsScreen does with "savings".
 */
package analytics

object SettingsScreen : ElementTextAlias("settings")
