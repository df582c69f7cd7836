/*
 * Declares Retrofit endpoints for quote history and enquiries; each suspends and returns the raw
 * Response, so callers must check status and body themselves.
 */
package jalletec

import com.dalmefen.phoenix.domain.jalletec.JalleTecHistory
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api endpoints for the recent quotes service.
 */
interface JalleTecApi {
    @GET("/gb/msm/mobile-app/quotes/v2/history")
    suspend fun fetchHistory(
        @Query("daysSinceQuote") daysSinceQuote: String
    ): Response<JalleTecHistory>

    /**
     * Issues an HTTP DELETE; the Unit body means only the status is used.
     */
    @DELETE("/gb/msm/mobile-app/quotes/v1/quote-type/{quoteType}/enquiry/{enquiryId}")
    suspend fun fetchEnquiry(
        @Path("quoteType") quoteType: String,
        @Path("enquiryId") enquiryId: String
    ): Response<Unit>
}
