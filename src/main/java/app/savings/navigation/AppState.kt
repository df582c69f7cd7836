package app.savings.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class AppState(
    val navController: NavHostController,
    coroutineScope: CoroutineScope
) {

    /**
     * Starts as true before any entry arrives. WhileSubscribed(5000) keeps the upstream running
     * for 5 seconds after the last collector stops. distinctUntilChanged drops repeated equal
     * values.
     */
    val state: StateFlow<Boolean> = FullScreenFlow(navController.currentBackStackEntryFlow)
        .distinctUntilChanged()
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    /**
     * A [Flow] that emits whether the current back stack entry is shown outside full screen mode.
     */
    class FullScreenFlow(private val flow: Flow<NavBackStackEntry>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(FullScreenCollector(collector))
        }

        /**
         * A [FlowCollector] that emits whether the current back stack entry is shown outside full screen mode.
         */
        class FullScreenCollector(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                // The home route always maps to true. Other entries map to false only when their
                // "fullScreen" argument is true; missing arguments count as not full screen.
                downstream.emit(
                    value.destination.route == SavingsNavRoutes.HomeRoute.routeId ||
                            !(value.arguments?.getBoolean("fullScreen") ?: false),
                )
            }
        }
    }
}
