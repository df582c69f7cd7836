package app.myreport.accounts

import android.view.View

/** Space shown after the last item of the list. */
internal class SpacerViewHolder(view: View) : AccountsViewHolder(view)
