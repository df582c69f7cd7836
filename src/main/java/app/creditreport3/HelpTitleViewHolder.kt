/*
 * Binds a TitleData row into the same layout that HelpDetailViewHolder uses. Only the title is
 * shown and the icon is hidden. Taps on the info button send the row's help context to the
 * supplied callback.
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

class HelpTitleViewHolder(container: ViewGroup) : BaseHelpViewHolder(container, R.layout.item_connection_title) {
    private val title by lazy { itemView.findViewById<TextView>(R.id.item_title) }
    private val info by lazy { itemView.findViewById<ImageButton>(R.id.item_info) }
    private val iconView by lazy { itemView.findViewById<View>(R.id.item_icon) }

    fun bind(data: TitleData, onHelpRequested: (HelpContext) -> Unit) {
        title.setText(data.title)

        info.setOneShotClickListener {
            onHelpRequested(data.helpContext)
        }
        info.expandTouchArea()
        info.contentDescription = itemView.context.getString(data.infoButtonDescription)
        // Hidden explicitly on every bind, because the detail holder shows this same icon in its
        // copy of the layout.
        iconView.isVisible = false
    }
}
