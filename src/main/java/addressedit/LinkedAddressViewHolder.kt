package addressedit

import android.view.ViewGroup
import android.widget.TextView
import app.resources2.R
import app.ui2.setOneShotClickListener

class LinkedAddressViewHolder(container: ViewGroup) : BaseViewHolder(
    container,
    R.layout.item_linked_address
) {

    /**
     * Looked up once per holder on first bind, then reused when the holder is recycled.
     */
    private val addressView: TextView by lazy { itemView.findViewById<TextView>(R.id.linked_address_text) }

    fun bindLinkedAddress(linkedAddress: AddressLinkData, onAddressLinkClick: (data: AddressData) -> Unit) {
        addressView.text = linkedAddress.addressData.addressFrom
        // The click reports whichever address was bound last.
        itemView.setOneShotClickListener { onAddressLinkClick.invoke(linkedAddress.addressData) }
    }
}
