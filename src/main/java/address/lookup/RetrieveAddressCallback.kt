/*
 * Turns the Retrofit result of fetching an address by id into an AddressLookupSupport value for
 * the caller, keeping only the first item of the response.
 */
package address.lookup

import com.dalmefen.phoenix.domain.address.GetAddressObjectResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrieveAddressCallback(
    private val callback: (AddressLookupSupport) -> Unit
) : Callback<GetAddressObjectResponse> {

    override fun onFailure(call: Call<GetAddressObjectResponse>, t: Throwable) {
        callback(AddressConnectionFailure)
    }

    override fun onResponse(
        call: Call<GetAddressObjectResponse>,
        response: Response<GetAddressObjectResponse>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            // An empty items list is treated like a missing body, so first() below cannot throw.
            if (body != null && body.items.isNotEmpty()) {
                val address = body.items.first()
                // A missing provider id is set to 3 on the response object itself, not on a copy.
                if (address.addressProviderId == null) {
                    address.addressProviderId = 3
                }
                // first() returns the same element as address, so the caller receives the
                // filled-in provider id.
                callback(AddressResult(body.items.first()))
            } else {
                callback(AddressFailure)
            }
        } else {
            callback(AddressFailure)
        }
    }

}
