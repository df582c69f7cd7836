/*
 * A single MilestoneEvent object keyed "createdAccount", like AppUserLoginScreen with
 * "appUserLogin".
 */
package analytics

object CreatedAccountEvent : MilestoneEvent("createdAccount")
