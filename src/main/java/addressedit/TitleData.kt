/*
 * Holds string resource ids and a HelpContext for one info-title list row.
 */
package addressedit

import androidx.annotation.StringRes
import app.creditreport.tooltips.HelpContext

data class TitleData(
        @StringRes val title: Int,
        @StringRes val infoButtonDescription: Int,
        val helpContext: HelpContext
) : ListItem()
