/*
 * Adds the linked addresses section to a lazy list. A header item comes first, and its info icon
 * passes the tooltips to onInfoIconTapped only when they are not blank. An empty address list
 * gives the shared no-data item. Otherwise each address gets its own row showing addressTo, and
 * tapping a row sends ReportAction.LinkedAddress with that entry's addressLinkId.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.accountcard.textAndContents
import app.accountcard.titleAndInfo
import app.creditreport.personal.ReportAction
import app.resources2.R
import creditreport.ui.LinkedAddresses
import creditreport.ui.ToolTips
import creditreport.ui.isBlank

// This file is for the "Linked Addresses" card.
internal fun LazyListScope.fullCreditReportLinkedAddresses(
    linkedAddresses: LinkedAddresses,
    onInfoIconTapped: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) {
    // The header is always added, even when there are no linked addresses.
    item {
        linkedAddressesHeaderItem(
            linkedAddresses = linkedAddresses,
            onInfoIconTapped = onInfoIconTapped
        )
    }

    // An empty list adds a single no-data placeholder item and no address rows.
    if (linkedAddresses.linkedAddresses.isEmpty()) {
        item {
            FullCreditReportUtils.NoDataComposable()
        }
    } else {
        // Adds one row per address in list order, each tagged with "linked_addresses_" plus its
        // addressLinkId.
        items(linkedAddresses.linkedAddresses) { address ->
            textAndContents(
                title = stringResource(R.string.label_email_address),
                subTitle = address.addressTo,
                modifier = Modifier.testTag("linked_addresses_" + address.addressLinkId),
                onCellClick = remember(onAction, address) {
                    { onAction(ReportAction.LinkedAddress(address.addressLinkId)) }
                },
            )
        }
    }
}

/**
 * The info lambda is remembered against the addresses object and the callback, and rebuilt only
 * when either changes.
 */
@Composable
private fun LazyItemScope.linkedAddressesHeaderItem(linkedAddresses: LinkedAddresses, onInfoIconTapped: (ToolTips) -> Unit) {
    titleAndInfo(
        title = stringResource(R.string.linked_addresses_title),
        description = stringResource(R.string.linked_addresses_title_description),
        info = remember(linkedAddresses, onInfoIconTapped) { {
            onLinkedAddressesHeaderClick(linkedAddresses, onInfoIconTapped)
        } }
    )
}

/**
 * The tooltips are forwarded only when isBlank returns false; otherwise tapping the icon does
 * nothing.
 */
private fun onLinkedAddressesHeaderClick(linkedAddresses: LinkedAddresses, onInfoIconTapped: (ToolTips) -> Unit) {
    if (!linkedAddresses.toolTips.isBlank()) {
        onInfoIconTapped(linkedAddresses.toolTips)
    }
}
