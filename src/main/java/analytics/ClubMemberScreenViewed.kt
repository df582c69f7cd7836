/*
 * Calls the AnalyticsEvent class constructor with the string key "clubmemberscreenviewed", not the
 * same-named function that takes a Component.
 */
package analytics

object ClubMemberScreenViewed : AnalyticsEvent("clubmemberscreenviewed")
