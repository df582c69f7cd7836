package creditreport.navigation

import g6.z_2
import lw.Flow
import lw.FlowCollector

// Maps each emitted back stack entry to whether its destination matches.
internal class FilteredRouteFlow(private val upstream: Flow<z_2>) : Flow<Boolean> {

    /**
     * Each collector starts its own upstream collection and receives exactly one Boolean per
     * emitted entry.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RouteEmitFilter(collector))
    }

    private class RouteEmitFilter(private val collector: FlowCollector<Boolean>) : FlowCollector<z_2> {

        override suspend fun emit(value: z_2) {
            collector.emit(isStartedDestination(value.d()))
        }
    }
}
