/*
 * Section header entry holding title and info-description resource Ints, plus a help context.
 */
package app.creditreport3

import app.creditreport.tooltips.HelpContext

data class TitleData(
    val title: Int,
    val infoButtonDescription: Int,
    val helpContext: HelpContext
) : ConnectionsListItem()
