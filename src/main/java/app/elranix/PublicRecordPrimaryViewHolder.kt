/*
 * Shows one judgment row from PublicRecordJudgmentData. bind writes the judgment, status and issue
 * date into three text views and makes the whole row run judgmentActivated.
 */
package app.elranix

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener

internal class PublicRecordPrimaryViewHolder(
    container: ViewGroup
) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordPrimaryItem) {
    private val primaryText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordPrimaryText) }
    private val secondaryText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordSecondaryText) }
    private val tertiaryText: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordTertiaryText) }

    fun bind(data: PublicRecordJudgmentData) {
        primaryText.text = data.judgment
        secondaryText.text = data.status
        tertiaryText.text = data.issueDate

        // The listener is on itemView rather than on one text, so a tap anywhere on the row runs
        // the callback.
        itemView.setOneShotClickListener { data.judgmentActivated.invoke() }
    }
}
