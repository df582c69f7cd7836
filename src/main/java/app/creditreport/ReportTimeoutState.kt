package app.creditreport

/**
 * Stateless CreditProfileResponse case; Kotlin form of ReportTimeoutState.java.
 */
object ReportTimeoutState : CreditProfileResponse()
