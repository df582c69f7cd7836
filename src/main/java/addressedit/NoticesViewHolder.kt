/*
 * Binds a list of notice descriptions to a counted title and a joined body.
 */
package addressedit

import android.view.ViewGroup
import android.widget.TextView
import common.R

internal class NoticesViewHolder(container: ViewGroup) :
    BaseViewHolder(container, R.layout.item_personal_notices) {

    /**
     * Looked up on first bind and reused after recycling; requireViewById throws if the layout
     * lacks the id.
     */
    private val titleView by lazy { itemView.requireViewById<TextView>(R.id.notices_title) }
    private val bodyView by lazy { itemView.requireViewById<TextView>(R.id.notices_text) }

    fun bindNotices(data: NoticesData) {
        // The count picks the plural form, such as one notice against three; the adapter adds
        // NoticesData only when there is at least one notice.
        titleView.text = itemView.context.resources.getQuantityText(R.plurals.notices_count, data.notices.count())
        bodyView.text = data.notices.joinToString("\n\n")
    }
}
