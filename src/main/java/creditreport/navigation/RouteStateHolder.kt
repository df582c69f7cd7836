package creditreport.navigation

import g6.NavController
import iw.CoroutineScope
import lw.SharingStarted
import lw.stateIn

class RouteStateHolder(
    val navController: NavController,
    coroutineScope: CoroutineScope
) {
    /**
     * Reports true until the first entry arrives; upstream keeps running 5 s after the last
     * subscriber leaves.
     */
    private val startedDestination =
        FilteredRouteFlow(navController.u())
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), initialValue = true)

    fun getStartedDestination() = startedDestination
}
