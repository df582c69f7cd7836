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
import f3.StringResources
import x3.Dimens

/**
 * Sample list composables for linked addresses, including the empty-state item.
 */
internal object LinkedAddressesComposables {
    @Composable
    fun linkedAddressesEmptyItem() {
        val title = StringResources.get(ResourceIds2.LINKED_ADDRESSES_EMPTY)
        FullCreditReportEmptyItem(titleText = title)
    }

    @Composable
    private fun dividerItem() {
        MsmAppHorizontalDivider()
    }

    @Composable
    fun linkedAddressesContent() {
        // Fills the width with 16dp padding on every side, so rows never touch the screen edges.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp(16))
        ) {
            buildLinkedAddressesList()
        }
    }

    /**
     * Adds the section twice, split by a divider: first with two addresses, then with an empty
     * list, so both the filled and empty cases show together. The callbacks are no-ops, so taps do
     * nothing.
     */
    private fun LazyListScope.buildLinkedAddressesList() {
        addLinkedAddressesSection(
            linkedAddresses = LinkedAddresses(
                linkedAddressDetails = listOf(
                    LinkedAddressDetail(
                        "Previous Address", address = "456 Another St, London, UK"
                    ),
                    LinkedAddressDetail(
                        "Previous Address 2",
                        address = "456 Another Road, Another City, AN3 4BC"
                    ),
                ),
                toolTips = ToolTips(
                    "Linked addresses help text",
                    "<p>A little extra information about linked addresses.</p>"
                )
            ),
            onHelpTextClicked = { },
            viewAddressClicked = { }
        )

        item {
            dividerItem()
        }

        // Same tooltips as above; only the address list differs, and it is empty here.
        addLinkedAddressesSection(
            linkedAddresses = LinkedAddresses(
                linkedAddressDetails = listOf(),
                toolTips = ToolTips(
                    "Linked addresses help text",
                    "<p>A little extra information about linked addresses.</p>"
                )

            ),
            onHelpTextClicked = { },
            viewAddressClicked = { }
        )
    }
}
