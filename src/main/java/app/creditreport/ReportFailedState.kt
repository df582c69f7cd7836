package app.creditreport

/**
 * Stateless CreditProfileResponse case; Kotlin form of ReportFailedState.java.
 */
object ReportFailedState : CreditProfileResponse()
