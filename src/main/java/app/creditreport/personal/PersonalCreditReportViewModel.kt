/*
 * Loads the personal section of the full credit report as soon as the view model is created and
 * exposes it through two state flows: state holds the mapped screen content and errorState holds a
 * pending error or null. Each Success emission replaces the whole UI state with values mapped by
 * CreditReportMapper. Each Error sets an ErrorState whose actions either clear it or retry the
 * fetch. openUrl and trackEvent only forward to the injected services.
 */
package app.creditreport.personal

import analytics.CreditReportRoutes
import analytics.ScreenActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import app.resolution.PersonalReportResult
import app.resolution.Resolver
import app.webview.LogSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalCreditReportViewModel(
    private val getPersonalFullCreditReportUseCase: Resolver,
    private val analyticsService: ScreenActions,
    private val webBrowserService: LogSink,
    private val dispatchers: CoroutineDispatcher
) : ViewModel() {

    private val mutableState = MutableStateFlow(FullCreditReportPersonalUiState())
    val state = mutableState.asStateFlow()

    private val mutableErrorState = MutableStateFlow<ErrorState?>(null)
    val errorState = mutableErrorState.asStateFlow()

    init {
        fetchReport()
    }

    private fun fetchReport() {
        // Runs on the injected dispatcher inside viewModelScope, so collection stops when the
        // ViewModel is cleared. collectLatest cancels the handling of an earlier result if a newer
        // one arrives.
        viewModelScope.launch(dispatchers) {
            getPersonalFullCreditReportUseCase.resolve().collectLatest { result ->
                when (result) {
                    is PersonalReportResult.Success -> {
                        val personalApi = result.personal
                        val connectionsApi = result.connections
                        val tooltips = result.tooltips

                        // The lambda ignores the previous value, so every field is replaced at
                        // once. An Error emission leaves this state untouched, so the last
                        // successful content stays in place.
                        mutableState.update {
                            FullCreditReportPersonalUiState(
                                personalDetails = CreditReportMapper.toUiPersonalInformation(
                                    personalApi.personalInformation,
                                    tooltips
                                ),
                                linkedAddresses = CreditReportMapper.toUiAddressLinks(personalApi.addressLinks, tooltips),
                                electoralRolls = CreditReportMapper.toUiElectoralRoll(personalApi.electoralRoll, tooltips),
                                otherNames = CreditReportMapper.toUiOtherNames(connectionsApi.otherNames, tooltips),
                                financialConnections = CreditReportMapper.toUiFinancialConnections(
                                    connectionsApi.financialConnections,
                                    tooltips
                                )
                            )
                        }
                    }
                    is PersonalReportResult.Error -> {
                        // The retry action launches a new fetch and then clears the error straight
                        // away; it does not wait for the new fetch to finish.
                        mutableErrorState.update {
                            ErrorState(
                                error = result.exception,
                                onDismissAction = { clearError() },
                                onErrorAction = {
                                    fetchReport()
                                    clearError()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Setting null means there is no error to show.
     */
    private fun clearError() {
        mutableErrorState.update { null }
    }

    fun openUrl(url: String) {
        webBrowserService.open(url)
    }
    fun trackEvent() {
        // Always logs the personal details route; no argument varies the event.
        analyticsService.onUrl(CreditReportRoutes.reportPersonalDetails)
    }
}
