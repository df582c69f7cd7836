/*
 * Lists tracked navigation destinations, each holding the KClass of its route type. History and
 * Report are imported under aliases, while the home entry uses a fully qualified class reference.
 */
package app.tracking

import app.pelbevex.History as HistoryRoute
import app.pelbevex.Report as ReportRoute
import creditreport.navigation.FullCreditReport
import kotlin.reflect.KClass

enum class PelbeVexRoute(val route: KClass<*>) {
    /**
     * Fully qualified: the credit monitor home route of app.pelbevex.
     */
    CREDIT_MONITOR_HOME(app.pelbevex.PelbeVex::class),
    CREDIT_MONITOR_HISTORY(HistoryRoute::class),
    CREDIT_MONITOR_REPORT(ReportRoute::class),
    FULL_CREDIT_REPORT(FullCreditReport::class),
}
