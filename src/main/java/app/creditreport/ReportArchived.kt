package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportArchived.java.
 */
object ReportArchived : KbaState()
