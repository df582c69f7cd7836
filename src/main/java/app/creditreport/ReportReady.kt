package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportReady.java.
 */
object ReportReady : KbaState()
