package app.mapper

import app.accounts.AccountsAction
import app.config.flags.UiModel
import creditreport.summary.SummaryAction

/**
 * The when is an expression and must be exhaustive, so a new action type must be mapped here
 * before this compiles.
 */
internal fun AccountsAction.toUiModel(): UiModel {
    return when (this) {
        is AccountsAction.ViewAccountDetails -> UiModel.AccountDetails(groupId, accountId)
        is AccountsAction.LinkTapped -> UiModel.Link(url)
        is AccountsAction.SnackBarError -> UiModel.Error(errorState)
    }
}

/**
 * Summary actions map to the same UiModel cases as account actions, so both screens are handled
 * alike.
 */
internal fun SummaryAction.toUiModel(): UiModel {
    return when (this) {
        is SummaryAction.ViewAccountDetails -> UiModel.AccountDetails(groupId, accountId)
        is SummaryAction.LinkTapped -> UiModel.Link((url))
        is SummaryAction.SnackBarError -> UiModel.Error(errorState)
    }
}
