/*
 * Feeds a RecyclerView of reason rows from one mutable list of CreditScoreItem. addNote and
 * addReasons append items and then report the difference from the last reported count through
 * updateItemRange. The show methods clear the list and add one item without notifying, which
 * leaves the next append to report the new size. Header, note and warning items share one holder;
 * title/body and summary items get a holder that takes the click callback.
 */
package app.creditscore.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditscore.history.CreditScoreHistoryPresenter.CreditScoreChangeReason

class ScoreHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private val items = mutableListOf<CreditScoreItem>()
    /**
     * Size last reported to RecyclerView; updateItemRange diffs against it and then sets it to the
     * current size.
     */
    private var previousItemCount = 0
    /**
     * lateinit: creating a type 2 holder before setReasonClickCallback is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onReasonForChangeSelectedCallback: (CreditScoreChangeReason) -> Unit
    private var isReasonEditable = false

    /**
     * Only update the specific item ranges which have changed.
     */
    private fun updateItemRange() {
        // For example, 3 rows before and 5 now marks rows 0 to 2 changed and inserts 2 at index 3.
        // 5 before and 2 now marks rows 0 and 1 changed and removes 3 from index 2.
        val numberOfItemsStayingTheSame = minOf(previousItemCount, itemCount)
        val numberOfItemsLeftToUpdateAsChanged = maxOf(previousItemCount, itemCount)

        // Nothing was reported before, so every row counts as inserted; with both counts zero this
        // reports an empty insert.
        if (numberOfItemsStayingTheSame == 0) {
            notifyItemRangeInserted(0, numberOfItemsLeftToUpdateAsChanged)
        } else if (numberOfItemsStayingTheSame != numberOfItemsLeftToUpdateAsChanged) {
            notifyItemRangeChanged(0, numberOfItemsStayingTheSame)
            if (itemCount > previousItemCount) {
                notifyItemRangeInserted(
                    numberOfItemsStayingTheSame,
                    numberOfItemsLeftToUpdateAsChanged - numberOfItemsStayingTheSame
                )
            } else {
                notifyItemRangeRemoved(
                    numberOfItemsStayingTheSame,
                    numberOfItemsLeftToUpdateAsChanged - numberOfItemsStayingTheSame
                )
            }
        } else {
            notifyItemRangeChanged(0, numberOfItemsLeftToUpdateAsChanged)
        }
        previousItemCount = itemCount
    }

    fun setEditable(isReasonEditable: Int) {
        // 0 sets the flag true and any other value sets it false; onBindViewHolder passes it on as
        // hideTitleImage.
        this.isReasonEditable = isReasonEditable == 0
    }

    fun addNote(title: String?) {
        // A null title adds nothing, but the range update still runs.
        title?.let {
            items.add(CreditScoreItem.NoteItem(it))
        }
        updateItemRange()
    }

    fun showHeader(title: String) {
        // No notify call here; the next addNote or addReasons reports the changed list.
        items.clear()
        items.add(CreditScoreItem.WarningItem(title))
    }

    fun showSubheader(title: String) {
        items.clear()
        items.add(CreditScoreItem.NoteItem(title))
    }

    fun showFooter(title: String) {
        items.clear()
        items.add(CreditScoreItem.HeaderItem(title))
    }

    fun addReasons(reasons: List<CreditScoreChangeReason>) {
        items.addAll(reasons.map { reason ->
            // Reasons with a body can be opened; the rest are shown as plain notes
            val body = reason.body
            if (body != null) {
                CreditScoreItem.TitleBodyItem(reason.title, body)
            } else {
                CreditScoreItem.NoteItem(reason.title)
            }
        })
        updateItemRange()
    }

    override fun getItemCount() = items.size

    /**
     * Type 1 is for header, note and warning rows, and type 2 is for reason and summary rows.
     * onCreateViewHolder gives every type other than 1 the holder with the click callback.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is CreditScoreItem.HeaderItem, is CreditScoreItem.NoteItem, is CreditScoreItem.WarningItem -> 1
            is CreditScoreItem.TitleBodyItem, is CreditScoreItem.SummaryItem -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ReasonForChangeItemViewHolder(parent)
            else -> ReasonForChangeViewHolder(parent, onReasonForChangeSelectedCallback)
        }
    }

    fun setReasonClickCallback(callback: (CreditScoreChangeReason) -> Unit) {
        this.onReasonForChangeSelectedCallback = callback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReasonForChangeItemViewHolder -> holder.bindItem(
                reasonForChangeItem = items[position],
                showSeparator = itemCount > 1,
                hideTitleImage = isReasonEditable
            )
            is ReasonForChangeViewHolder -> holder.bind(items[position])
        }
    }
}
