/*
 * Asks the locator's service for score-history results and publishes each reported result through
 * read-only LiveData for observers.
 */
package app.creditscore.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.ReportListener
import com.dalmefen.phoenix.AppComponent
import app.flow.ScoreHistoryHelpers as GetCreditScoreHistoryAppResponse

class CreditScoreHistoryViewModel(serviceLocator: AppComponent) : ViewModel() {

    private val scoreRepository: ReportListener = serviceLocator.loggingService
    private val liveData: MutableLiveData<GetCreditScoreHistoryAppResponse> = MutableLiveData()
    val scoreHistoryLiveData: LiveData<GetCreditScoreHistoryAppResponse>
        get() = liveData

    /**
     * Each call registers another onReport callback, and every result it reports replaces the
     * LiveData value.
     */
    fun loadScoreHistory() {
        scoreRepository.onReport { actionResult ->
            postScoreHistory(actionResult)
        }
    }

    private fun postScoreHistory(actionResult: GetCreditScoreHistoryAppResponse) {
        // Assigning value rather than using postValue means the callback must run on the main
        // thread.
        liveData.value = actionResult
    }
}
