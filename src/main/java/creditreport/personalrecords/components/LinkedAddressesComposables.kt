/*
 * Renders the linked-addresses section with fixed sample data. linkedAddressesContent lays out a
 * full-width, padded lazy column and fills it through buildLinkedAddressesList. That builder calls
 * fullCreditReportLinkedAddresses twice, first with two sample addresses and HTML tool-tip text
 * and then with an empty list, with a divider between them. This way both the populated and the
 * empty layouts appear in one column. The info and action callbacks do nothing.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.accountcard.FullCreditReportEmptyItem
import app.resources2.ResourceIds2
import app.ui.composables.MsmAppHorizontalDivider
import creditreport.ui.LinkedAddressDetail
import creditreport.ui.LinkedAddresses
import creditreport.ui.ToolTips
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object LinkedAddressesComposables {
    /**
     * Shows the LINKED_ADDRESSES_EMPTY string inside a FullCreditReportEmptyItem.
     */
    @Composable
    fun linkedAddressesEmptyItem() {
        val title = stringResource(ResourceIds2.LINKED_ADDRESSES_EMPTY)
        FullCreditReportEmptyItem(text = title)
    }

    @Composable
    private fun dividerItem() {
        MsmAppHorizontalDivider()
    }

    @Composable
    fun linkedAddressesContent() {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // It is called inside the LazyColumn content lambda because the builder is a
            // LazyListScope extension, and items can only be added there.
            buildLinkedAddressesList()
        }
    }

    private fun LazyListScope.buildLinkedAddressesList() {
        fullCreditReportLinkedAddresses(
            linkedAddresses = LinkedAddresses(
                linkedAddresses = listOf(
                    LinkedAddressDetail(
                        "Previous Address", addressTo = "456 Another St, London, UK"
                    ),
                    LinkedAddressDetail(
                        "Previous Address 2",
                        addressTo = "456 Another Road, Another City, AN3 4BC"
                    ),
                ),
                toolTips = ToolTips(
                    "Linked addresses help text",
                    "<p>A little extra information about linked addresses.</p>"
                )
            ),
            onInfoIconTapped = { },
            onAction = { }
        )

        // The divider is wrapped in item because a LazyListScope emits composables only through
        // item or items calls.
        item {
            dividerItem()
        }

        fullCreditReportLinkedAddresses(
            linkedAddresses = LinkedAddresses(
                linkedAddresses = listOf(),
                toolTips = ToolTips(
                    "Linked addresses help text",
                    "<p>A little extra information about linked addresses.</p>"
                )

            ),
            onInfoIconTapped = { },
            onAction = { }
        )
    }
}
