package analytics

// Carries no data, like EmptyRouteB and EmptyRouteC; the class alone tells them apart.
object EmptyRouteA : NoArgBase()
