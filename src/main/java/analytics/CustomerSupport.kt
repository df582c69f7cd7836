package analytics

/**
 * The analytics service as the app graph hands it out (customerSupport): the same [ScreenActions]
 * as [AnalyticsService].
 */
typealias CustomerSupport = ScreenActions
