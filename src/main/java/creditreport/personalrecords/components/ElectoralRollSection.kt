/*
 * Adds the electoral roll section to a lazy list as a run of separate items. A header row comes
 * first, and its info icon passes the section's tooltips up through onInfoIconTapped. If
 * showRegisterToVote is set, the section ends with a single tappable no-data row that sends a
 * ReportAction. Otherwise up to four label/value rows follow, each shown only when its string is
 * non-empty, and then the notices. All rows read from the one UiElectoralRoll passed in and keep
 * no state of their own.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.accountcard.fullCreditReportNotices
import app.accountcard.textAndContents
import app.accountcard.titleAndInfo
import app.creditreport.personal.ReportAction
import app.resources2.R
import creditreport.ui.UiElectoralRoll
import creditreport.ui.ToolTips
import creditreport.ui.isBlank

/**
 * Adds items to the receiver list in a fixed order: the header, then either the no-data row or the
 * value rows, then the notices.
 */
internal fun LazyListScope.fullCreditReportElectoralRoll(
    electoralRoll: UiElectoralRoll,
    onInfoIconTapped: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) {
    // The header is added in every case, so the section always shows at least one item.
    item {
        electoralRollHeaderItem(
            electoralRoll = electoralRoll,
            onInfoIconTapped = onInfoIconTapped
        )
    }

    // The return runs after the no-data row is added, so in this case the value rows and the
    // notices are all skipped.
    if (electoralRoll.showRegisterToVote) {
        item {
            noDataItem(onAction)
        }
        return
    }

    // Each row check is made on its own, so any mix can appear; for example, an empty name with a
    // non-empty address gives the header followed by the previous-address row.
    if (electoralRoll.name.isNotEmpty()) {
        item { addAddressItem(electoralRoll) }
    }

    if (electoralRoll.address.isNotEmpty()) {
        item { addPreviousAddressItem(electoralRoll) }
    }

    if (electoralRoll.startDate.isNotEmpty()) {
        item { addNameItem(electoralRoll) }
    }

    if (electoralRoll.endDate.isNotEmpty()) {
        item { addPostcodeItem(electoralRoll) }
    }

    // Notice items are added after the value rows, and their test tags start with the same
    // "electoral_roll_" prefix as the rows above them.
    fullCreditReportNotices(
        notices = electoralRoll.notices,
        testTag = "electoral_roll_"
    )
}

/**
 * The info lambda is remembered against both the roll and the callback, so a new lambda is built
 * only when one of them changes.
 */
@Composable
private fun LazyItemScope.electoralRollHeaderItem(
    electoralRoll: UiElectoralRoll,
    onInfoIconTapped: (ToolTips) -> Unit,
) {
    titleAndInfo(
        title = stringResource(R.string.electoral_roll_header),
        description = stringResource(R.string.electoral_roll_header_description),
        info = remember(electoralRoll, onInfoIconTapped) {
            { onElectoralRollHeaderClick(electoralRoll, onInfoIconTapped) }
        }
    )
}

/**
 * Forwards the tooltips only when isBlank returns false; otherwise tapping the info icon does
 * nothing.
 */
private fun onElectoralRollHeaderClick(
    electoralRoll: UiElectoralRoll,
    onInfoIconTapped: (ToolTips) -> Unit,
) {
    if (!electoralRoll.toolTips.isBlank()) {
        onInfoIconTapped(electoralRoll.toolTips)
    }
}

@Composable
private fun LazyItemScope.noDataItem(onAction: (ReportAction) -> Unit) {
    // The context is read during composition so that the click lambda can look up a string later,
    // because stringResource cannot be called there.
    val context = LocalContext.current
    textAndContents(
        title = stringResource(R.string.electoral_roll_no_data_tap_here),
        subTitle = stringResource(R.string.electoral_roll_no_data_description),
        modifier = Modifier.testTag("electoral_roll_" + stringResource(R.string.electoral_roll_no_data_tap_here)),
        onCellClick = remember(onAction, context) {
            {
                // The string is looked up when the row is tapped, not when it is composed, and
                // passed inside the action.
                val contactCustomerService = context.getString(R.string.contact_customer_service)
                onAction(
                    ReportAction.ElectoralRollNoData(
                        contactCustomerService = contactCustomerService
                    )
                )
            }
        }
    )
}

@Composable
private fun LazyItemScope.addAddressItem(
    electoralRoll: UiElectoralRoll,
) {
    // The test tag is the prefix plus the shown value, so a name of "A Smith" gives
    // "electoral_roll_A Smith".
    textAndContents(
        title = stringResource(R.string.electoral_roll_label_name),
        subTitle = electoralRoll.name,
        modifier = Modifier.testTag("electoral_roll_" + electoralRoll.name)
    )
}

@Composable
private fun LazyItemScope.addPreviousAddressItem(
    electoralRoll: UiElectoralRoll,
) {
    // The address row is tagged the same way, with the address text after the prefix.
    textAndContents(
        title = stringResource(R.string.electoral_roll_label_previous_address),
        subTitle = electoralRoll.address,
        modifier = Modifier.testTag("electoral_roll_" + electoralRoll.address)
    )
}

@Composable
private fun LazyItemScope.addNameItem(
    electoralRoll: UiElectoralRoll,
) {
    // The row labelled with the start string shows startDate, and its test tag ends with that date
    // text.
    textAndContents(
        title = stringResource(R.string.electoral_start_label),
        subTitle = electoralRoll.startDate,
        modifier = Modifier.testTag("electoral_roll_" + electoralRoll.startDate)
    )
}

@Composable
private fun LazyItemScope.addPostcodeItem(
    electoralRoll: UiElectoralRoll,
) {
    // The row labelled with the end string shows endDate, and its test tag ends with that date
    // text.
    textAndContents(
        title = stringResource(R.string.electoral_end_label),
        subTitle = electoralRoll.endDate,
        modifier = Modifier.testTag("electoral_roll_" + electoralRoll.endDate)
    )
}
