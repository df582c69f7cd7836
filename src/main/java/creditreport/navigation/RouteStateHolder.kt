/*
 * Holds a StateFlow that tells whether the NavController's current back stack entry passes the
 * route check, for screens to observe.
 */
package creditreport.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class RouteStateHolder(
    val navController: NavController,
    coroutineScope: CoroutineScope
) {
    private val startedDestination =
        FilteredRouteFlow(navController.currentBackStackEntryFlow)
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), initialValue = true)

    fun getStartedDestination() = startedDestination
}
