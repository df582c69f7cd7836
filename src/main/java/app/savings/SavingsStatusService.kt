/*
 * A suspending Retrofit GET for the savings status, returning Response so callers can check HTTP
 * error codes instead of catching them.
 */
package app.savings

import com.dalmefen.phoenix.fcxsavings.SavingsStatusWebResponse
import retrofit2.Response
import retrofit2.http.GET

interface SavingsStatusService {
    @GET("/gb/msm/mobile-app/savings/v1/customer/status")
    suspend fun fetchSavingsStatus(): Response<SavingsStatusWebResponse>
}
