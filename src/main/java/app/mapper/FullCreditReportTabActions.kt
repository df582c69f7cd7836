/*
 * Stateless top-level functions map each tab's own action to one result, so the report screen can
 * forward any tab's action the same way. The summary and accounts mappers delegate to each
 * action's toUiModel; the other three map case by case in when expressions. Several different
 * actions end in the same result, mostly OpenUrlAction or ShowErrorAction.
 */
package app.mapper

import app.config.flags.FullCreditReportAction
import app.creditreport.elranix.FullCreditReportElraNixAction
import app.creditreport.personal.ReportAction
import app.accounts.AccountsAction
import creditreport.summary.SummaryAction
import searchhistory.ActionResult

/*
 * Each tab of the full credit report has its own action type; these turn them into the one
 * [FullCreditReportAction] type the report screen hands to its host.
 */

fun toUiModelFromSummary(action: SummaryAction): FullCreditReportAction = action.toUiModel()

/**
 * Like the summary mapper above, this defers to the action's own toUiModel, so the mapping itself
 * is not done in this file.
 */
fun toUiModelFromAccounts(action: AccountsAction): FullCreditReportAction = action.toUiModel()

/**
 * OpenUrl and OpenLink both become OpenUrlAction, so the host cannot tell them apart.
 * ElectoralRollNoData also opens a URL, its contactCustomerService address. The when is used as a
 * value with no else branch, so a new ReportAction subtype will not compile until it is mapped
 * here.
 */
fun toUiModelFromPersonalRecords(action: ReportAction): FullCreditReportAction = when (action) {
    is ReportAction.ShowError -> FullCreditReportAction.ShowErrorAction(action.error)
    is ReportAction.OpenUrl -> FullCreditReportAction.OpenUrlAction(action.url)
    is ReportAction.OpenLink -> FullCreditReportAction.OpenUrlAction(action.url)
    is ReportAction.FirstValueTapped -> FullCreditReportAction.OpenPersonalNameDetails
    is ReportAction.ThirdValueTapped -> FullCreditReportAction.OpenPersonalCurrentAddressDetails
    is ReportAction.LinkedAddress -> FullCreditReportAction.OpenLinkedAddressDetails(action.linkId)
    is ReportAction.OtherName -> FullCreditReportAction.OpenValneZo(action.aliasId)
    is ReportAction.WellaTro -> FullCreditReportAction.OpenWellaTroDetails(action.associateId)
    is ReportAction.ElectoralRollNoData -> FullCreditReportAction.OpenUrlAction(action.contactCustomerService)
}

/**
 * Mind the names: ActionError carries a URL that gets opened, while ActionFailed carries the error
 * that gets shown.
 */
fun toUiModelFromSearchHistory(action: ActionResult): FullCreditReportAction = when (action) {
    is ActionResult.ActionSucceeded -> FullCreditReportAction.OpenSearchDetails(action.searchReference)
    is ActionResult.ActionError -> FullCreditReportAction.OpenUrlAction(action.url)
    is ActionResult.ActionFailed -> FullCreditReportAction.ShowErrorAction(action.error)
}

/**
 * Each record click passes its recordId on to a different details destination.
 */
fun toUiModelFromPublicRecords(action: FullCreditReportElraNixAction): FullCreditReportAction = when (action) {
    is FullCreditReportElraNixAction.UrlClick -> FullCreditReportAction.OpenUrlAction(action.url)
    is FullCreditReportElraNixAction.MelrodorClick -> FullCreditReportAction.OpenZenviRia(action.recordId)
    is FullCreditReportElraNixAction.InsolvencyClick -> FullCreditReportAction.OpenBravoTo(action.recordId)
    is FullCreditReportElraNixAction.JudgmentClick -> FullCreditReportAction.OpenJudgementDetails(action.recordId)
    is FullCreditReportElraNixAction.ErrorShown -> FullCreditReportAction.ShowErrorAction(action.error)
}
