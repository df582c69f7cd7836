/*
 * Hosts the credit report flow in one child container and swaps in a single child fragment for
 * each state the view model reports. handleCreditReportState sends observed states to the report,
 * a status screen, a splash or web fallback, or an error, and splash callbacks pass statuses to
 * showCreditFileStatus. fetchCreditReport either switches to the web report or marks a fetch in
 * progress and asks the view model. That flag tells the report fragment whether its data is
 * freshly fetched. Child fragments get their callbacks as they attach.
 */
package com.dalmefen.phoenix.home.myreport

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.Dependencies
import app.PropertyDelegates
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.clearChildContainer
import com.dalmefen.phoenix.obtainViewModel
import com.dalmefen.phoenix.observeData
import config.ConfigValues
import config.SplashFallback
import config.WebReportSource
import creditfile.Closed
import creditfile.CreditFileStatus
import creditfile.CreditReportState
import creditfile.Expired
import creditfile.Locked
import creditfile.NotFound
import creditfile.Pending
import creditfile.Questions
import creditfile.Ready
import creditfile.Rejected
import creditfile.ReportFailed
import creditfile.ReportLoaded
import creditfile.StatusReceived
import creditfile.Suspended
import creditfile.Unavailable
import creditfile.Unverified
import details.ClosedFragment
import details.StatusDetailFragment
import errors.ErrorFragment
import errors.ErrorType
import errors.GenericError
import errors.NetworkError
import report.CreditReportConsumer
import report.CreditReportFragment
import report.MyReportViewModel
import report.SplashFragment
import status.LockedFragment
import status.NotFoundFragment
import status.PendingFragment
import status.QuestionsFragment
import status.SuspendedFragment
import status.UnavailableFragment
import verification.VerificationFragment
import web.WebReportFragment

class MyReportFlowFragment : Fragment(R.layout.frag_myreport_flow) {

    /**
     * Reuses a CreditReportFragment already attached to the child manager, so state goes to the
     * instance on screen, and creates one only if none is found. Being lazy, the lookup runs once.
     */
    private val creditReportFragment by lazy {
        childFragmentManager.fragments.find { it is CreditReportFragment } as? CreditReportFragment
                ?: CreditReportFragment()
    }

    private val viewModel by lazy { obtainViewModel(MyReportViewModel::class.java) }

    /**
     * True while the splash is the current child. A status that arrives then goes to the fallback
     * instead of its own screen.
     */
    private var isShowingSplashScreen by PropertyDelegates.of(false)

    // Set when this fragment requests a credit report, cleared once the next report state has been handled
    private var isFetchingCreditReport = false

    /**
     * Must be assigned by the host before a CreditReportFragment fires its Top 3 cards callback,
     * or the lateinit access throws.
     */
    lateinit var onTop3CardsSelected: () -> Unit

    /**
     * Matched by exact class in onAttachFragment, so subclasses of these fragments do not trigger
     * the insets call.
     */
    private val statusBarFragmentClasses = setOf(
            VerificationFragment::class,
            NotFoundFragment::class,
            LockedFragment::class,
            PendingFragment::class,
            SuspendedFragment::class,
            UnavailableFragment::class
    )

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is CreditReportConsumer)
            // A consumer that finds no report starts a new fetch and passes a
            // NullCreditReportException naming the credit file's class to the crash reporter.
            childFragment.setOnCreditReportMissing { creditFile ->
                fetchCreditReport()
                Dependencies.crashReporter(this)
                        .recordException(NullCreditReportException("no credit report on: ${creditFile.javaClass}"))
            }
        if (childFragment is SplashFragment) childFragment.setOnCreditFileStatus { showCreditFileStatus(it) }
        if (childFragment is CreditReportFragment) childFragment.setOnTop3CardsSelected { onTop3CardsSelected() }
        if (childFragment::class in statusBarFragmentClasses) {
            // The controller may be null, in which case nothing is called.
            val windowInsets = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
            windowInsets?.b(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume while the view model holds no report, so returning to the screen
        // after a failure fetches again.
        if (!viewModel.hasCreditReport()) fetchCreditReport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.creditReportState().observeData(this) {
            handleCreditReportState(it)
            // Cleared only after handling, so setFreshlyFetched can see whether this state came
            // from a fetch started here.
            isFetchingCreditReport = false
        }
    }

    private fun showCreditFileStatus(creditFileStatus: CreditFileStatus) {
        val fragment = createFragmentForStatus(creditFileStatus)
        if (fragment != null) {
            // Rejected, Expired and Questions screens are added to the back stack so that back
            // returns to the previous child. Other statuses replace it outright.
            if (creditFileStatus is Rejected || creditFileStatus is Expired || creditFileStatus is Questions) {
                showFragmentWithBackStack(fragment)
            } else {
                showFragment(fragment)
            }
        } else if (creditFileStatus == Ready) {
            creditReportFragment.setFreshlyFetched(isFetchingCreditReport)
            showFragment(creditReportFragment)
        }
    }

    private fun observeUrlAndShowWebView() {
        clearMyReportContainer()

        // Removing earlier observers first stops repeated calls from stacking observers that would
        // each replace the container for every URL.
        viewModel.webReportUrl().removeObservers(this)
        viewModel.webReportUrl().observeData(this) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.myreport_container, WebReportFragment.newInstance(it))
                    .commit()
        }
    }

    private fun clearMyReportContainer() {
        clearChildContainer(R.id.myreport_container)
    }

    private fun handleCreditReportState(itemState: CreditReportState) {
        when (itemState) {
            is ReportLoaded -> {
                creditReportFragment.setFreshlyFetched(isFetchingCreditReport)
                showFragment(creditReportFragment)
            }
            is StatusReceived -> {
                val fragment = createFragmentForStatus(itemState.status)
                when {
                    // A status received while the splash is showing, or one without its own
                    // screen, goes to the fallback: the splash when the mode is SplashFallback,
                    // otherwise the web report.
                    isShowingSplashScreen || fragment == null -> {
                        if (ConfigValues.fallbackMode(Dependencies.config(this)) == SplashFallback) {
                            showFragment(SplashFragment())
                        } else {
                            observeUrlAndShowWebView()
                        }
                    }
                    else -> showFragment(fragment)
                }
            }
            is ReportFailed -> showFragment(createErrorFragment(NetworkError))
            else -> showFragment(createErrorFragment(GenericError))
        }
    }

    //This fragment is set up to show a single fragment for a given status
    private fun showFragment(fragment: Fragment) {
        // Recomputed on every swap, so showing any other child clears the splash flag.
        isShowingSplashScreen = fragment is SplashFragment
        childFragmentManager.beginTransaction().replace(R.id.myreport_container, fragment).commit()
    }

    private fun showFragmentWithBackStack(fragment: Fragment) {
        isShowingSplashScreen = fragment is SplashFragment
        childFragmentManager.beginTransaction()
                .replace(R.id.myreport_container, fragment)
                .addToBackStack(fragment.tag)
                .commit()
    }

    private fun createErrorFragment(errorType: ErrorType): ErrorFragment {
        val errorFragment = ErrorFragment.newInstance(errorType)
        // Retry takes the same path as any fetch, so with a web report source it opens the web
        // view instead of calling the view model.
        errorFragment.setOnRetry { fetchCreditReport() }

        return errorFragment
    }

    private fun fetchCreditReport() {
        // The source is read on each call. A web source bypasses the view model and leaves
        // isFetchingCreditReport unchanged.
        val urlState = ConfigValues.reportSource(Dependencies.config(this))
        if (urlState is WebReportSource) {
            observeUrlAndShowWebView()
        } else {
            isFetchingCreditReport = true
            // Empties the container while the view model loads, so the previous child is not left
            // showing during the fetch.
            clearMyReportContainer()
            viewModel.fetchCreditReport()
        }
    }

    /**
     * Rejected and Expired both build StatusDetailFragment from false plus their reference and
     * message. Unlisted statuses, including Ready, yield null.
     */
    private fun createFragmentForStatus(creditFileStatus: CreditFileStatus) =
            when (creditFileStatus) {
                is Unverified -> VerificationFragment()
                is NotFound -> NotFoundFragment()
                is Locked -> LockedFragment()
                is Pending -> PendingFragment()
                is Suspended -> SuspendedFragment()
                is Unavailable -> UnavailableFragment()
                is Questions -> QuestionsFragment.newInstance(creditFileStatus.items.toList())
                is Rejected -> StatusDetailFragment.newInstance(false, creditFileStatus.reference, creditFileStatus.message)
                is Expired -> StatusDetailFragment.newInstance(false, creditFileStatus.reference, creditFileStatus.message)
                is Closed -> ClosedFragment()
                else -> null
            }

    /**
     * Passed to the crash reporter from the missing-report callback; the code shown never throws
     * it.
     */
    class NullCreditReportException(message: String) : Exception(message)
}
