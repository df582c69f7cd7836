package app.creditreport

/**
 * Stateless CreditFileStatus case; Kotlin form of ReportDraft.java.
 */
object ReportDraft : CreditFileStatus()
