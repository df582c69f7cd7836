/*
 * Runs a post-registration flow in a child container: an optional profile-creation step, then a
 * push-marketing step, then navigation out through the network client. Callers build it with
 * Factory.create, which sets the three delegated properties on the new instance before it is used.
 * onViewCreated picks the first step from shouldCreateUserProfile. onAttachFragment wires each
 * child as it attaches, so a finished profile swaps in the push-marketing child, and that child's
 * callback calls navigateForward.
 */
package registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.booleanArgument
import app.resources2.parcelableArgument
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import navigation.StartupHolding
import navigation.Hub

class PendingSubmissionFragment : ComponentFragmentC() {

    /**
     * Starts from an empty RegistrationPendingSubmission. continueFlow writes back a copy with
     * shouldCreateUserProfile cleared, so a later onViewCreated on this instance skips the profile
     * step.
     */
    private var pendingConfirmation: RegistrationPendingSubmission by parcelableArgument(
        RegistrationPendingSubmission()
    )
    /**
     * In navigateForward, true replaces the current screen with Hub and false navigates to
     * StartupHolding.
     */
    private var fromCreditLookup: Boolean by booleanArgument(false)
    /**
     * Used twice: true skips the push-marketing child in continueFlow, and the value is passed on
     * to StartupHolding.
     */
    private var isAppUser: Boolean by booleanArgument(false)

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Callbacks are set at attach time, not where the children are created, so a child that
        // childFragmentManager re-attaches also gets its callback.
        when (childFragment) {
            is ProfileCreationFragment -> {
                // After the profile is created, push marketing is shown directly; this path does
                // not call continueFlow, so it never checks isAppUser.
                childFragment.userProfileCreatedCallback = { showDefaultStep() }
            }

            is PushMarketingFragment -> {
                childFragment.callback = {
                    navigateForward()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            ResourceIds.fragPendingSubmission,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the flag is true, ProfileCreationFragment is shown. When it is false and the user
        // is an app user, continueFlow navigates away without showing any child.
        if (pendingConfirmation.shouldCreateUserProfile) {
            showProfileStep(pendingConfirmation)
        } else {
            continueFlow()
        }
    }

    private fun showProfileStep(pendingConfirmation: RegistrationPendingSubmission) {
        childFragmentManager.beginTransaction()
            .replace(
                ViewResourceIds.pendingSubmissionContainer,
                ProfileCreationFragment.newInstance(pendingConfirmation),
                null
            )
            .commit()
    }

    private fun showDefaultStep() {
        childFragmentManager.beginTransaction()
            .replace(ViewResourceIds.pendingSubmissionContainer, PushMarketingFragment(), null)
            .commit()
    }

    private fun navigateForward() {
        when {
            // For example, fromCreditLookup false with isAppUser true navigates to
            // StartupHolding(false, true, false).
            fromCreditLookup -> AppComponent.networkClient(this)
                .replaceWith(Hub())

            else -> AppComponent.networkClient(this)
                .navigate(StartupHolding(false, isAppUser, false))
        }
    }

    companion object Factory {
        fun create(
            registrationPendingSubmission: RegistrationPendingSubmission,
            fromCreditLookup: Boolean,
            isAppUser: Boolean
        ): Fragment {
            // apply assigns the arguments to the fresh fragment before create returns it.
            return PendingSubmissionFragment().apply {
                this.pendingConfirmation = registrationPendingSubmission
                this.fromCreditLookup = fromCreditLookup
                this.isAppUser = isAppUser
            }
        }
    }

    // App users skip the push marketing step and go straight on.
    private fun continueFlow() {
        pendingConfirmation = pendingConfirmation.copy(shouldCreateUserProfile = false)
        if (!isAppUser) {
            childFragmentManager.beginTransaction()
                .replace(ViewResourceIds.pendingSubmissionContainer, PushMarketingFragment(), null)
                .commit()
        } else {
            navigateForward()
        }
    }
}
