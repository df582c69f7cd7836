package analytics

// Carries no data, like EmptyRouteA; distinguish instances by class or reference.
object EmptyRouteB : NoArgBase()
