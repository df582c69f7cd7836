/*
 * Actions the accounts route passes to its caller: link taps, account-detail requests and snackbar
 * errors.
 */
package app.accounts

import app.error2.ErrorState

sealed class AccountsAction {
    data class OnLinkTapped(val url: String) : AccountsAction()
    data class ViewAccountDetails(val groupId: String, val accountId: Int) : AccountsAction()
    data class OnSnackBarError(val errorState: ErrorState) : AccountsAction()

}
