/*
 * A single MilestoneEvent object, created once, with the key "appUserLogin".
 */
package analytics

object AppUserLoginScreen : MilestoneEvent("appUserLogin")
