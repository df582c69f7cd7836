package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportSynced.java.
 */
object ReportSynced : CreditFileStatus()
