/*
 * Turns a stream of back stack entries into a stream of Booleans. Collecting it wraps the
 * downstream collector and collects the upstream through it. Each entry's destination is then
 * passed to hasRoute.
 */
package creditreport.navigation

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted back stack entry to whether its destination matches.
internal class FilteredRouteFlow(private val upstream: Flow<NavBackStackEntry>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector starts its own upstream collection, so nothing is shared or cached here.
        upstream.collect(RouteEmitFilter(collector))
    }

    private class RouteEmitFilter(private val collector: FlowCollector<Boolean>) : FlowCollector<NavBackStackEntry> {

        override suspend fun emit(value: NavBackStackEntry) {
            collector.emit(CreditReportStateKt.hasRoute(value.destination))
        }
    }
}
