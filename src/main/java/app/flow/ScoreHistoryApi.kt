/*
 * Declares the Retrofit GET endpoint that returns the whole credit score history.
 */
package app.flow

import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistory
import retrofit2.Call
import retrofit2.http.GET

interface ScoreHistoryApi {
    @GET("/gb/phoenix/v6/credit-profile/score-history")
    fun fetchScoreHistory(): Call<CreditScoreHistory>
}
