/*
 * Binds an EmptyTitleData row into the shared title layout. It shows the title, the body text and
 * the icon, and it wires the info button to pass the row's help context to the supplied callback.
 */
package app.creditreport3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources2.R
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.expandTouchArea
import app.creditreport.tooltips.HelpContext

class HelpDetailViewHolder(container: ViewGroup) : BaseHelpViewHolder(container, R.layout.item_connection_title) {
    /**
     * Each view is looked up once, on first use, and then reused on later binds.
     */
    private val title by lazy { itemView.findViewById<TextView>(R.id.item_title) }
    private val textView by lazy { itemView.findViewById<TextView>(R.id.item_text) }
    private val info by lazy { itemView.findViewById<ImageButton>(R.id.item_info) }
    private val iconView by lazy { itemView.findViewById<View>(R.id.item_icon) }

    fun bind(data: EmptyTitleData, onHelpRequested: (HelpContext) -> Unit) {
        title.setText(data.title)
        // Set on every bind so that the text is shown whatever the layout's default visibility is.
        textView.isVisible = true
        textView.setText(data.emptyText)

        info.setOneShotClickListener {
            onHelpRequested(data.helpContext)
        }
        info.expandTouchArea()
        // Resolved from the row's resource id, so screen readers announce what the button does.
        info.contentDescription = itemView.context.getString(data.infoButtonDescription)
        iconView.isVisible = true
    }
}
