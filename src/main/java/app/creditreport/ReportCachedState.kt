package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportCachedState.java.
 */
object ReportCachedState : KbaState()
