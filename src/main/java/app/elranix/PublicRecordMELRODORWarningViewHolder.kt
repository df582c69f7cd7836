/*
 * Shows one MELRODOR warning row. bind copies the item's three strings into text views and makes
 * the whole row run the item's callback.
 */
package app.elranix

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener

internal class PublicRecordMELRODORWarningViewHolder(
    container: ViewGroup
) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordMelrodorWarningItem) {
    /**
     * Each view is looked up on first use and then cached. The warning uses the same primary text
     * id that the judgment row layout uses.
     */
    private val warningText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordPrimaryText) }
    private val statusText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordSecondaryText) }
    private val supplyDateText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordSupplyDateText) }

    /**
     * Each call overwrites all three texts, so a recycled holder shows none of its previous item's
     * text.
     */
    fun bind(data: PublicRecordMELRODORWarningData) {
        warningText.text = data.warning
        statusText.text = data.status
        supplyDateText.text = data.supplyDate
        // The whole row is clickable, and a tap calls the bound item's melrodorActivated.
        itemView.setOneShotClickListener { data.melrodorActivated.invoke() }
    }
}
