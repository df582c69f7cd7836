/*
 * Shows a single address string on its own screen. newInstance stores the address through the
 * stringArgument delegate before the fragment is shown, and onViewCreated copies it into
 * addressText. Each resume passes CreditReportRoutes.reportCurrentAddress to AppComponent's onUrl,
 * so coming back to the screen reports the route again.
 */
package addressedit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import com.dalmefen.phoenix.AppComponent
import common.R
import app.resources2.stringArgument
import com.dalmefen.phoenix.databinding.FragPersonalViewCurrentAddressBinding
import app.ui2.viewBinding

class CurrentAddressFragment : Fragment(R.layout.frag_personal_view_current_address) {
    private val binding by viewBinding(FragPersonalViewCurrentAddressBinding::bind)

    var currentAddress by stringArgument("")

    override fun onResume() {
        super.onResume()
        AppComponent.from(this).onUrl(CreditReportRoutes.reportCurrentAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read only here, once the view exists.
        binding.addressText.text = currentAddress
    }

    companion object {
        fun newInstance(
            currentAddress: String
        ): CurrentAddressFragment {
            return CurrentAddressFragment().apply {
                this.currentAddress = currentAddress
            }
        }
    }
}
