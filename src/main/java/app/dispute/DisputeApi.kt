package app.dispute

import com.dalmefen.phoenix.dispute.DisputeResponse
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * An interface describing the API for the dispute endpoint.
 */
interface DisputeApi {

    /**
     * Performs the POST to the dispute endpoint for the specified [disputeRequest].
     *
     * @param disputeRequest The [DisputeItem] that specifies the nature of the dispute to be submitted.
     *
     * @return A [Call] object for the request.
     */
    @POST("/gb/phoenix/v5/credit-profile/dispute")
    fun postDispute(
        @Body disputeRequest: DisputeItem
    ): Call<DisputeResponse>
}
