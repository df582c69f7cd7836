/*
 * Hosts a three-step registration flow of name, date of birth and address as child fragments, and
 * holds each step's model in argument delegates that newInstance seeds. The child steps never
 * reach this fragment themselves. A lifecycle callback registered in onCreate watches each child's
 * view creation and wires the child with the current model and a completion lambda. Finishing the
 * name or date step replaces the child with the next step on the back stack. Selecting an address
 * navigates to opt-in when fromOnboarding is set, and to confirmation otherwise. Cancelling the
 * address step always navigates to opt-in. onViewCreated adds the name step only when no children
 * exist yet.
 */
package registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.resources2.booleanArgument
import app.resources2.parcelableArgument
import databinding.FragRegistrationOnboardingFlowBinding
import app.ui2.installTopMargin
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.AddressFormat
import com.dalmefen.phoenix.domain.registration.RegistrationAddressModel
import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import navigation.RegistrationConfirmation
import navigation.RegistrationOptIn

class RegistrationOnboardingFragment2 : Fragment(ResourceIds.fragRegistrationOnboardingFlow), ProgressReporter {

    private val binding by viewBinding(FragRegistrationOnboardingFlowBinding::bind)

    /**
     * Decides where a selected address leads, and is passed on to the address step.
     */
    private var fromOnboarding by booleanArgument(false)

    private var nameModel by parcelableArgument(RegistrationNameModel())
    private var dobModel by parcelableArgument(RegistrationDateModel())
    private var addressModel by parcelableArgument(RegistrationAddressModel())

    /**
     * Only the back button's visibility reacts here; progress and progressTitle are ignored.
     */
    override fun setProgress(progress: Int, progressTitle: Int?, showProgressButton: Boolean) {
        if (showProgressButton) binding.registrationBack.visibility = View.VISIBLE else binding.registrationBack.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before onViewCreated adds the first child, so the name step's
        // view creation is caught. The false flag limits the callbacks to direct children, not
        // their nested fragments.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {

                // Builds the submission from the current models, with shouldCreateUserProfile always true, and sends
                // it as an opt-in without returning on error.
                private fun submitPendingSubmission() {
                    val confirmation = RegistrationPendingSubmission(
                        nameModel = nameModel,
                        dobModel = dobModel,
                        addressModel = addressModel,
                        shouldCreateUserProfile = true
                    )
                    AppComponent.networkClient(this@RegistrationOnboardingFragment2).navigate(
                        RegistrationOptIn(
                            pendingSubmission = confirmation,
                            fromCreditLookup = false,
                            isAppUser = false
                        )
                    )

                }

                private fun onNameUpdated(updatedNameModel: RegistrationNameModel) {
                    // The back button appears once the flow moves past the first step.
                    binding.registrationBack.visibility = View.VISIBLE
                    nameModel = updatedNameModel
                    replaceChildFragment(RegistrationDobFragment())
                }

                private fun onDobUpdated(dobModel: RegistrationDateModel) {
                    // Qualified because the parameter has the same name as the property.
                    this@RegistrationOnboardingFragment2.dobModel = dobModel
                    // From onboarding too, the address step follows; its skip sends the submission.
                    val addressSelectionFragment =
                        AddressSelectionFragment.newInstance(addressModel.address, fromOnboarding)
                    replaceChildFragment(addressSelectionFragment)

                }


                private fun onAddressSelected(address: Address) {
                    // The one-line display string is derived here. The submission built below
                    // reads addressModel after this assignment, so it carries the new address.
                    this@RegistrationOnboardingFragment2.addressModel = RegistrationAddressModel(
                        displayString = AddressFormat.toOneLineAddress(address),
                        address = address
                    )
                    val pendingConfirmation = RegistrationPendingSubmission(
                        nameModel = nameModel,
                        dobModel = dobModel,
                        addressModel = addressModel,
                        shouldCreateUserProfile = true
                    )
                    if (fromOnboarding) {
                        AppComponent.networkClient(this@RegistrationOnboardingFragment2)
                            .navigate(
                                RegistrationOptIn(
                                    pendingSubmission = pendingConfirmation,
                                    fromCreditLookup = false,
                                    isAppUser = false
                                )
                            )
                    } else {
                        AppComponent.networkClient(this@RegistrationOnboardingFragment2)
                            .navigate(RegistrationConfirmation(pendingConfirmation))
                    }

                }

                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    childFragment: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentViewCreated(fm, childFragment, v, savedInstanceState)

                    // This runs on every child view creation, including when a popped back stack
                    // entry re-creates a step's view. Each step is therefore set up again with the
                    // latest stored model.
                    if (childFragment is RegistrationNameFragment) {
                        binding.registrationTitle.text = getString(ResourceIds2.registrationDetailsTitle)
                        childFragment.setup(nameModel, this@RegistrationOnboardingFragment2) {
                            onNameUpdated(it)
                        }
                        return
                    }

                    // The date step is set up with dobModel, which newInstance may have seeded
                    // from a date string.
                    if (childFragment is RegistrationDobFragment) {
                        binding.registrationTitle.text = getString(ResourceIds2.registrationDetailsTitle)
                        childFragment.setDobCallbacks(dobModel, this@RegistrationOnboardingFragment2) {
                            onDobUpdated(it)
                        }
                        return
                    }

                    // The address step gets no return because it is the last case; it is also the
                    // only step given loading hooks and a cancel action.
                    if (childFragment is AddressSelectionFragment) {
                        binding.registrationTitle.text = getString(ResourceIds2.registrationAddressTitle)
                        // Loading start sets the overlay flag on the whole screen; loading end
                        // goes through navigateBack.
                        childFragment.showFullScreenLoading = { showOverlay() }
                        childFragment.hideFullScreenLoading = { navigateBack() }
                        childFragment.progressUpdater = this@RegistrationOnboardingFragment2
                        // Cancelling skips address selection but still sends the name, date and
                        // any seeded address as an opt-in.
                        childFragment.setOnCancel {
                            submitPendingSubmission()
                        }
                        childFragment.onAddressSelected = {
                            onAddressSelected(it)
                        }
                    }


                }
            }, false
        )
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed again on every resume, and the back press goes to the
        // activity.
        binding.registrationBack.setOneShotClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager already holds the restored steps, so adding again
        // would stack a second name step.
        if (childFragmentManager.fragments.isEmpty()) {
            addInitialChildFragment()
        }
        binding.registrationTitle.installTopMargin()
        binding.registrationBack.installTopMargin()
    }

    private fun navigateBack() {
        postWhenReady()
    }

    private fun addInitialChildFragment() {
        // No back stack entry is added, so the name step sits at the bottom of the child stack
        // that later steps build on.
        childFragmentManager.beginTransaction()
            .replace(ViewResourceIds.registrationContainer, RegistrationNameFragment())
            .commit()
    }

    private fun showOverlay() {
        applyFragmentFlag(ViewResourceIds.registrationOverlay)
    }

    private fun replaceChildFragment(childFragment: Fragment) {
        // Each later step is pushed under an empty-named back stack entry, so popping returns to
        // the previous step with its view re-created and wired again.
        childFragmentManager.beginTransaction()
            .addToBackStack("")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(ViewResourceIds.registrationContainer, childFragment)
            .commit()
    }

    companion object {
        /**
         * A null input keeps that argument's default. A non-null address string is treated as a
         * postcode only: for example, "X1" becomes Address(postcode = "X1") inside a
         * RegistrationAddressModel with no display string. The dob string is wrapped in
         * RegistrationDateModel as given.
         */
        fun newInstance(
            nameModel: RegistrationNameModel?,
            dob: String?,
            address: String?,
            fromOnboarding: Boolean
        ): RegistrationOnboardingFragment2 {
            val frag = RegistrationOnboardingFragment2()
            nameModel?.let { frag.nameModel = it }
            dob?.let { frag.dobModel = RegistrationDateModel(it) }
            address?.let { frag.addressModel = RegistrationAddressModel(address = Address(postcode = address)) }
            frag.fromOnboarding = fromOnboarding
            return frag
        }
    }
}
