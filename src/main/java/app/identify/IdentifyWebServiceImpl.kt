/*
 * Runs the Retrofit identify call asynchronously and maps every result, whether success, HTTP
 * error or failure, onto a single callback invocation with an IdentifyResponse.
 */
package app.identify

import com.dalmefen.phoenix.domain.IdentifyRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentifyWebServiceImpl(private val service: IdentifyApi) : IdentifyWebService {

    override fun identify(identifyRequest: IdentifyRequest, callback: (IdentifyResponse) -> Unit) =
            service.identify(identifyRequest).enqueue(IdentifyCallback(callback))

    class IdentifyCallback(private val callback: (IdentifyResponse) -> Unit) : Callback<IdentifyResponse> {

        // Transport or conversion failures reach the caller as IdleState.
        override fun onFailure(call: Call<IdentifyResponse>, t: Throwable) =
                callback.invoke(IdleState)

        // A 2xx response passes its parsed body on. A 404 becomes EmptyState, and any other
        // status, such as 500, becomes LoadingState.
        override fun onResponse(call: Call<IdentifyResponse>, response: Response<IdentifyResponse>) =
                if (response.isSuccessful) callback.invoke(response.body()!!)
                else if (response.code() == 404) callback.invoke(EmptyState)
                else callback.invoke(LoadingState)
    }
}
