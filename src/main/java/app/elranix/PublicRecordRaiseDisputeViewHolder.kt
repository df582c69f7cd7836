/*
 * Binds the dispute link's click callback, and hides the link when the item's flag is false.
 */
package app.elranix

import android.view.View
import android.view.ViewGroup
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.hide
import app.ui2.setOneShotClickListener

internal class PublicRecordRaiseDisputeViewHolder(
    container: ViewGroup
) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordRaiseDisputeItem) {
    private val raiseDispute: View by lazy { itemView.findViewById(ViewResourceIds.publicRecordRaiseDispute) }

    fun bind(data: PublicRecordPoweredByData) {
        // The listener is attached even when the link is about to be hidden.
        raiseDispute.setOneShotClickListener { data.raiseDisputeClicked.invoke() }

        if (!data.showRaiseDispute) {
            raiseDispute.hide()
        }
    }
}
