package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportQueued.java.
 */
object ReportQueued : CreditFileStatus()
