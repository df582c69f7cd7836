package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportPartial.java.
 */
object ReportPartial : KbaState()
