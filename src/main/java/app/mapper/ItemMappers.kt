/*
 * Maps accounts and summary actions onto the same FullCreditReportAction values, so taps on either
 * screen open account details, URLs and errors in the same way.
 */
package app.mapper

import app.accounts.AccountsAction
import app.config.flags.FullCreditReportAction
import app.config.flags.UiModel
import creditreport.summary.SummaryAction

internal fun AccountsAction.toUiModel(): UiModel {
    // The when has no else branch, so any new AccountsAction subtype must be given a mapping here.
    return when (this) {
        is AccountsAction.ViewAccountDetails -> FullCreditReportAction.OpenAccountDetails(groupId, accountId)
        is AccountsAction.OnLinkTapped -> FullCreditReportAction.OpenUrlAction(url)
        is AccountsAction.OnSnackBarError -> FullCreditReportAction.ShowErrorAction(errorState)
    }
}

internal fun SummaryAction.toUiModel(): UiModel {
    // Each case matches the one above, passing group and account ids, the URL and the error state
    // through unchanged.
    return when (this) {
        is SummaryAction.ViewAccountDetails -> FullCreditReportAction.OpenAccountDetails(groupId, accountId)
        is SummaryAction.OnLinkTapped -> FullCreditReportAction.OpenUrlAction((url))
        is SummaryAction.OnSnackBarError -> FullCreditReportAction.ShowErrorAction(errorState)
    }
}
