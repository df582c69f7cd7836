package app.creditreport.elranix

import app.error2.ErrorState

/** What the public records tab of the full credit report reports to its host. */
sealed class FullCreditReportElraNixAction {
    /** A link in a help sheet was tapped. */
    data class UrlClick(val url: String) : FullCreditReportElraNixAction()

    /** A melrodor (fraud-prevention) record was tapped. */
    data class MelrodorClick(val recordId: String) : FullCreditReportElraNixAction()

    /** An insolvency record was tapped. */
    data class InsolvencyClick(val recordId: Int) : FullCreditReportElraNixAction()

    /** A judgment record was tapped. */
    data class JudgmentClick(val recordId: Int) : FullCreditReportElraNixAction()

    /** Loading the records failed with this error. */
    data class ErrorShown(val error: ErrorState) : FullCreditReportElraNixAction()
}

/** The screen's name for the same actions. */
typealias FullCreditReportElraNixUiAction = FullCreditReportElraNixAction
