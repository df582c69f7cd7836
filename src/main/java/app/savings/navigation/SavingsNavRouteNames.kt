package app.savings.navigation

/** The navigation route of this destination (its route id). */
val SavingsNavRoutes.route: String get() = routeId
