package analytics

/**
 * The app's analytics service: the callbacks of [ScreenActions] (screen views through onUrl,
 * events through onNavigate, milestones through onPolicy, properties through onProperty, the
 * consent flag through setFlag). The DI graph provides one [ScreenActions] under both names.
 */
typealias AnalyticsService = ScreenActions
