package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportHidden.java.
 */
object ReportHidden : KbaState()
