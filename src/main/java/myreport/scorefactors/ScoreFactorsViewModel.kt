/*
 * Exposes the score factor chips as a StateFlow that starts with two empty lists. loadScoreFactors
 * fills it in viewModelScope, with negative factors as actions and positive factors as
 * reinforcements. The view model also opens URLs through the service locator's network client and
 * reports a view event to analytics.
 */
package myreport.scorefactors

import analytics.AnalyticsService
import analytics.BorrowingRoutes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard2.GetNegativeScoreFactorsUseCase
import app.dashboard2.GetPositiveScoreFactorsUseCase
import com.dalmefen.phoenix.AppComponent as ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.WebBrowser
import app.webview.StandardWebPage

internal class ScoreFactorsViewModel(
    getPositiveScoreFactorsUseCase: GetPositiveScoreFactorsUseCase,
    getNegativeScoreFactorsUseCase: GetNegativeScoreFactorsUseCase,
    private val analyticsService: AnalyticsService,
    serviceLocator: ServiceLocator
) : ViewModel() {
    private val positiveUseCase = getPositiveScoreFactorsUseCase
    private val negativeUseCase = getNegativeScoreFactorsUseCase
    private val urlLauncher = serviceLocator.networkClient

    /**
     * Starting with empty lists lets collectors render before loading finishes.
     */
    private val uiStateFlow = MutableStateFlow(ScoreFactorsUiState(emptyList(), emptyList()))
    val uiState: StateFlow<ScoreFactorsUiState> = uiStateFlow

    internal fun openUrl(url: String) {
        // The web page is given an empty title; only the URL varies.
        urlLauncher.navigate(WebBrowser(StandardWebPage(title = "", url = url)))
    }

    internal fun trackViewEvent() {
        analyticsService.onUrl(BorrowingRoutes.cmScoreFactorList)
    }

    internal fun loadScoreFactors() {
        viewModelScope.launch {
            // The new state ignores the previous value and replaces both lists together. update
            // may re-run its lambda if another writer changes the flow concurrently, which would
            // call both use cases again.
            uiStateFlow.update {
                ScoreFactorsUiState(
                    actions = negativeUseCase.getThingsToWorkOn(),
                    reinforcements = positiveUseCase.getThingsYoureDoingWell()
                )
            }
        }
    }
}
