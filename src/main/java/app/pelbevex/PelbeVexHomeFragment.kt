/*
 * Hosts the credit report flow inside one container and turns each state emitted by an
 * activity-scoped MyReportFlowViewModel into a child screen. While the view is resumed, it
 * registers an attach listener, asks the view model to initialize and collects its event channel.
 * Most states replace the current child, but verification states push onto the back stack, and the
 * next replacement pops that entry first. Children implementing the splash contract report credit
 * file statuses back to the view model through the attach listener, which closes the loop. A set
 * of status screens also switches the status bar to dark icons.
 */
package app.pelbevex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalmefen.phoenix.AppComponent
import app.ui2.LoaderFragment
import registration.TooYoungFragment
import app.creditreport.CreditFileStatus
import app.creditreport.KbaQuestionsFile
import app.creditreport.OtpOrKbaRequiredStatus
import app.creditreport.OtpRequiredStatus
import app.creditreport.ReportDeclined
import app.creditreport.ReportDraft
import app.creditreport.ReportLocked
import app.creditreport.ReportPending
import app.creditreport.ReportStale
import app.creditreport.ReportSynced
import app.creditreport.ReportVerifying
import kba.KbaEmptyFragment
import kba.KbaIdentityCantFindFragment
import kba.KbaIdentityNotFoundFragment
import kba.KbaIntroFragment
import kba.KbaPreviouslyRegisteredFragment
import miravel.OtpLockoutFragment
import app.resources2.R
import app.resources2.booleanArgumentDelegate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import evderio.EvdeRioFragment
import app.pelbevex.CreditSplashContract as CreditFileStatusNotifier
import app.pelbevex.splash.SuperSaveClubPelbeVexSplashFragment
import miravel.EnterOtpCodeFragment
import kba.ThinFileFragment
import app.error.ErrorFragment
import app.error.ErrorType
import app.error.NetworkError
import app.error.UnknownError

class PelbeVexHomeFragment : HiltFragmentWithLayout(R.layout.fragment_my_report) {

    /**
     * Resolved on first use, which only happens once a state arrives while resumed, so a
     * PelbeVexHomeFragment2 already among the children is reused instead of creating a second
     * one.
     */
    private val homeViewModel by lazy { findOrCreateHomeViewModel() }

    lateinit var onRetry: () -> Unit

    /**
     * Scoped to the activity through ownerProducer, so this fragment shares one instance with
     * anything else in the activity that asks for it; the factory pulls its four services from
     * AppComponent.
     */
    private val viewModel: MyReportFlowViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            MyReportFlowViewModel.createViewModelFactory(
                AppComponent.analyticsService(this),
                AppComponent.formRepository(this),
                AppComponent.surveyService(this),
                AppComponent.deepLinkAppService(this)
            )
        }
    )
    /**
     * Read only when the home child has to be created in findOrCreateHomeViewModel; it defaults to
     * false unless newInstance sets it.
     */
    private var inSuperSaveClub: Boolean by booleanArgumentDelegate(false)

    /**
     * Used as the retry action of error screens; re-running initialize makes the view model emit
     * fresh states into the collector below.
     */
    private fun fetchCreditReport() {
        viewModel.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relays a child's result to this fragment's own parent under the same key, copying only
        // the visibility flag; a bundle without that key forwards false, since getBoolean defaults
        // to false.
        childFragmentManager.setFragmentResultListener("pelbeVexHomeResultsKey", this) { _, bundle ->
            setFragmentResult(
                "pelbeVexHomeResultsKey",
                bundleOf("bottomNavigationViewVisibility" to bundle.getBoolean("bottomNavigationViewVisibility"))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels the block on pause and restarts it on every resume, so the
        // listener setup, initialize and collection all run again each time the screen returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Wired before initialize so any child attached for the states that follow already
                // gets its status callback.
                observeChildFragments()
                viewModel.initialize()
                // Every state replaces or pushes the child screen.
                viewModel.eventFlow.receiveAsFlow().collect { state ->
                    when (state) {
                        // Refreshing shows the splash child, which reports its status back through
                        // the attach listener.
                        MyReportFlowState.Refreshing ->
                            showFragment(SuperSaveClubPelbeVexSplashFragment())
                        is MyReportFlowState.EvdeRio ->
                            showFragment(EvdeRioFragment.newInstance(state.url))
                        // Both error states reuse one retry path via buildErrorDialog, differing
                        // only in the ErrorType shown.
                        MyReportFlowState.Timeout ->
                            showFragment(buildErrorDialog(NetworkError))
                        MyReportFlowState.Unavailable ->
                            showFragment(buildErrorDialog(UnknownError))
                        // The loader goes in through LoaderFragment rather than showFragment, so
                        // no pushed back-stack entry is popped here.
                        MyReportFlowState.Started ->
                            LoaderFragment.replaceLoader(this@PelbeVexHomeFragment, R.id.pelbeVexHomeContainer)
                        is MyReportFlowState.StatusChanged ->
                            showFragment(createFragmentFor(state.status)!!)
                        is MyReportFlowState.VerificationRequired ->
                            pushFragment(createFragmentFor(state.status)!!)
                        MyReportFlowState.Idle ->
                            showFragment(homeViewModel)
                        is MyReportFlowState.Navigate -> {
                            // Set before showing so a reused instance opens the latest tab.
                            homeViewModel.openReportPage(state.tab)
                            showFragment(homeViewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for every child attached to childFragmentManager, setting a notifier's
     * handleCreditFileStatus so statuses it reports reach viewModel.onCreditFileStatus, and then
     * adjusting the status bar for that child.
     */
    private val childAttachListener = FragmentOnAttachListener { _, childFragment ->
        if (childFragment is CreditFileStatusNotifier) {
            childFragment.handleCreditFileStatus = { viewModel.onCreditFileStatus(it) }
        }
        updateStatusBarAppearance(childFragment)
    }

    private fun observeChildFragments() {
        // Removing before adding keeps exactly one registration, because this method runs again on
        // every resume.
        childFragmentManager.removeFragmentOnAttachListener(childAttachListener)
        childFragmentManager.addFragmentOnAttachListener(childAttachListener)
    }

    // These child screens use dark status bar icons
    private fun updateStatusBarAppearance(childFragment: Fragment) {
        // The match is on the exact runtime class, so a subclass of a listed screen is not
        // matched; the flag is only ever set to true here, and other children leave the current
        // setting unchanged.
        if (setOf(
                TooYoungFragment::class,
                KbaEmptyFragment::class,
                KbaIdentityNotFoundFragment::class,
                OtpLockoutFragment::class,
                KbaIdentityCantFindFragment::class,
                KbaPreviouslyRegisteredFragment::class
            ).contains(childFragment::class)
        ) {
            WindowInsetsControllerCompat(requireActivity().window, requireView()).isAppearanceLightStatusBars = true
        }
    }

    /**
     * Each error screen's retry action calls fetchCreditReport, which restarts the flow through
     * the same event collector.
     */
    private fun buildErrorDialog(errorType: ErrorType): ErrorFragment {
        return ErrorFragment.newInstance(errorType).apply {
            retryAction = {
                fetchCreditReport()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Pops only the top back-stack entry, which removes a screen pushed by pushFragment; with
        // an empty stack it does nothing before the replace.
        childFragmentManager.popBackStackImmediate()
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.pelbeVexHomeContainer, fragment)
            .commit()
    }

    private fun pushFragment(fragment: Fragment) {
        // No fade animation is set here, unlike showFragment, and the back-stack entry is named by
        // the fragment's tag.
        childFragmentManager.beginTransaction()
            .replace(R.id.pelbeVexHomeContainer, fragment)
            .addToBackStack(fragment.tag)
            .commit()
    }

    /**
     * Maps each credit file status to a new child screen, and both OTP status types open the same
     * OTP entry using that status's attempts left and phone ending. For example, an
     * OtpRequiredStatus with 2 attempts opens EnterOtpCodeFragment with sendOtpAttemptsLeft 2 and
     * fromIdentify false. A status matching no branch yields null.
     */
    private fun createFragmentFor(creditFileStatus: CreditFileStatus): Fragment? {
        return when (creditFileStatus) {
            is ReportSynced -> {
                TooYoungFragment()
            }
            is ReportDeclined -> {
                KbaEmptyFragment()
            }
            is ReportDraft -> {
                KbaIdentityNotFoundFragment()
            }
            is ReportLocked -> {
                OtpLockoutFragment()
            }
            is ReportPending -> {
                KbaIdentityCantFindFragment()
            }
            is ReportStale -> {
                KbaPreviouslyRegisteredFragment()
            }
            is KbaQuestionsFile -> {
                // The KBA intro starts with an empty question list.
                KbaIntroFragment.newInstance(
                    emptyList()
                )
            }
            is OtpOrKbaRequiredStatus -> {
                EnterOtpCodeFragment.newInstance(
                    fromIdentify = false,
                    sendOtpAttemptsLeft = creditFileStatus.sendOtpAttemptsLeft,
                    mobilePhoneEnding = creditFileStatus.mobilePhoneEnding
                )
            }
            is OtpRequiredStatus -> {
                EnterOtpCodeFragment.newInstance(
                    fromIdentify = false,
                    sendOtpAttemptsLeft = creditFileStatus.sendOtpAttemptsLeft,
                    mobilePhoneEnding = creditFileStatus.mobilePhoneEnding
                )
            }
            is ReportVerifying -> {
                ThinFileFragment()
            }
            else -> {
                null
            }
        }
    }

    private fun findOrCreateHomeViewModel(): PelbeVexHomeFragment2 {
        // Returns the first PelbeVexHomeFragment2 already among the children; only when there is
        // none does it build a new one carrying inSuperSaveClub.
        return childFragmentManager.fragments.find { it is PelbeVexHomeFragment2 }
                as? PelbeVexHomeFragment2
            ?: PelbeVexHomeFragment2.newInstance(inSuperSaveClub)
    }

    companion object {
        /**
         * The flag is applied right after construction, before the fragment is added anywhere.
         */
        fun newInstance(inSuperSaveClub: Boolean) = PelbeVexHomeFragment().apply {
            this.inSuperSaveClub = inSuperSaveClub
        }
    }
}
