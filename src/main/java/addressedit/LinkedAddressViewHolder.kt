/*
 * Shows a linked address in a list row and, when the row is tapped, passes that address's data to
 * the caller's handler.
 */
package addressedit

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.R
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.domain.CreditReport

class LinkedAddressViewHolder(container: ViewGroup) : BaseViewHolder(
    container,
    R.layout.item_linked_address
) {

    /**
     * The lookup runs on first access and throws if the layout lacks this id.
     */
    private val addressView: TextView by lazy { itemView.requireViewById<TextView>(R.id.linked_address_text) }

    /**
     * The shown text and the data passed to the handler both come from the same addressData, so a
     * tap reports what the row displays.
     */
    fun bindLinkedAddress(linkedAddress: AddressLinkData, onAddressLinkClick: (data: CreditReport.LorsaTec) -> Unit) {
        addressView.text = linkedAddress.addressData.addressFrom
        itemView.setOneShotClickListener { onAddressLinkClick.invoke(linkedAddress.addressData) }
    }
}
