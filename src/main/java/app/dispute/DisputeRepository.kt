package app.dispute

import com.dalmefen.phoenix.dispute.DisputeResponse
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Repository pattern implementation of [DisputeSubmitter] to perform the dispute submission
 *
 * @property service The service to be used to make these api requests
 */
class DisputeRepository(private val service: DisputeApi) : DisputeSubmitter {

    /**
     * Submits this dispute item to the dispute endpoint and passes the result as response from server request
     * (whether it was a [DisputeResult.Failure], a [DisputeResult.HttpError] or a [DisputeResult.Success])
     * to the [callback].
     *
     * @param disputeItem The [DisputeItem] that should be submitted to the dispute endpoint.
     * @param callback The callback that should be invoked once the asynchronous network operation has
     * completed.
     */
    override fun submitDispute(
        disputeItem: DisputeItem,
        callback: (DisputeResult) -> Unit
    ) {
        // The result always reaches the callback as a DisputeResult, never as a raw response or
        // exception.
        service.postDispute(disputeItem)
            .enqueue(DisputeCallback(callback))
    }

    /**
     * A private [Callback] implementation to report on the request.
     *
     * @property callback The callback to be invoked with result of the request.
     */
    private class DisputeCallback(
        private val callback: (DisputeResult) -> Unit
    ) : Callback<DisputeResponse> {
        override fun onResponse(call: Call<DisputeResponse>, response: Response<DisputeResponse>) {
            // Success needs both the body and url from response.body(); if it returns null, the
            // not-null assertion throws instead of reporting an error.
            if (response.isSuccessful) callback(DisputeResult.Success(response.body()!!.body, response.body()!!.url))
            else callback(DisputeResult.HttpError)
        }

        /**
         * Every throwable becomes the same Failure, so the cause is not passed to the callback.
         */
        override fun onFailure(call: Call<DisputeResponse>, t: Throwable) {
            callback(DisputeResult.Failure)
        }
    }
}
