/*
 * Loads the credit score history and reports one ScoreHistoryResponse to a ScoreResponseCallback.
 * onError enqueues the call, and HistoryCallback maps a transport failure to IdleState. A
 * non-successful response or a missing body becomes LoadingState. A successful one becomes
 * ScoreHistorySuccess, with the items sorted oldest first by report date.
 */
package app.flow

import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistory
import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistoryItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitScoreHistoryWebService constructor(private val api: ScoreHistoryApi) :
    ErrorListener {
    override fun onError(callback: ScoreResponseCallback) {
        api.fetchScoreHistory().enqueue(HistoryCallback(callback))
    }

    internal class HistoryCallback constructor(private val callback: ScoreResponseCallback) :
        Callback<CreditScoreHistory> {

        override fun onFailure(call: Call<CreditScoreHistory>, t: Throwable) {
            callback(IdleState)
        }

        override fun onResponse(
            call: Call<CreditScoreHistory>,
            response: Response<CreditScoreHistory>
        ) {
            when (response.isSuccessful && response.body() != null) {
                true -> callback(ScoreHistorySuccess(response.body()!!.history.sortedWith(ReportDateComparator())))
                false -> callback(LoadingState)
            }
        }

        class ReportDateComparator : Comparator<CreditScoreHistoryItem> {
            /**
             * A date that parses to null counts as 0 ms, so it sorts ahead of every dated item:
             * 2021, unparsable, 2020 becomes unparsable, 2020, 2021.
             */
            override fun compare(first: CreditScoreHistoryItem, second: CreditScoreHistoryItem) = compareValues(
                PhoenixDateFormat.parseToDateTime(first.reportDateTime)?.time ?: 0,
                PhoenixDateFormat.parseToDateTime(second.reportDateTime)?.time ?: 0,
            )
        }
    }
}
