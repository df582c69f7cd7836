/*
 * Two-line row: bind puts data.title in the title view and data.value in the subtitle.
 */
package addressedit

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds

class TitleSubtitleViewHolder(container: ViewGroup) :
        BaseViewHolder(container, ResourceIds.itemTitleSubtitle) {

    /**
     * Both views are looked up lazily; requireViewById throws if the id is missing.
     */
    private val title by lazy { itemView.requireViewById<TextView>(ViewResourceIds.titleSubtitleTitle) }
    private val subtitle by lazy { itemView.requireViewById<TextView>(ViewResourceIds.titleSubtitleSubtitle) }

    fun bind(data: ItemData) {
        title.setText(data.title)
        subtitle.text = data.value
    }
}
