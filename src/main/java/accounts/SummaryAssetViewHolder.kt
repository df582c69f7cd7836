/*
 * Shows an EmptyAssetData's title and message in the two text views of item_summary_asset, looking
 * each view up lazily on first use.
 */
package accounts

import android.view.ViewGroup
import android.widget.TextView
import res.R

class SummaryAssetViewHolder(
    container: ViewGroup,
) : SummaryItemViewHolder(container, R.layout.item_summary_asset) {
    private val title: TextView by lazy { itemView.findViewById(R.id.summary_asset_title) }
    private val description: TextView by lazy { itemView.findViewById(R.id.summary_asset_description) }

    fun bind(rootAsset: EmptyAssetData) {
        title.text = rootAsset.title
        description.text = rootAsset.message
    }
}
