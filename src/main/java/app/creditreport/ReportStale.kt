package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportStale.java.
 */
object ReportStale : CreditFileStatus()
