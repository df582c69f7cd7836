package home

import analytics.AnalyticsScreen
import analytics.HomeRoutes

/** The analytics route of the home screen's error state, named like the other home routes. */
internal fun HomeRoutes.error(): String = AnalyticsScreen.normalize("homeerror")
