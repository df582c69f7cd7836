package analytics

// Carries no data, like EmptyRouteA and EmptyRouteB; compare by class.
object EmptyRouteC : NoArgBase()
