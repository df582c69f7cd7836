/*
 * Runs a registration confirmation flow. A summary child can hand off to editor children for name,
 * date of birth, address and phone number, and each editor writes its result into
 * pendingSubmission before popping back. A child lifecycle callback registered in onCreate wires
 * each child as it starts, so returning children get fresh callbacks and data. Submitting the
 * phone number builds an IdentifyRequest from pendingSubmission and shows a progress overlay in a
 * separate overlay container. The response then leads to an OTP screen, a KBA screen, the hub or
 * an error fragment with retry.
 */
package registration

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.runIfResumed
import com.dalmefen.phoenix.domain.IdentifyRequest
import com.dalmefen.phoenix.domain.format.AddressFormat
import com.dalmefen.phoenix.domain.registration.RegistrationAddressModel
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import com.dalmefen.phoenix.domain.registration.RegistrationPhoneNumberModel
import core.R
import app.resources2.booleanArgument
import app.resources2.parcelableArgument
import databinding.FragRegistrationConfirmationFlowBinding
import app.error.ErrorFragment
import app.error.ErrorType
import app.error.NetworkError
import app.error.ServiceError
import app.identify.CancelledState
import app.identify.EmptyState
import app.identify.ErrorState
import app.identify.IdentifyKbaQuestionsResponse
import app.identify.IdentifyOtpOrKbaResponse
import app.identify.IdentifyOtpResponse
import app.identify.IdentifyResponse
import app.identify.IdleState
import app.identify.LoadingState
import app.identify.SuccessState
import app.ui3.SuccessFailFragment
import navigation.EnterOtpCode
import navigation.Hub
import navigation.KbaFinalAttempt
import navigation.KbaIntro
import navigation.KbaRetry
import navigation.WebBrowser
import navigation.Screen
import miravel.EnterPhoneNumberFragment
import app.platform.UuidGeneratorService
import app.ui2.setOneShotClickListener
import app.ui2.ViewBindingDelegates.viewBinding
import app.callbacks.VisibilityCheck
import app.webview.PrivacyPolicy
import app.webview.TermsPage

class RegistrationConfirmationFlowFragment : ComponentFragmentB(R.layout.frag_registration_confirmation_flow), ProgressReporter {

    private val binding: FragRegistrationConfirmationFlowBinding by viewBinding(this, FragRegistrationConfirmationFlowBinding::bind)

    /**
     * Read in setProgress together with the per-call showBackButton flag. The back button is
     * hidden only when both are false.
     */
    private var showBackOnConfirmation by booleanArgument(false)
    /**
     * Holds every edit made in the flow. Each editor callback replaces it with a copy, and
     * submitIdentifyRequest reads all of its parts.
     */
    private var pendingSubmission: RegistrationPendingSubmission by parcelableArgument(RegistrationPendingSubmission())

    /**
     * Replaced with a new instance on every submission in showLoadingFragment, so showResult calls
     * reach whichever overlay was added last.
     */
    private var progressOverlay = SuccessFailFragment.create(R.string.registration_progress_message)

    private var navigator: VisibilityCheck? = null

    /**
     * Reuses a confirmation child already held by childFragmentManager when one exists, otherwise
     * creates a new one. Lazy, so the lookup happens on first use in addConfirmationFragment.
     */
    private val confirmationFragment by lazy { findOrCreateConfirmationFragment() }

    /**
     * Nothing in this class assigns it. The privacy and terms lambdas read it, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var uuidGeneratorService: UuidGeneratorService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigator = AppComponent.analyticsService(this)

        // Registered with recursive set to false, so only direct children trigger it.
        // onFragmentStarted fires again whenever a child restarts, including after a back-stack
        // pop, which re-attaches every callback below.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)

                if (f is RegistrationConfirmationFragment) {
                    binding.messageView.text = getString(R.string.ubble_ResultHeader_message)
                    with(f) {
                        setOnNameClick { replaceFragment(RegistrationNameFragment()) }
                        setOnDobClick { replaceFragment(RegistrationDobFragment()) }
                        setOnAddressClick {
                            replaceFragment(
                                AddressSelectionFragment.newInstance(pendingSubmission.addressModel.address)
                            )
                        }
                        setOnContinueClick {
                            replaceFragment(EnterPhoneNumberFragment())
                        }
                        setProgressUpdater(this@RegistrationConfirmationFlowFragment)
                        // Runs on each start of the summary child. After an editor pops back, this
                        // pushes the copy it just saved, so the summary shows the edit.
                        updatePendingSubmission(pendingSubmission)
                        setPelbeVexDescription(getFlowTitleRes())
                        showPrivacyPolicy = {
                            AppComponent.networkClient(this@RegistrationConfirmationFlowFragment).navigate(
                                WebBrowser(PrivacyPolicy(
                                    this@RegistrationConfirmationFlowFragment.getString(R.string.privacy_policy_url),
                                    uuidGeneratorService.generate()
                                ))
                            )
                        }
                        showTermsAndConditions = {
                            AppComponent.networkClient(this@RegistrationConfirmationFlowFragment).navigate(
                                WebBrowser(TermsPage(
                                    this@RegistrationConfirmationFlowFragment.getString(R.string.terms_and_conditions_url),
                                    uuidGeneratorService.generate()
                                ))
                            )
                        }
                    }
                } else if (f is RegistrationNameFragment) {
                    binding.messageView.text = getString(R.string.ubble_RegistrationMessage)
                    with(f) {
                        setup(
                            pendingSubmission.nameModel,
                            this@RegistrationConfirmationFlowFragment
                        ) {
                            // The copy is stored before the pop. The summary restarts after the
                            // pop and reads the updated value at the updatePendingSubmission call.
                            pendingSubmission = pendingSubmission.copy(nameModel = it)
                            this@RegistrationConfirmationFlowFragment.childFragmentManager.popBackStack()
                        }
                    }
                } else if (f is RegistrationDobFragment) {
                    binding.messageView.text = getString(R.string.ubble_RegistrationMessage)
                    with(f) {
                        setDobCallbacks(
                            pendingSubmission.dobModel,
                            this@RegistrationConfirmationFlowFragment
                        ) {
                            pendingSubmission = pendingSubmission.copy(dobModel = it)
                            this@RegistrationConfirmationFlowFragment.childFragmentManager.popBackStack()
                        }
                    }
                } else if (f is AddressSelectionFragment) {
                    binding.messageView.text = getString(R.string.ubble_RegistrationMessage)

                    f.progressUpdater = this@RegistrationConfirmationFlowFragment
                    // Stores both the one-line text from AddressFormat.toOneLineAddress and the
                    // selected address itself, then pops back to the summary.
                    f.onAddressSelected = {
                        pendingSubmission = pendingSubmission.copy(
                            addressModel = RegistrationAddressModel(
                                AddressFormat.toOneLineAddress(it),
                                it
                            )
                        )
                        childFragmentManager.popBackStack()

                    }
                    f.setOnCancel {
                        this@RegistrationConfirmationFlowFragment.applyFragmentFlag(R.id.registration_overlay_container)
                    }
                    f.hideFullScreenLoading = {
                        this@RegistrationConfirmationFlowFragment.postWhenReady()
                    }
                } else if (f is ErrorFragment) {
                    // Retry resubmits the same pendingSubmission. That replaces this error
                    // fragment with a new progress overlay.
                    f.retryAction = { submitIdentifyRequest() }
                } else if (f is EnterPhoneNumberFragment) {
                    // The phone step always passes showBackButton as true, so the back button
                    // shows here even when showBackOnConfirmation is false.
                    setProgress(100, showBackButton = true)
                    binding.messageView.text = getString(R.string.ubble_RegistrationMessage)
                    // The phone number is the last piece. Saving it starts the identify request
                    // directly instead of returning to the summary.
                    f.onSubmitPhoneNumber = {
                        pendingSubmission = pendingSubmission.copy(phoneNumberModel = RegistrationPhoneNumberModel(it))
                        submitIdentifyRequest()
                    }
                }
            }

        }, false)
    }

    override fun onResume() {
        super.onResume()

        // Adds the summary only when there are no children. Children restored after recreation, or
        // added on an earlier resume, are then not added twice.
        if (childFragmentManager.fragments.isEmpty()) {
            addConfirmationFragment()
        }

        // Back pops the child back stack. The overlay transactions never join the back stack, so
        // this does not remove an overlay.
        binding.registrationBack.setOneShotClickListener { childFragmentManager.popBackStack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.setProgress(100)
    }

    /**
     * Each editor goes on the back stack with an empty name. This lets the back button and the
     * editors' own popBackStack calls return to the previous child.
     */
    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.registration_flow_container, fragment)
            .addToBackStack("")
            .commit()
    }

    /**
     * Shows the overlay first, so a fresh progressOverlay exists before the response arrives. The
     * title is resolved by passing nameModel.titleIndex to ReferenceTitleParser over the product
     * catalog titles. phoneNumber is null when no phone model was saved.
     */
    private fun submitIdentifyRequest() {
        showLoadingFragment()

        val address = pendingSubmission.addressModel.address
        val title = ReferenceTitleParser(AppComponent.productCatalog(this).getTitles()).valueOf(
            pendingSubmission.nameModel.titleIndex
        )
        val dob = pendingSubmission.dobModel.dob
        val phoneNumber = pendingSubmission.phoneNumberModel?.phoneNumber

        val firstName = pendingSubmission.nameModel.firstname
        val surname = pendingSubmission.nameModel.lastname

        val request =
            IdentifyRequest(address, IdentifyRequest.IdentifyIndividualDetails(dob, firstName, surname, title, phoneNumber), IdentifyRequest.IdentifyUserDevice())
        AppComponent.ratingPrompt(this).identify(request) {
            // The response is handed to handleIdentifyResult through runIfResumed rather than
            // being handled directly.
            this.runIfResumed { handleIdentifyResult(it) }
        }
    }

    private fun handleIdentifyResult(result: IdentifyResponse) {
        // Each response type leads to one outcome. Both OTP response types open EnterOtpCode.
        // CancelledState and SuccessState show a positive outcome, and EmptyState and ErrorState a
        // negative one. IdleState shows a NetworkError fragment and LoadingState a ServiceError
        // fragment.
        when (result) {
            is IdentifyOtpResponse ->
                showOtpResult(result.sendOtpAttemptsLeft, result.mobilePhoneEnding)
            is IdentifyOtpOrKbaResponse ->
                showOtpResult(result.sendOtpAttemptsLeft, result.mobilePhoneEnding)
            is CancelledState ->
                showOutcome(true, R.string.registration_success_message)
            is EmptyState ->
                showOutcome(false, R.string.registration_failure_message)
            is ErrorState ->
                showOutcome(false, R.string.registration_failure_message)
            is SuccessState -> {
                showOutcome(true, R.string.registration_success_message)
            }
            is IdentifyKbaQuestionsResponse -> {
                // The branches are checked in order. A response with both isFirstAttempt and
                // isFinalAttempt true therefore goes to KbaIntro.
                val nextScreen = when {
                    result.isFirstAttempt -> KbaIntro(emptyList())
                    result.isFinalAttempt -> KbaFinalAttempt(emptyList())
                    else -> KbaRetry(emptyList())
                }
                // Navigation to the KBA screen runs in the overlay's completion block, after the
                // result is shown.
                progressOverlay.showResult(true, R.string.registration_success_message) {
                    postEvent(nextScreen)
                }
            }
            is IdleState -> showErrorFragment(NetworkError)
            is LoadingState -> showErrorFragment(ServiceError)
        }
    }

    @StringRes
    fun getFlowTitleRes() = R.string.registration_flow_title

    override fun setProgress(progress: Int, @StringRes title: Int?, showBackButton: Boolean) {
        // For example, with showBackOnConfirmation false and showBackButton true the button is
        // visible. It is hidden only when both are false.
        if (!showBackOnConfirmation && !showBackButton) {
            binding.registrationBack.visibility = View.GONE
        } else {
            binding.registrationBack.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the first child whose type is RegistrationConfirmationFragment. The cast cannot fail
     * because the type is checked just before it.
     */
    private fun findOrCreateConfirmationFragment() =
        childFragmentManager.fragments
            .firstOrNull { it is RegistrationConfirmationFragment }
            ?.let { it as RegistrationConfirmationFragment }
            ?: RegistrationConfirmationFragment()

    private fun addConfirmationFragment() {
        // Not added to the back stack, so the summary is the bottom of the flow and back cannot
        // pop it.
        childFragmentManager.beginTransaction()
            .add(R.id.registration_flow_container, confirmationFragment, "")
            .commit()
    }

    private fun postEvent(screen: Screen) {
        AppComponent.networkClient(this).navigate(screen)
    }

    /**
     * A missing phone ending becomes an empty string. A null attempts count is passed through
     * unchanged.
     */
    private fun postOtpEvent(mobilePhoneEnding: String?, sendOtpAttemptsLeft: Int?) {
        AppComponent.networkClient(this).navigate(
            EnterOtpCode(
                fromIdentify = true,
                mobilePhoneEnding = mobilePhoneEnding.orEmpty(),
                sendOtpAttemptsLeft = sendOtpAttemptsLeft
            )
        )
    }

    private fun showOtpResult(sendOtpAttemptsLeft: Int?, mobilePhoneEnding: String?) {
        progressOverlay.showResult(true, R.string.registration_success_message) {
            postOtpEvent(mobilePhoneEnding, sendOtpAttemptsLeft)
        }
    }

    /**
     * Whether positive or negative, the completion action clears navigation and goes to Hub(1).
     */
    private fun showOutcome(positiveOutcome: Boolean, @StringRes completionMessage: Int) {
        progressOverlay.showResult(positiveOutcome, completionMessage) {
            AppComponent.networkClient(this).clearAndNavigateTo(Hub(1))
        }
    }

    private fun showLoadingFragment() {
        // A new overlay replaces whatever sits in the overlay container, including an
        // ErrorFragment from a failed attempt.
        progressOverlay = SuccessFailFragment.create(R.string.registration_progress_message)
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.registration_overlay_container, progressOverlay)
            .commit()
    }

    /**
     * Shares the overlay container with the progress overlay, so the error fragment takes the
     * overlay's place instead of being stacked on top.
     */
    private fun showErrorFragment(errorType: ErrorType) {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.registration_overlay_container, ErrorFragment.newInstance(errorType))
            .commit()
    }

    companion object {

        /**
         * Sets both argument-backed properties on the new instance before returning it, ahead of
         * any lifecycle callback.
         */
        fun newInstance(
            registrationPendingSubmission: RegistrationPendingSubmission,
            showBackOnConfirmation: Boolean
        ): Fragment {
            val fragment = RegistrationConfirmationFlowFragment()
            fragment.showBackOnConfirmation = showBackOnConfirmation
            fragment.pendingSubmission = registrationPendingSubmission
            return fragment
        }
    }

}
