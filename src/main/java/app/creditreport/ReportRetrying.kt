package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportRetrying.java.
 */
object ReportRetrying : CreditFileStatus()
