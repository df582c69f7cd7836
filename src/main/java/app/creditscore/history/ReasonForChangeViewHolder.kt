/*
 * Binds a CreditScoreItem into an icon-text row. A title-and-body item gets a chevron and a click
 * that sends the callback a CreditScoreChangeReason built from its title and body. A summary item
 * shows only its title, with no chevron and no action.
 */
package app.creditscore.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditscore.history.CreditScoreHistoryPresenter.CreditScoreChangeReason
import app.resources2.ResourceIds
import app.ui.binding.IconTextRowBinding
import app.ui2.hide
import app.ui2.setOneShotClickListener
import app.ui2.show

class ReasonForChangeViewHolder(
    parent: ViewGroup,
    private val onReasonForChangeSelected: (CreditScoreChangeReason) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(ResourceIds.layoutIconTextRow, parent, false),
) {
    private val binding = IconTextRowBinding.bind(itemView)

    fun bind(reasonForChangeItem: CreditScoreItem) {
        when (reasonForChangeItem) {
            is CreditScoreItem.TitleBodyItem -> {
                binding.labelView.text = reasonForChangeItem.title
                binding.creditScoreHistoryReasonsForChangeChevron.show()
                itemView.setOneShotClickListener {
                    onReasonForChangeSelected(CreditScoreChangeReason(reasonForChangeItem.title, reasonForChangeItem.body))
                }
            }
            is CreditScoreItem.SummaryItem -> {
                binding.labelView.text = reasonForChangeItem.title
                binding.creditScoreHistoryReasonsForChangeChevron.hide()
                // The empty listener replaces any earlier one, so a recycled row that last held a
                // title-and-body item no longer reports that old reason when tapped.
                itemView.setOneShotClickListener {}
            }
            else -> return
        }
    }
}
