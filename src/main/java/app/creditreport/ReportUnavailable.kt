package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportUnavailable.java.
 */
object ReportUnavailable : KbaState()
