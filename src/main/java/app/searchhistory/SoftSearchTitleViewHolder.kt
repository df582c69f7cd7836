/*
 * Shows the soft-search section title row with the same layout as the hard-search title; its info
 * button sends a search history help context built from the bound tooltips to the constructor
 * callback.
 */
package app.searchhistory

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.SearchHistoryTooltip
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport.Tooltips
import com.dalmefen.phoenix.expandTouchArea

class SoftSearchTitleViewHolder(
    container: ViewGroup,
    private val onHelpRequested: (HelpContext) -> Unit
) : BaseViewHolder(
    container,
    ResourceIds.searchHistoryTitleLayout
) {
    /**
     * Views are found on first access and reused afterwards.
     */
    private val title by lazy {
        itemView.findViewById<TextView>(ViewResourceIds.searchHistoryTitle)
    }

    private val subtitle by lazy {
        itemView.findViewById<TextView>(ViewResourceIds.searchHistorySubtitle)
    }

    private val info by lazy {
        itemView.findViewById<ImageButton>(ViewResourceIds.searchHistoryInfo)
    }

    fun bind(data: SoftSearchHistoryTitleData, tooltips: Tooltips) {
        title.setText(data.title)
        subtitle.setText(data.subtitle)
        info.setOneShotClickListener { onHelpRequested(SearchHistoryTooltip(tooltips)) }
        info.expandTouchArea()
        // infoDescription is a string resource id, resolved against the item view's context for
        // accessibility.
        info.contentDescription = itemView.context.getString(data.infoDescription)
    }
}
