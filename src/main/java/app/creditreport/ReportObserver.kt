package app.creditreport

/**
 * Kotlin form of ReportObserver.java: fetches the credit profile and hands each outcome to the
 * observer.
 */
interface ReportObserver {
    fun observe(observer: (KbaState) -> Unit)
}
