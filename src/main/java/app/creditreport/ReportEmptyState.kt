package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportEmptyState.java.
 */
object ReportEmptyState : KbaState()
