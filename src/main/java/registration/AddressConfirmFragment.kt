/*
 * Shows the chosen address on one line and lets the user confirm it or report that it can't be
 * found. Both outcomes are handed to callbacks the host assigns. The address travels as a fragment
 * argument set through newInstance.
 */
package registration

import analytics.OnboardingKeys
import analytics.NextButton
import analytics.SimpleInteraction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.parcelableArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragRegistrationConfirmAddressBinding
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.AddressFormat

class AddressConfirmFragment : Fragment(ResourceIds.fragRegistrationConfirmAddress) {

    private val binding by viewBinding(FragRegistrationConfirmAddressBinding::bind)

    /**
     * Stored through parcelableArgument with Address() as the declared default, and assigned only
     * in newInstance.
     */
    private var address: Address by parcelableArgument(Address())

    /**
     * This is lateinit, so the host must assign it before the continue button is tapped. Reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var onContinue: (Address) -> Unit

    /**
     * Must also be assigned by the host before the "can't find address" link is tapped, for the
     * same reason.
     */
    lateinit var onCannotFindAddress: () -> Unit

    override fun onResume() {
        super.onResume()
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.getAddressConfirm())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.valueView.text = AddressFormat.toOneLineAddress(address)
        binding.addressCantFindAddress.setOneShotClickListener(::onCannotFindAddressClick)

        binding.registrationContinue.setOneShotClickListener(::onContinueClick)
    }

    /**
     * The next-button interaction is reported before the callback runs, so it is logged even if
     * the host navigates away.
     */
    private fun onContinueClick(view: View) {
        AppComponent.customerSupport(this)
            .onNavigate(SimpleInteraction(NextButton))

        onContinue(address)
    }

    private fun onCannotFindAddressClick(view: View) {
        onCannotFindAddress()
    }

    companion object {
        fun newInstance(address: Address): AddressConfirmFragment {
            return AddressConfirmFragment().apply {
                this.address = address
            }
        }
    }
}
