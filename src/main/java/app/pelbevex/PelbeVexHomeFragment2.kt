/*
 * Shows the credit monitor home inside a fragment, built entirely in Compose. Content first checks
 * reportPage: when it is set, only the report pager is shown, at that tab; otherwise Home builds a
 * NavHost. The NavHost's start route shows a section chosen by the activity-scoped view model's
 * uiState.currentScreen, and its other routes hold the history, report, full report and borrowing
 * screens. A score factor tapped in the overview or the factors list is kept in local state and
 * drawn as a bottom sheet over whichever route is showing.
 */
package app.pelbevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.borrowing.navigation.borrowingNavGraph
import app.dashboard2.ScoreFactor
import app.renravia.RenraViaDestination
import app.resources2.booleanArgumentDelegate
import creditreport.navigation.addFullCreditReportNavGraph
import myreport.scorefactors.ScoreFactorDetailBottomSheet
import myreport.scorefactors.ScoreFactorsDestination
import pelmetro.fullreport.FullReport

/**
 * The credit monitor home that PelbeVexHomeFragment shows once the report is there: the overview,
 * alerts and score factors under the navigation chips, the score history and borrowing pages, and
 * the report's tabs when a deep link asks for one of them.
 */
class PelbeVexHomeFragment2 : HiltFragment() {

    /**
     * Set only through newInstance; kept in the arguments.
     */
    private var inSuperSaveClub: Boolean by booleanArgumentDelegate(false)

    /**
     * The report tab a deep link asked for; null shows the home. Back returns to the home.
     */
    private var reportPage by mutableStateOf<Int?>(null)

    /**
     * ownerProducer makes the activity the owner, so every fragment of that activity asking the
     * same way gets this one instance, and it outlives this fragment's view.
     */
    private val overviewViewModel: CreditScoringOverviewViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Writes snapshot state, so Content recomposes into the report pager; e.g. openReportPage(2)
     * opens PelbeVexReport on page 2 until back sets reportPage to null again.
     */
    fun openReportPage(page: Int) {
        reportPage = page
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { this@PelbeVexHomeFragment2.Content() }
        }

    @Composable
    private fun Content() {
        // The overview and the report's tabs read this one (activity's) view model: it loads
        // whichever of them shows first.
        LaunchedEffect(overviewViewModel) { overviewViewModel.loadInitialData() }
        // Read into a local so the null check smart-casts; a mutable delegated property cannot be
        // smart-cast.
        val page = reportPage
        if (page != null) {
            // Registered only while the pager shows, so system back clears reportPage instead of
            // leaving the fragment; the pager's own back does the same.
            BackHandler { reportPage = null }
            PelbeVexReport(initialPage = page, onBackPressed = { reportPage = null })
        } else {
            Home()
        }
    }

    @Composable
    private fun Home() {
        val viewModel = overviewViewModel
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes from the latest state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Kept outside the NavHost so the sheet drawn below it overlays any route; plain remember,
        // so it is lost on configuration change.
        var selectedFactor by remember { mutableStateOf<ScoreFactor?>(null) }
        // Home leaves the composition while a report page shows, so this controller and its back
        // stack are dropped then and the host restarts at PelbeVex afterwards.
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = PelbeVex) {
            composable<PelbeVex> {
                PelbeVexHomeScreen(
                    uiState = uiState,
                    isDarkTheme = isSystemInDarkTheme(),
                    onContentChangeRequest = { section ->
                        when (section) {
                            ScoreSection.Overview -> viewModel.showOverview()
                            ScoreSection.Alerts -> viewModel.showAlerts()
                            ScoreSection.ScoreFactors -> viewModel.showScoreFactors()
                        }
                    },
                    onGlobalChatAgentClicked = viewModel::onScoreClicked,
                    onSearchClicked = viewModel::onReportClicked,
                ) { paddingValues ->
                    Box(modifier = Modifier.padding(paddingValues)) {
                        // The section comes from the view model, not the back stack: switching
                        // chips pushes no entries, and back from Alerts or ScoreFactors calls
                        // showOverview.
                        when (uiState.currentScreen) {
                            ScoreSection.Overview -> CreditScoringDestination(
                                navigateToReport = {
                                    // The full report when its future CX flag is on, else the legacy report pager.
                                    navController.navigate(if (uiState.isFullCreditReportFutureCXEnabled) FullReport() else Report())
                                },
                                navigateToScoreFactors = viewModel::showScoreFactors,
                                onScoreFactorTapped = { selectedFactor = it },
                                navigateToHistory = { navController.navigate(History) },
                                navigateToBorrowing = { navController.navigate(BorrowingRoute) },
                                showBorrowing = uiState.isBorrowingEnabled,
                            )
                            ScoreSection.Alerts -> RenraViaDestination(
                                onLinkTapped = viewModel::openUrl,
                                onBackTapped = viewModel::showOverview,
                            )
                            ScoreSection.ScoreFactors -> ScoreFactorsDestination(
                                onBackPressed = viewModel::showOverview,
                                onScoreFactorTapped = { selectedFactor = it },
                            )
                        }
                    }
                }
            }
            composable<History> {
                CreditScoreHistoryDestination(onBackPressed = { navController.popBackStack() })
            }
            // toRoute decodes the tab from the route; Report() from the overview uses the route's
            // default tab.
            composable<Report> { entry ->
                PelbeVexReport(initialPage = entry.toRoute<Report>().tab, onBackPressed = { navController.popBackStack() })
            }
            // Popping FullReport inclusively removes that entry and everything the full report
            // graph pushed above it, back to the home route.
            addFullCreditReportNavGraph(navController) { navController.popBackStack<FullReport>(inclusive = true) }
            // The borrowing screen and its product details, under BorrowingRoute.
            borrowingNavGraph(navController, onLinkTapped = viewModel::openExternalLink)
        }
        // Declared after the NavHost so it draws above it; dismissing clears selectedFactor, which
        // removes the sheet.
        selectedFactor?.let { factor ->
            ScoreFactorDetailBottomSheet(
                scoreFactor = factor,
                onViewed = viewModel::onHelpClicked,
                onDismiss = { selectedFactor = null },
                navigateToUrl = viewModel::openUrl,
            )
        }
    }

    companion object {
        fun newInstance(inSuperSaveClub: Boolean) = PelbeVexHomeFragment2().apply {
            this.inSuperSaveClub = inSuperSaveClub
        }
    }
}
