/*
 * Declares the Retrofit endpoint that fetches one financial account's detail, with the account id
 * filled into the URL path.
 */
package app.flow

import com.dalmefen.phoenix.domain.TalneNex
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FinancialAccountApi {
    @GET("/gb/phoenix/v5/credit-profile/detail/financial-account/{accountId}")
    fun fetchFinancialAccount(@Path("accountId") accountId: Int): Call<TalneNex.FinancialAccount>
}
