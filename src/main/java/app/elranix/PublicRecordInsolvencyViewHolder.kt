/*
 * Binds one insolvency row by putting its title, status and first date into three text views. The
 * whole row acts as the click target. A click runs the insolvencyActivated callback carried by
 * that row's data.
 */
package app.elranix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOnOneShotClickListener

class PublicRecordInsolvencyViewHolder(container: ViewGroup) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordInsolvencyItem) {
	private val titleView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.publicRecordInsolvencyTitle) }
	private val statusView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.publicRecordInsolvencyStatus) }
	private val dateView: TextView by lazy { itemView.findViewById<TextView>(ViewResourceIds.publicRecordInsolvencyDate) }

	fun showInsolvencyItem(data: PublicRecordInsolvencyData) {
		titleView.text = data.insolvencyTitle
		statusView.text = data.status
		dateView.text = data.firstDate
		// The click listener is set again on every bind, so a reused holder calls the callback of
		// its current row and not an earlier one.
		itemView.setOnOneShotClickListener { onInsolvencyClick(data, it) }
	}


	private fun onInsolvencyClick(data: PublicRecordInsolvencyData, view: View) {
		data.insolvencyActivated.invoke()
	}
}
