/*
 * Shows a section title with an info button. bind sets the title, wires the button to pass the
 * item's help context to the caller's onHelpRequest, widens its touch area, makes the info group
 * visible and sets the button's spoken description.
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
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.expandTouchArea

internal class PublicRecordTitleViewHolder(
    container: ViewGroup
) : PublicRecordBaseViewHolder(container, ResourceIds.publicRecordTitleItem) {
    private val title: TextView by lazy { itemView.findViewById(ViewResourceIds.publicRecordTitle) }
    private val infoGroup: Group by lazy { itemView.findViewById(ViewResourceIds.publicRecordInfoGroup) }
    private val info: ImageButton by lazy { itemView.findViewById(ViewResourceIds.publicRecordInfo) }

    fun bind(data: PublicRecordTitleData, onHelpRequest: (HelpContext) -> Unit) {
        // Passing an Int to setText makes data.title a string resource id rather than literal
        // text.
        with(title) { setText(data.title) }

        info.setOneShotClickListener {
            onHelpRequest.invoke(data.helpContext)
        }
        info.expandTouchArea()

        infoGroup.visibility = View.VISIBLE
        info.contentDescription = itemView.context.getString(data.infoButtonDescription)
    }
}
