/*
 * Renders a title row with an info button: bind sets the title text, wires taps to onInfoTapped
 * with the row's HelpContext, enlarges the button's touch area through expandTouchArea, and sets
 * its accessibility description.
 */
package addressedit

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.creditreport.tooltips.HelpContext
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.expandTouchArea

class InfoTitleViewHolder(container: ViewGroup, private val onInfoTapped: (HelpContext) -> Unit) :
        BaseViewHolder(container, ResourceIds.itemInfoTitle) {

    private val infoButton: ImageButton by lazy {
        itemView.requireViewById<ImageButton>(ViewResourceIds.infoTitleButton)
    }

    private val title: TextView by lazy {
        itemView.requireViewById<TextView>(ViewResourceIds.infoTitleText)
    }

    fun bind(title: TitleData) {
        this.title.setText(title.title)
        infoButton.setOneShotClickListener {
            onInfoTapped(title.helpContext)
        }
        infoButton.expandTouchArea()
        // infoButtonDescription is a string resource id, so it is resolved through the item's
        // context.
        infoButton.contentDescription = itemView.context.getString(title.infoButtonDescription)
    }
}
