package app.elranix

import androidx.annotation.StringRes
import app.creditreport.tooltips.HelpContext

/**
 * Title row for an empty section. All three ints are string resource IDs.
 */
data class PublicRecordEmptyTitleData(
    @StringRes val title: Int,
    @StringRes val emptyText: Int,
    @StringRes val infoButtonDescription: Int,
    val helpContext: HelpContext
) : PublicRecordItem() {
    /** The adapter names the texts by their place in the row: primary, secondary, tertiary. */
    companion object {
        operator fun invoke(
            @StringRes primaryTextId: Int,
            @StringRes secondaryTextId: Int,
            @StringRes tertiaryTextId: Int,
            tooltip: HelpContext
        ) = PublicRecordEmptyTitleData(primaryTextId, secondaryTextId, tertiaryTextId, tooltip)
    }
}
