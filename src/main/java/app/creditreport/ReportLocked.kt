package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportLocked.java.
 */
object ReportLocked : CreditFileStatus()
