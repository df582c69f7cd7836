/*
 * Inflates an image-and-text row for one CreditScoreItem and binds it. The item's title goes into
 * the label. An icon chosen by item type is shown unless the caller asks to hide it. The separator
 * follows the caller's flag.
 */
package app.creditscore.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds
import app.ui.binding.ImageTextRowBinding
import app.ui2.hide
import app.ui2.show

class ReasonForChangeItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(ResourceIds.layoutImageTextRow, parent, false)
) {
    private val binding = ImageTextRowBinding.bind(itemView)

    /**
     * Each call sets both the icon and the separator to shown or hidden, so a recycled row never
     * keeps the state of the item it showed before.
     */
    fun bindItem(
        reasonForChangeItem: CreditScoreItem,
        showSeparator: Boolean,
        hideTitleImage: Boolean,
    ) {
        binding.labelView.text = reasonForChangeItem.title

        if (hideTitleImage) {
            binding.creditScoreHistoryReasonTitleImage.hide()
        } else {
            val drawable = when (reasonForChangeItem) {
                is CreditScoreItem.HeaderItem -> DrawableResourceIds.headerIcon
                is CreditScoreItem.NoteItem -> DrawableResourceIds.noteIcon
                is CreditScoreItem.WarningItem -> DrawableResourceIds.warningIcon
                else -> -1
            }
            binding.creditScoreHistoryReasonTitleImage.show()
            binding.creditScoreHistoryReasonTitleImage.setImageResource(drawable)
        }

        if (showSeparator) {
            binding.creditScoreHistoryReasonsForChangeSeparator.show()
        } else {
            binding.creditScoreHistoryReasonsForChangeSeparator.hide()
        }
    }
}
