package searchhistory

import app.error2.ErrorState

/** What the search history tab of the full credit report reports to its host. */
sealed class ActionResult {
    /** A search was tapped: open its details. */
    data class ActionSucceeded(val searchReference: String) : ActionResult()

    /** A link in a help sheet was tapped: open it. */
    data class ActionError(val url: String) : ActionResult()

    /** Loading the search history failed with this error. */
    data class ActionFailed(val error: ErrorState) : ActionResult()
}
