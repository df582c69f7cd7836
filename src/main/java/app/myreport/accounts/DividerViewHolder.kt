/*
 * Holds the divider row between groups. It needs no binding.
 */
package app.myreport.accounts

import android.view.View

internal class DividerViewHolder(view: View) : AccountsViewHolder(view)
