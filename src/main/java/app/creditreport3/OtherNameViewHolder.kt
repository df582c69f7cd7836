/*
 * Shows one other name as a row, using the same layout as connection rows: a fixed title, the
 * name's linkName as the value, and a background click that passes the OtherName to the caller.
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

class OtherNameViewHolder(parentView: ViewGroup) : BaseHelpViewHolder(parentView, ResourceIds.connectionItem) {
    private val title: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.itemTitle) }
    private val linkNameView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.itemValue) }
    private val background: View by lazy { itemView.findViewById<View>(ViewResourceIds.itemBackground) }

    /**
     * Each call replaces the text and the listener, so a recycled holder reflects only its latest
     * item.
     */
    fun bind(data: OtherNameItemData, onClick: (CreditReport.OtherName) -> Unit) {
        title.setText(ResourceIds2.otherNameItemTitle)
        linkNameView.text = data.otherName.linkName
        background.setOneShotClickListener { onClick(data.otherName) }
    }
}
