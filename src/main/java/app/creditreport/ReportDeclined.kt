package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportDeclined.java.
 */
object ReportDeclined : CreditFileStatus()
