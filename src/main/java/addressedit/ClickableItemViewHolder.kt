/*
 * Uses the same pattern for a name row: bind copies the NameData title and forwards background
 * taps to the caller's callback.
 */
package addressedit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener

class ClickableItemViewHolder(
        container: ViewGroup
) : BaseViewHolder(container, ResourceIds.itemClickable) {
    /**
     * Both views are found lazily in the itemClickable layout on first bind, not at construction.
     */
    private val title by lazy {
        itemView.requireViewById<TextView>(ViewResourceIds.clickableItemTitle)
    }

    private val itemBackground by lazy {
        itemView.requireViewById<View>(ViewResourceIds.clickableItemBackground)
    }

    fun bind(data: NameData, callback: () -> Unit) {
        title.text = data.title
        itemBackground.setOneShotClickListener { callback() }
    }
}
