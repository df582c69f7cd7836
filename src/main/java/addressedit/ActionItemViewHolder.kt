/*
 * Binds an address action row: its title text comes from AddressData, and taps on the background
 * go to the given callback.
 */
package addressedit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener

class ActionItemViewHolder(container: ViewGroup) : BaseViewHolder(container, ResourceIds.itemAction) {

    /**
     * Looked up lazily on first use; requireViewById throws if the inflated itemAction layout
     * lacks this id.
     */
    private val title: TextView by lazy {
        itemView.requireViewById<TextView>(ViewResourceIds.actionItemTitle)
    }

    private val itemBackground: View by lazy {
        itemView.requireViewById<View>(ViewResourceIds.actionItemBackground)
    }

    fun bind(data: AddressData,
             callback: () -> Unit) {
        title.text = data.title
        itemBackground.setOneShotClickListener { callback() }
    }

}
