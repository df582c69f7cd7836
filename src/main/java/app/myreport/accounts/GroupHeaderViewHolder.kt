package app.myreport.accounts

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.creditreport.tooltips.HelpContext
import app.resources2.R
import app.ui2.setOneShotClickListener
import app.myreport.accounts.AccountsViewAdapter.FinancialAccountGroupView
import com.dalmefen.phoenix.expandTouchArea

/** Shows the title and help button of a group of accounts. */
internal class GroupHeaderViewHolder(view: View) : AccountsViewHolder(view) {

    /**
     * Shows the [item]'s title, uses its [FinancialAccountGroupView.titleResId] as the info button's content description,
     * and calls [onHelpRequest] with the item's help context when the info button is clicked.
     *
     * Expands the touch area of the info button.
     */
    fun bind(item: FinancialAccountGroupView, onHelpRequest: (HelpContext) -> Unit) {
        titleView.text = item.title
        // The help button is read out using the title resource, not the group's shown name.
        info.contentDescription = itemView.context.getString(item.titleResId)
        // Replaced on each bind, so a click reports the help context of the item now shown.
        info.setOneShotClickListener {
            onHelpRequest(item.helpContext)
        }
        info.expandTouchArea()
    }

    /**
     * Views are looked up once per holder, not on each bind.
     */
    private val info by lazy { itemView.findViewById<ImageButton>(R.id.imagebutton_help) }

    private val titleView = itemView.findViewById<TextView>(R.id.textview_group_title)
}
