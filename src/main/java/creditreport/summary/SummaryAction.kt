/*
 * Defines what the summary screen emits: account-detail taps, link taps and error snack bars, for
 * the route to handle.
 */
package creditreport.summary

import app.error2.ErrorState

sealed class SummaryAction {
    data class ViewAccountDetails(val groupId: String,val accountId: Int) : SummaryAction()
    data class OnLinkTapped(val url: String) : SummaryAction()
    data class OnSnackBarError(val errorState: ErrorState) : SummaryAction()
}
