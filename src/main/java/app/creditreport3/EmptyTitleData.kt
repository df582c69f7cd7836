/*
 * Carries the string resource ids for a row's title, body text and info button label, plus the
 * help context that its button opens.
 */
package app.creditreport3

import androidx.annotation.StringRes
import app.creditreport.tooltips.HelpContext

data class EmptyTitleData(
  @StringRes val title: Int,
  @StringRes val emptyText: Int,
  @StringRes val infoButtonDescription: Int,
  val helpContext: HelpContext
) : ConnectionsListItem()
