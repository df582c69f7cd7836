package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportVerifying.java.
 */
object ReportVerifying : CreditFileStatus()
