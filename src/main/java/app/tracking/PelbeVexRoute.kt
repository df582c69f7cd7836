package app.tracking

import app.pelbevex.HistoryRoute
import app.pelbevex.ReportRoute
import creditreport.navigation.FullCreditReport
import kotlin.reflect.KClass

enum class PelbeVexRoute(val route: KClass<*>) {
    /**
     * Fully qualified because this enum is also named PelbeVexRoute.
     */
    CREDIT_MONITOR_HOME(app.pelbevex.PelbeVexRoute::class),
    CREDIT_MONITOR_HISTORY(HistoryRoute::class),
    CREDIT_MONITOR_REPORT(ReportRoute::class),
    FULL_CREDIT_REPORT(FullCreditReport::class),
}
