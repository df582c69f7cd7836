package app.analytics

import analytics.ScreenActions

/**
 * The app's analytics service under this package's name: the same [ScreenActions] the DI graph
 * provides as analytics.AnalyticsService.
 */
typealias AnalyticsService = ScreenActions
