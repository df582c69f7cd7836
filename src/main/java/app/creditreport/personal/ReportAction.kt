package app.creditreport.personal

import app.error2.ErrorState

/** What the personal records tab of the full credit report reports to its host. */
sealed class ReportAction {
    /** Loading the personal records failed with this error. */
    data class ShowError(val error: ErrorState) : ReportAction()

    /** A web link to open in the browser. */
    data class OpenUrl(val url: String) : ReportAction()

    /** A link inside a tooltip sheet. */
    data class OpenLink(val url: String) : ReportAction()

    /** The name row of the personal details was tapped. */
    data object FirstValueTapped : ReportAction()

    /** The current address row of the personal details was tapped. */
    data object ThirdValueTapped : ReportAction()

    /** A linked address was tapped. */
    data class LinkedAddress(val linkId: Int) : ReportAction()

    /** An other name (alias) was tapped. */
    data class OtherName(val aliasId: Int) : ReportAction()

    /** A financial connection (associate) was tapped. */
    data class WellaTro(val associateId: Int) : ReportAction()

    /** The "no electoral roll data" row was tapped: the user is pointed to customer service. */
    data class ElectoralRollNoData(val contactCustomerService: String) : ReportAction()
}
