package app.pelbevex

import app.creditreport.CreditFileStatus

/**
 * What the credit monitor host shows next, as MyReportFlowViewModel sends it on its eventFlow.
 */
sealed class MyReportFlowState {
    /** The flow has started; nothing is known yet. */
    data object Started : MyReportFlowState()

    /** The report is being fetched again after the service came back. */
    data object Refreshing : MyReportFlowState()

    /** The report is there: show the credit monitor home. */
    data object Idle : MyReportFlowState()

    /** The report is there and a deep link asks for one of its tabs (by index). */
    data class Navigate(val tab: Int) : MyReportFlowState()

    /** The report request timed out. */
    data object Timeout : MyReportFlowState()

    /** The report could not be had for any other reason. */
    data object Unavailable : MyReportFlowState()

    /** The user's credit file is in this state; show its screen. */
    data class StatusChanged(val status: CreditFileStatus) : MyReportFlowState()

    /** The credit file needs the user to verify (OTP or KBA questions) before it can be shown. */
    data class VerificationRequired(val status: CreditFileStatus) : MyReportFlowState()

    /** The credit monitor is switched off: show the page at this url instead. */
    data class EvdeRio(val url: String) : MyReportFlowState()
}
