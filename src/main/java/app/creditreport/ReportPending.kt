package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportPending.java.
 */
object ReportPending : CreditFileStatus()
