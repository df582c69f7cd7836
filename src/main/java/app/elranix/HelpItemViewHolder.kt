/*
 * Binds the row shown for an empty public record section. It puts a title and an empty-state text
 * in the row, shows the help views and wires the info button. Tapping the button passes the row's
 * help context to a handler supplied by the caller.
 */
package app.elranix

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.creditreport.tooltips.HelpContext
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOnOneShotClickListener
import com.dalmefen.phoenix.expandTouchArea

class HelpItemViewHolder(container: ViewGroup) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordEmptyItem) {

	/**
	 * The lazy lookup runs findViewById once per holder, and the found view is reused on every
	 * later bind of this recycled holder.
	 */
	private val title: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.publicRecordEmptyTitle) }
	private val helpGroup: Group by lazy { itemView.findViewById<Group>(ViewResourceIds.publicRecordEmptyHelpGroup) }
	private val descriptionView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.publicRecordEmptyDescription) }
	private val info: ImageButton by lazy { itemView.findViewById<ImageButton>(ViewResourceIds.publicRecordEmptyInfo) }

	fun showHelpItem(data: PublicRecordEmptyTitleData, onHelpRequest: (HelpContext) -> Unit) {
		title.setText(data.title)
		descriptionView.setText(data.emptyText)

		// The group is made visible on each bind, so the help views show whatever state a reused
		// row had before.
		helpGroup.visibility = View.VISIBLE
		// The listener is replaced on each bind, so a recycled holder reports the help context of
		// the row it currently shows.
		info.setOnOneShotClickListener { onHelpClick(data, onHelpRequest, it) }
		info.expandTouchArea()

		// The content description is read from a string resource so accessibility services can
		// announce the button's purpose.
		info.contentDescription = itemView.context.getString(data.infoButtonDescription)
	}

	private fun onHelpClick(data: PublicRecordEmptyTitleData, onHelpRequest: (HelpContext) -> Unit, view: View) {
		onHelpRequest(data.helpContext)
	}
}
