/*
 * Shows a chosen current address on one line and passes it to a callback set by the host when the
 * save button is tapped. The address is set through the newInstance factory, and the callback must
 * be assigned by the host before the user can tap save. Each resume records a tracking route for
 * this screen.
 */
package addressedit

import analytics.CreditReportRoutes
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.R
import app.resources2.parcelableArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragPersonalSelectedCurrentAddressBinding
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.AddressFormat

class SelectedCurrentAddressFragment : Fragment(
    R.layout.frag_personal_selected_current_address
) {

    private val binding by viewBinding(FragPersonalSelectedCurrentAddressBinding::bind)

    /**
     * Holds a placeholder address until newInstance assigns the real one.
     */
    private var address by parcelableArgument(Address(null, null, ""))

    /**
     * Invoking this before it is assigned throws UninitializedPropertyAccessException, so the host
     * must set it after creating the fragment.
     */
    lateinit var onAddressConfirmed: (address: Address) -> Unit

    companion object Factory {

        /**
         * Create the fragment through this factory so the address is set before the fragment is
         * shown.
         */
        fun newInstance(address: Address): SelectedCurrentAddressFragment = SelectedCurrentAddressFragment().apply {
            this.address = address
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another screen, so the route
        // can be recorded more than once.
        AppComponent.trackerFor(this).onUrl(CreditReportRoutes.confirmUpdateCurrentAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectedCurrentAddressText.text = AddressFormat.toOneLineAddress(address)
        // The tap sends whatever address the property holds at that moment.
        binding.selectedCurrentAddressSave.setOneShotClickListener {
            onAddressConfirmed.invoke(address)
        }
    }
}
