/*
 * Holds shared composable lambdas for lazy list content: two dividers, a spacer, an empty screen
 * state and a single public-record row with sample data. The two dividers are identical: 1 dp
 * thick, padded 16 dp vertically and 24 dp horizontally, in the outlineVariant colour. Only the
 * dividers and the spacer have getters, and each getter returns the same stored lambda every time,
 * so callers never build a new one.
 */
package app.creditreport.elranix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ElraNixComposableSingletons {
    //region Public Records
    private val headerDividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 24.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant,
        )
    }

    private val sectionDividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 24.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant,
        )
    }

    private val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }

    /**
     * Renders the full screen with all three record lists empty and a no-op trailing callback, to
     * show the screen with nothing to list.
     */
    private val emptyStateItem: @Composable () -> Unit = {
        FullCreditReportElraNixScreen(
            uiState = FullCreditReportElraNixUiState(
                insolvencies = emptyList(),
                judgments = emptyList(),
                melrodor = emptyList(),
            )
        ) {}
    }

    /**
     * The long title tests wrapping, and position 0 with totalItems 1 makes this the only row in
     * its list.
     */
    private val publicRecordPreviewItem: @Composable () -> Unit = {
        PublicRecordItemView(
            PublicRecordDataItem(
                title = "Public Record Title long text to test the layout when the title is long. a little bit more text to ensure it behaves correctly",
                status = "Active",
                date = "01/01/2020",
                recordId = "1",
                publicRecordType = RecordKind.INSOLVENCY,
            ),
            position = 0,
            totalItems = 1,
            onPublicRecordClick = {}
        )
    }
    //endregion

    fun getHeaderDividerItem() = headerDividerItem

    fun getSectionDividerItem() = sectionDividerItem

    fun getSpacerItem() = spacerItem
}
