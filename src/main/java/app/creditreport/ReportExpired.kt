package app.creditreport

/**
 * Stateless KbaState case; Kotlin form of ReportExpired.java.
 */
object ReportExpired : KbaState()
