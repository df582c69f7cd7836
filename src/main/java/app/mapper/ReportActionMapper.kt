/*
 * Maps report actions to UiModel values: Dismiss, Help and Close become plain objects, while the
 * others carry their URL or error state across.
 */
package app.mapper

import app.config.flags.UiModel
import app.creditreport.personal.ReportAction

internal fun ReportAction.toUiModel(): UiModel {
    return when (this) {
        is ReportAction.Dismiss -> UiModel.Dismiss
        is ReportAction.Help -> UiModel.Help
        is ReportAction.Close -> UiModel.Close
        is ReportAction.Tap -> UiModel.Tap(url)
        is ReportAction.Open -> UiModel.Open(url)
        is ReportAction.Share -> UiModel.Share(url)
        is ReportAction.Link -> UiModel.Link(url)
        is ReportAction.Error -> UiModel.Error(errorState)
    }
}
