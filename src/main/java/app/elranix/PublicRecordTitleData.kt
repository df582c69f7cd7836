/*
 * Title row data: string resources for the title and the info button, plus that button's help
 * context.
 */
package app.elranix

import androidx.annotation.StringRes
import app.creditreport.tooltips.HelpContext

internal data class PublicRecordTitleData(
    @StringRes val title: Int,
    @StringRes val infoButtonDescription: Int,
    val helpContext: HelpContext
) : PublicRecordItem()
