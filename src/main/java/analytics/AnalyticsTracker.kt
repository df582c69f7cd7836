package analytics

/**
 * Sends an event picked by the user type from [onHome], but only after [onBack] was called.
 */
class AnalyticsTracker(
    private val analyticsService: AnalyticsService,
): NavigationCallbacks {

    /**
     * Must be set by onRoute or onRefresh before onHome runs after onBack, or reading it throws.
     */
    private lateinit var userType: NoArgBase
    private var isOnBack = false

    /**
     * Does nothing until onBack has been called. onRefresh clears that flag again.
     */
    override fun onHome() {
        if(!isOnBack) return

        when (userType) {
            is EmptyRouteA -> analyticsService.onPolicy(CreatedAccountEvent)

            is EmptyRouteB -> analyticsService.onPolicy(WebUserLoginScreen)

            is EmptyRouteC -> analyticsService.onPolicy(AppUserLoginScreen)
        }
    }

    override fun onBack() {
        isOnBack = true
    }

    override fun onRoute(userType: NoArgBase) {
        this.userType = userType
    }

    /**
     * Goes back to the start state: flag cleared and userType set to EmptyRouteA (a new user).
     */
    override fun onRefresh() {
        isOnBack = false
        userType = EmptyRouteA
    }
}
