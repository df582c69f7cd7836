/*
 * Hosts an address search child fragment and routes its events into postcode and address lookups
 * on the consent manager, passing a chosen Address up through onAddressSelected. Each lookup is
 * asynchronous: a loading indicator shows first, the response is handled inside runIfResumed, and
 * offline or failed responses show a snackbar whose retry repeats the same call. Progress values
 * are stored on the fragment and pushed to the ProgressReporter only while resumed, so onResume
 * resends them. Child lifecycle callbacks are registered in onResume and removed in onPause; while
 * registered, a resumed child triggers navigation chosen by flowSource.
 */
package addresslookup

import address.lookup.AddressFailure as AddressLookupError
import address.lookup.AddressConnectionFailure as AddressLookupOffline
import address.lookup.AddressResult as AddressLookupSuccess
import address.lookup.PostcodeFailure as PostcodeLookupError
import address.lookup.PostcodeConnectionFailure as PostcodeLookupOffline
import address.lookup.PostcodeResult as PostcodeLookupSuccess
import analytics.CreditReportRoutes
import analytics.OnboardingKeys
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.fragment.app.commit
import app.error.ErrorSnackbars
import app.resources2.R
import app.resources2.booleanArgument
import app.resources2.intArgument
import app.resources2.stringArgument
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.address.PostcodeLookupItem
import com.dalmefen.phoenix.runIfResumed
import registration.ProgressReporter

class PostcodeLookupFragment : Fragment(R.layout.fragment_postcode_lookup) {

  /**
   * These lambdas are lateinit and must be set by the owner before any address lookup runs, or the
   * first call throws.
   */
  lateinit var hideFullScreenLoading: () -> Unit
  lateinit var showFullScreenLoading: () -> Unit

  /** Notifies that an address was selected. */
  lateinit var onAddressSelected: (Address) -> Unit

  /** Notifies that the user wishes to exit the flow. */
  lateinit var onSkipAddress: () -> Unit

  /**
   * Unlike the progress values below, the reporter is a plain field; while it is null,
   * updateProgressUpdater does nothing.
   */
  private var progressUpdater: ProgressReporter? = null

  private var childLifecycleCallbacks: FragmentLifecycleCallbacks? = null

  // Flow sources 1 and 2 share their routes, 4 uses the credit report routes.
  private var flowSource by intArgument(1)
  /**
   * With the defaults, flowSource is 1, the search starts with an empty postcode, and a title
   * resource of 0 means no title.
   */
  private var initialPostcode by stringArgument("")
  private var progress by intArgument(0)
  private var progressTitleRes by intArgument(0)
  private var progressShowBackButton by booleanArgument(false)

  /**
   * Stores the values first so that a call made before the fragment is resumed is still applied by
   * onResume.
   */
  fun setProgressState(
    progressUpdater: ProgressReporter,
    progress: Int,
    progressTitleRes: Int = 0,
    showBackButton: Boolean = false,
  ) {
    this.progressUpdater = progressUpdater
    this.progress = progress
    this.progressTitleRes = progressTitleRes
    this.progressShowBackButton = showBackButton

    updateProgressUpdater()
  }

  private fun updateProgressUpdater() {
    // Not resumed means nothing is sent yet; onResume calls this again with the stored values.
    if (!isResumed) return

    progressUpdater?.setProgress(
      progress,
      if (progressTitleRes == 0) null else progressTitleRes,
      progressShowBackButton
    )
  }

  /**
   * Cancelling the help dialog leads to the forward route rather than simply closing it.
   */
  private fun showBackConfirmation() {
    AddressLookupHelpDialog()
      .apply { setOnCancelCallback { navigateForward() } }
      .show(childFragmentManager, null)
  }

  private fun navigateBackward() {
    val fragmentHelper = AppComponent.customerSupport(this)

    // A flowSource other than 1, 2 or 4 matches no branch, so no navigation happens.
    when (flowSource) {
      1, 2 -> {
        fragmentHelper.onUrl(OnboardingKeys.IdentityKeys.instance.addressMissing)
      }
      4 -> {
        fragmentHelper.onUrl(CreditReportRoutes.editAddressChooserMissing)
      }
    }
  }

  private fun navigateForward() {
    val fragmentHelper = AppComponent.customerSupport(this)

    when (flowSource) {
      1, 2 -> {
        fragmentHelper.onUrl(OnboardingKeys.IdentityKeys.instance.addressSearch)
      }
      4 -> {
        fragmentHelper.onUrl(CreditReportRoutes.reportEditAddress)
      }
    }
  }

  /**
   * Runs for each child fragment that resumes while the callbacks are registered.
   */
  private fun handleChildFragment(fragment: Fragment) {
    when (fragment) {
      is AddressLookupFragment -> navigateForward()
      is AddressLookupHelpDialog -> navigateBackward()
    }
  }

  /**
   * On success the child layout is reset before the address is passed on. A retry calls this again
   * with the same id and child, showing the full-screen loader again.
   */
  private fun lookupAddresses(id: String, fragment: AddressLookupFragment) {
    showFullScreenLoading()

    AppComponent.consentManager(this).retrieve(id) { response ->
      runIfResumed {
        hideFullScreenLoading()

        when (response) {
          is AddressLookupSuccess -> {
            fragment.resetLayout()
            onAddressSelected(response.address)
          }
          is AddressLookupOffline -> {
            ErrorSnackbars.showRetryableOffline(fragment.requireView()) {
              lookupAddresses(id, fragment)
            }
          }
          is AddressLookupError -> {
            ErrorSnackbars.showRetryableError(fragment.requireView()) {
              lookupAddresses(id, fragment)
            }
          }
        }
      }
    }
  }

  /**
   * Uses the child's button loader instead of the full-screen one. A successful response with an
   * empty item list is shown as a postcode error, not as empty results.
   */
  private fun fetchAddresses(postcode: String, fragment: AddressLookupFragment) {
    fragment.startButtonLoading()

    AppComponent.consentManager(this).findByPostcode(postcode) { response ->
      runIfResumed {
        fragment.stopButtonLoading()

        when (response) {
          is PostcodeLookupSuccess -> {
            if (response.items.isNotEmpty()) {
              fragment.showPostcodeResults(response.items)
            } else {
              fragment.showPostcodeError()
            }
          }
          is PostcodeLookupOffline -> {
            ErrorSnackbars.showRetryableOffline(fragment.requireView()) {
              fetchAddresses(postcode, fragment)
            }
          }
          is PostcodeLookupError -> {
            ErrorSnackbars.showRetryableError(fragment.requireView()) {
              fetchAddresses(postcode, fragment)
            }
          }
        }
      }
    }
  }

  /**
   * Wires only AddressLookupFragment children. Each lambda captures this child, so responses and
   * retries update the instance that started them.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)

    if (childFragment is AddressLookupFragment) {
      childFragment.onSearchRequested = { postcode -> fetchAddresses(postcode, childFragment) }
      childFragment.onPostcodeLookupItemSelected = { item -> lookupAddresses(item.id, childFragment) }
      childFragment.onCannotFindAddress = { showBackConfirmation() }
      childFragment.onSkipAddress = { onSkipAddress() }
    }
  }

  override fun onResume() {
    super.onResume()

    updateProgressUpdater()

    // The child is added only when there are no child fragments, so resuming again keeps the
    // existing search screen and its state.
    if (childFragmentManager.fragments.isEmpty()) {
      // The onboarding layout is used only for flowSource 1.
      childFragmentManager.commit {
        replace(
          R.id.view_d4,
          AddressLookupFragment.newInstance(
            initialPostcode = initialPostcode,
            onboardingFlow = flowSource == 1
          )
        )
      }
    }

    // A new callback object is created on each resume and removed in onPause, so only one is
    // registered at a time.
    val callbacks = object : FragmentLifecycleCallbacks() {
      override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fragmentManager, fragment)

        handleChildFragment(fragment)
      }
    }
    childLifecycleCallbacks = callbacks
    // Passing false limits the callbacks to direct children of this fragment.
    childFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
  }

  override fun onPause() {
    childLifecycleCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    childLifecycleCallbacks = null
    super.onPause()
  }

  companion object {
    /**
     * Sets only the flow source and starting postcode; progress is supplied separately through
     * setProgressState.
     */
    fun newInstance(flowSource: Int, initialPostcode: String = ""): PostcodeLookupFragment {
      return PostcodeLookupFragment().apply {
        this.flowSource = flowSource
        this.initialPostcode = initialPostcode
      }
    }
  }
}
