/*
 * Singleton MilestoneEvent named "webUserLogin", like PelbeVexRegisteredEvent's milestone.
 */
package analytics

object WebUserLoginScreen : MilestoneEvent("webUserLogin")
