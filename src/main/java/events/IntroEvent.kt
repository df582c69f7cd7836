package events

import analytics.AnalyticsEvent

/** What the club's intro screen (rewards.club.intro.SSCIntroScreen) asks its host for. */
sealed class IntroEvent {
    /** Report [event] to analytics. */
    data class Track(val event: AnalyticsEvent) : IntroEvent()

    /** Join the club. */
    data object GoToSsc : IntroEvent()
}
