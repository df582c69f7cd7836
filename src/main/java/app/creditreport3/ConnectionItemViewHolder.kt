/*
 * Shows one financial connection as a row: a fixed title string, the connection's name as the
 * value, and a click on the row background that hands the connection back to the caller.
 */
package app.creditreport3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport

class ConnectionItemViewHolder(parentView: ViewGroup) : BaseHelpViewHolder(parentView, ResourceIds.connectionItem) {
    /**
     * Each view is looked up on first use and then kept for the life of the holder, so a recycled
     * holder reuses the same views.
     */
    private val title: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.itemTitle) }
    private val subtitleView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.itemValue) }
    private val background: View by lazy { itemView.findViewById<View>(ViewResourceIds.itemBackground) }

    fun bind(data: ConnectionItemData, onClick: (CreditReport.WellaTro) -> Unit) {
        title.setText(ResourceIds2.connectionItemTitle)
        subtitleView.text = data.connection.name
        background.setOneShotClickListener { onClick(data.connection) }
    }
}
