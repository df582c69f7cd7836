/*
 * Fills one search history row's three text views and routes a click on the row to the given
 * callback.
 */
package app.searchhistory

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.R
import app.ui2.setOneShotClickListener

class SearchHistoryViewHolder(container: ViewGroup) :
    BaseViewHolder(container, R.layout.search_history_item_layout) {

    /**
     * Looked up on first access and then cached for later binds of a recycled holder.
     */
    private val title: TextView by lazy { itemView.findViewById(R.id.search_history_title) }
    private val description: TextView by lazy { itemView.findViewById(R.id.search_history_description) }
    private val dateView: TextView by lazy { itemView.findViewById(R.id.search_history_date) }

    fun bind(
        data: SearchHistoryItem2,
        onSelected: () -> Unit,
    ) {
        title.text = data.title
        description.text = data.description
        dateView.text = data.date
        // Set on every bind so a recycled holder invokes the current row's callback.
        itemView.setOneShotClickListener { onSelected() }
    }
}
