/*
 * Adds the other-names section to a lazy list. A title card with an info icon always comes first.
 * It is followed by either a single fallback item when the list is empty or one tappable row per
 * name. A row tap reports an OtherName action carrying that alias id, and the info icon passes on
 * tool tips only when they are not blank.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.accountcard.FullCreditReportTitleAndInfo
import app.accountcard.FullCreditReportTextAndContents
import app.accountcard.textAndContents
import app.accountcard.titleAndInfo
import app.resources2.ResourceIds2
import app.creditreport.personal.ReportAction
import creditreport.ui.ToolTips
import creditreport.ui.UiOtherNames
import creditreport.ui.isBlank
import androidx.compose.ui.res.stringResource

internal fun LazyListScope.addOtherNamesItems(
    otherNames: UiOtherNames,
    onInfoIconTapped: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) {
    item {
        otherNamesCard(otherNames, onInfoIconTapped)
    }

    // With no names, the fallback item from FullCreditReportOtherNamesSingletons is added and the
    // function returns before any rows are built.
    if (otherNames.otherNames.isEmpty()) {
        item(content = FullCreditReportOtherNamesSingletons.headerComposable)
        return
    }

    items(
        otherNames.otherNames
    ) { otherName ->
        textAndContents(
            title = stringResource(ResourceIds2.OTHER_NAME_TITLE),
            text = otherName.linkName,
            modifier = Modifier.testTag("other_names_${otherName.linkName}"),
            onClick = { onAction(ReportAction.OtherName(aliasId = otherName.aliasId)) }
        )
    }
}

@Composable
private fun otherNamesCard(
    otherNames: UiOtherNames,
    onInfoIconTapped: (ToolTips) -> Unit
) {
    titleAndInfo(
        title = stringResource(ResourceIds2.OTHER_NAMES_TITLE),
        text = stringResource(ResourceIds2.OTHER_NAMES_INFO),
        onInfoClick = { handleOtherNameTap(otherNames, onInfoIconTapped) }
    )
}

private fun handleOtherNameTap(
    otherNames: UiOtherNames,
    onInfoIconTapped: (ToolTips) -> Unit
) {
    if (!otherNames.toolTips.isBlank()) {
        onInfoIconTapped(otherNames.toolTips)
    }
}
