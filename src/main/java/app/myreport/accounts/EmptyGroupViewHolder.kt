package app.myreport.accounts

import android.view.View
import android.widget.TextView
import app.resources2.R

/** Holds the message shown for a group without matching accounts. */
internal class EmptyGroupViewHolder(view: View) : AccountsViewHolder(view)
{
    /**
     * Looked up once per holder. The adapter sets its text on each bind.
     */
    val messageView: TextView = this.itemView.findViewById(R.id.view_empty_group_message)
}
