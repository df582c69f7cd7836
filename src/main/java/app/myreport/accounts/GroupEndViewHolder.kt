package app.myreport.accounts

import android.view.View

/** Separator shown between consecutive accounts of a group. */
internal class GroupEndViewHolder(view: View) : AccountsViewHolder(view)
