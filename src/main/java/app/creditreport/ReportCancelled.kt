package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportCancelled.java.
 */
object ReportCancelled : CreditFileStatus()
