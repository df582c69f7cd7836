/*
 * A row holding a dispute button whose action is wired once, at construction, so binding the
 * holder later cannot change it.
 */
package addressedit

import android.view.View
import android.view.ViewGroup
import app.resources2.R
import app.ui2.setOneShotClickListener

class RaiseDisputeViewHolder(container: ViewGroup, onRaiseADispute: () -> Unit) :
    BaseViewHolder(container, R.layout.item_raise_a_dispute) {

    init {
        itemView.requireViewById<View>(R.id.raise_a_dispute_button).setOneShotClickListener { onRaiseADispute.invoke() }
    }
}
