/*
 * Sends name or address changes to the user update endpoint and reports the outcome
 * asynchronously. Each update builds a request carrying only one section, enqueues the Retrofit
 * call, and gives the caller's callback to a small Callback class. That class maps a transport
 * failure to NetworkError, a non-2xx reply to ServerError and a 2xx reply to Success.
 */
package app.userdetails

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.dalmefen.phoenix.updatedetails.MabUpdateUserRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailsRepository(private val service: UserDetailsApi) : UpdateDetailsAppService {

    override fun updateAddress(address: Address, callback: (UpdateResult) -> Unit) {
        // Only address is set, so the request's other fields keep whatever defaults
        // MabUpdateUserRequest gives them.
        service.updateUser(
            MabUpdateUserRequest(
                address = address.toMabAddress()
            )
        ).enqueue(
            UpdateAddressCallback(
                callback = callback
            )
        )
    }

    override fun updateName(name: Name, callback: (UpdateResult) -> Unit) {
        service.updateUser(
            MabUpdateUserRequest(
                name = name.toMabName()
            )
        ).enqueue(
            UpdateNameCallback(
                callback = callback
            )
        )
    }

    class UpdateAddressCallback(private val callback: (UpdateResult) -> Unit) : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            callback(UpdateResult.NetworkError)
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            // isSuccessful covers status codes 200 to 299, so a 404 and a 500 both yield
            // ServerError.
            if (response.isSuccessful) {
                callback(UpdateResult.Success)
            } else {
                callback(UpdateResult.ServerError)
            }
        }
    }

    /**
     * Uses the same result mapping as UpdateAddressCallback.
     */
    class UpdateNameCallback(private val callback: (UpdateResult) -> Unit) : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            callback(UpdateResult.NetworkError)
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                callback(UpdateResult.Success)
            } else {
                callback(UpdateResult.ServerError)
            }
        }
    }
}
