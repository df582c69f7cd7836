package app.dispute

import com.dalmefen.phoenix.dispute.DisputeResponse
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import wx.d_2
import app.json.annotations.a_2
import app.json.annotations.o_2

/**
 * An interface describing the API for the dispute endpoint.
 */
interface DisputeApi {

    /**
     * Performs the POST to the dispute endpoint for the specified [disputeRequest].
     *
     * @param disputeRequest The [DisputeItem] that specifies the nature of the dispute to be submitted.
     *
     * @return A [d_2] object for the request.
     */
    @o_2("/gb/phoenix/v5/credit-profile/dispute")
    fun postDispute(
        @a_2 disputeRequest: DisputeItem
    ): d_2<DisputeResponse>
}
