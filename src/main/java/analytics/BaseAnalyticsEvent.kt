package analytics

/**
 * A tapped element reported through an interaction event: a [Component].
 */
typealias BaseAnalyticsEvent = Component
