/*
 * Lets the user retry loading pre-population data after an identity lookup failed, then sends them
 * on into registration. A button click calls observe, which puts the button into a progress and
 * disabled state and registers a listener with AppComponent.appUpdater. Each emitted value goes,
 * only while the fragment is resumed, to onSuccess, onLoading or onError. Loading and error both
 * restore the button and show a retry snackbar that calls observe again. The lazy presenter, built
 * from the catalog titles, serves the completeness check, the pending submission and the title
 * lookup.
 */
package kba

import analytics.OnboardingKeys
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.error.ErrorSnackbars
import app.resources2.ResourceIds
import app.ui.binding.FragKbaIdentityNotfoundBinding
import app.ui2.bind
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.runIfResumed
import navigation.Registration
import navigation.RegistrationConfirmation
import registration.ErrorEvent
import registration.LoadingEvent
import registration.PrePopulationData
import registration.ReferenceTitleParser
import registration.RetryEvent
import registration.isComplete
import registration.toPendingSubmission

/**
 * Fragment shown when the user's identity could not be found.
 * Retrying reloads the pre-population data and continues to registration.
 */
class KbaIdentityNotFoundFragment : Fragment(ResourceIds.frag_kba_identity_notfound) {

    private val binding: FragKbaIdentityNotfoundBinding by bind(FragKbaIdentityNotfoundBinding::bind)

    /**
     * Built on first access, which first happens in showResult, and then reused for every later
     * completeness check and title lookup.
     */
    private val presenter: ReferenceTitleParser by lazy { createPresenter() }

    override fun onResume() {
        super.onResume()

        // Registers the identity-not-found key with customer support on every resume.
        AppComponent.customerSupport(this)
            .onUrl(OnboardingKeys.IdentityKeys.instance.getNotFound())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click restarts observation through observe; the view passed to the handler is not
        // used.
        binding.kbaIdentityNotfoundButton.setOneShotClickListener { onRetryClicked(it) }
    }

    /**
     * Complete data goes straight to confirmation with a pending submission built from it.
     * Anything else opens the registration form, where the name may be null and the postcode is
     * null when the address is missing.
     */
    private fun showResult(prePop: PrePopulationData) =
        if (prePop.isComplete(presenter)) {
            AppComponent.networkClient(this).navigateTo(
                screen = RegistrationConfirmation(
                    registrationPendingSubmission = prePop.toPendingSubmission(presenter)
                )
            )
        } else {
            AppComponent.networkClient(this).navigateTo(
                screen = Registration(
                    name = buildRegistrationName(prePop),
                    dob = prePop.dateOfBirth,
                    postcode = prePop.address?.postcode
                )
            )
        }

    private fun observe() {
        showLoadingState()
        // Each retry calls observe again and so registers this listener again. runIfResumed stops
        // navigation and snackbars from running while the fragment is not resumed. ErrorEvent and
        // RetryEvent share the offline handling.
        AppComponent.appUpdater(this).setOnValueChanged { prePopResult ->
            when (prePopResult) {
                is PrePopulationData -> runIfResumed { onSuccess(prePopResult) }
                is LoadingEvent -> runIfResumed { onLoading() }
                is ErrorEvent, is RetryEvent -> runIfResumed { onError() }
            }
        }
    }

    private fun onSuccess(prePopulationData: PrePopulationData) {
        hideLoadingState()
        showResult(prePopulationData)
    }

    private fun onLoading() {
        hideLoadingState()
        // A loading event is handled as a retryable error: the spinner is cleared and the snackbar
        // action goes back through retryAfterLoading.
        ErrorSnackbars.showRetryableError(requireView()) { retryAfterLoading() }
    }

    /**
     * The snackbar action can fire after the fragment has paused, so the retry only runs while it
     * is resumed.
     */
    private fun retryAfterLoading() = runIfResumed { retryObserving() }

    private fun retryObserving() {
        observe()
    }

    private fun onError() {
        hideLoadingState()
        ErrorSnackbars.showRetryableOffline(requireView()) { retryAfterError() }
    }

    private fun retryAfterError() = runIfResumed { retryObservingError() }

    private fun retryObservingError() {
        observe()
    }

    private fun onRetryClicked(view: View) {
        observe()
    }

    private fun showLoadingState() {
        // The progress and disabled state lasts until onSuccess, onLoading or onError calls
        // hideLoadingState.
        binding.kbaIdentityNotfoundButton.apply {
            showProgress()
            disable()
        }
    }

    private fun hideLoadingState() {
        binding.kbaIdentityNotfoundButton.apply {
            hideProgress()
            enable()
        }
    }

    private fun createPresenter(): ReferenceTitleParser = ReferenceTitleParser(
        AppComponent.productCatalog(this).getTitles()
    )

    /**
     * Returns null when there is no name or when all three parts are null. Otherwise a missing
     * first or last name becomes an empty string and the title is mapped to an index. For example,
     * a name with only lastName set gives an empty firstname, that lastName, and the index looked
     * up for a null title.
     */
    private fun buildRegistrationName(prePopulationData: PrePopulationData) =
        prePopulationData.name?.let { name ->
            if (name.title != null || name.firstName != null || name.lastName != null) {
                RegistrationNameModel(
                    titleIndex = presenter.lookupIdByName(name.title),
                    firstname = name.firstName.orEmpty(),
                    lastname = name.lastName.orEmpty()
                )
            } else {
                null
            }
        }
}
