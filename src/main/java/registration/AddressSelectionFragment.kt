package registration

import addresslookup.AddressLookupHelpDialog
import addresslookup.PostcodeLookupFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dalmefen.phoenix.domain.address.Address
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.booleanArgument
import app.resources2.parcelableArgument

/**
 * A fragment containing a pair of sub-fragments, which handles postcode entry and address
 * selection (and related error handling), plus address confirmation.
 */
class AddressSelectionFragment : Fragment(ResourceIds.addressSelectionLayout) {

    companion object {
        /**
         * Passed to the lookup child together with the progress reporter.
         */
        private const val PROGRESS_STEP = 75

        /**
         * A null address keeps the default, which has an empty postcode.
         */
        fun newInstance(
            address: Address? = null,
            fromOnboarding: Boolean = false
        ): AddressSelectionFragment {
            return AddressSelectionFragment().apply {
                address?.also { this.selectedAddress = it }
                this.fromOnboarding = fromOnboarding
            }
        }
    }

    private var selectedAddress: Address by parcelableArgument(Address(postcode = ""))
    private var fromOnboarding: Boolean by booleanArgument(false)
    private var onCancel: (() -> Unit)? = null
    /**
     * All lateinit members must be assigned before children attach. progressUpdater is read as
     * soon as the lookup child attaches, and the others when a child calls back. An unassigned one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var showFullScreenLoading: () -> Unit
    lateinit var hideFullScreenLoading: () -> Unit

    lateinit var progressUpdater: ProgressReporter

    lateinit var onAddressSelected: (Address) -> Unit

    fun setOnCancel(block: (() -> Unit)?) {
        onCancel = block
    }

    /**
     * Wiring happens on attach, so children restored by the system are rewired too.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is PostcodeLookupFragment -> {
                childFragment.setProgressState(
                    progressUpdater,
                    PROGRESS_STEP,
                    showBackButton = true
                )

                childFragment.onAddressSelected = {
                    // Remembered so a lookup created later starts from this postcode.
                    selectedAddress = it
                    /**
                     * Use the child-fragmentManager to begin replacing the current lookup screen
                     * with the address confirmation fragment
                     */
                    childFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(null)
                        .replace(
                            ViewResourceIds.addressFragmentContainer,
                            AddressConfirmFragment.newInstance(it)
                        )
                        .commit()
                }

                /**
                 * Allow the user to skip the lookup without updating their address
                 */
                childFragment.onSkipAddress = {
                    // With no cancel callback set, skipping does nothing.
                    this.onCancel?.invoke()
                }

                childFragment.showFullScreenLoading = { showFullScreenLoading() }

                childFragment.hideFullScreenLoading = { hideFullScreenLoading() }
            }

            is AddressConfirmFragment -> {
                childFragment.onContinue = {
                    this.onAddressSelected(it)
                }
                childFragment.onCannotFindAddress = {
                    // The dialog is shown with an empty tag.
                    AddressLookupHelpDialog().show(childFragmentManager, "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        /**
         * If we haven't already setup the child fragments (possibly from rehydration by Android),
         * pass responsibility to the child fragment for resuming the flow by fetching fresh
         * address data
         */
        if (childFragmentManager.fragments.isEmpty()) {
            // A lookup is added only when no child exists yet. This stops each resume from
            // stacking another lookup on top of restored children. It is prefilled with the
            // selected postcode, which is empty by default.
            childFragmentManager.beginTransaction()
                .replace(
                    ViewResourceIds.addressFragmentContainer,
                    PostcodeLookupFragment.newInstance(
                        flowSource = if (fromOnboarding) 1 else 2,
                        initialPostcode = selectedAddress.postcode
                    )
                )
                .commit()
        }
    }
}
