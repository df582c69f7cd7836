/*
 * Turns the Retrofit result of a postcode search into a PostcodeLookupSupport value and hands it
 * to the caller's function.
 */
package address.lookup

import com.dalmefen.phoenix.domain.address.PostcodeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostcodeLookupCallback(
    private val callback: (PostcodeLookupSupport) -> Unit
) : Callback<PostcodeResponse> {

    /**
     * Any exception raised during the call lands here; the throwable is dropped and only the
     * connection-failure outcome is reported.
     */
    override fun onFailure(call: Call<PostcodeResponse>, t: Throwable) {
        callback(PostcodeConnectionFailure)
    }

    override fun onResponse(
        call: Call<PostcodeResponse>,
        response: Response<PostcodeResponse>
    ) {
        // A non-2xx status and a null body both give PostcodeFailure, so they look the same to the
        // caller, while an empty items list still counts as a result.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback(PostcodeResult(body.items))
            } else {
                callback(PostcodeFailure)
            }
        } else {
            callback(PostcodeFailure)
        }
    }

}
