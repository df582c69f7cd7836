/*
 * Implements the preference service over the Retrofit CommsService. Each operation enqueues an
 * asynchronous call and reports its outcome only through the caller's lambda, which one of two
 * nested Callback classes invokes. The email and SMS setters build a group holding a single
 * channel and reuse updateGroup. The callbacks sort each call into success with a body, failure by
 * HTTP status, or transport failure.
 */
package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup
import com.dalmefen.phoenix.domain.commspreferences.EmailCommsPreferences
import com.dalmefen.phoenix.domain.commspreferences.PushCommsPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommsPreferencesRemoteSource constructor(
    private val commsService: CommsService
) : CommsPreferencesCallbacks {

    override fun updateGroup(prefs: CommsPreferencesGroup, callback: (SetCommsPreferencesResponse) -> Unit) {
        commsService.updatePreferences(prefs).enqueue(
            UpdatePreferencesCallback(
                callback
            )
        )
    }

    override fun updateAll(callback: (FetchResponse) -> Unit) {
        commsService.fetchPreferences().enqueue(
            FetchPreferencesCallback(
                callback
            )
        )
    }

    override fun setEmailOptIn(value: Boolean, callback: (SetCommsPreferencesResponse) -> Unit) {
        updateGroup(CommsPreferencesGroup(EmailCommsPreferences(value)), callback)
    }

    override fun setSmsOptIn(value: Boolean, callback: (SetCommsPreferencesResponse) -> Unit) {
        // Sets only the push channel, passed by name so the email slot is left to the
        // constructor's default.
        updateGroup(CommsPreferencesGroup(pushPreferences = PushCommsPreferences(value)), callback)
    }

    class UpdatePreferencesCallback(private val callback: (SetCommsPreferencesResponse) -> Unit) :
        Callback<CommsPreferencesGroup> {
        override fun onResponse(call: Call<CommsPreferencesGroup>, response: Response<CommsPreferencesGroup>) {
            // A successful status without a body is treated as a server error, so the success case
            // always carries a non-null group.
            if (response.isSuccessful && response.body() != null) {
                callback(SetCommsPreferencesSuccessResponse(response.body()!!))
            } else {
                callback(ServerErrorResponse)
            }
        }

        /**
         * Retrofit calls this when no usable HTTP response was obtained, such as on a network
         * exception.
         */
        override fun onFailure(call: Call<CommsPreferencesGroup>, t: Throwable) {
            callback(NetworkErrorResponse)
        }
    }

    class FetchPreferencesCallback(private val callback: (FetchResponse) -> Unit) :
        Callback<CommsPreferencesGroup> {
        override fun onResponse(call: Call<CommsPreferencesGroup>, response: Response<CommsPreferencesGroup>) {
            if (response.isSuccessful && response.body() != null) {
                callback(FetchSuccessResponse(response.body()!!))
            } else if (!response.isSuccessful && response.code() == 404) {
                // No preferences stored on the server yet
                callback(FetchNotFoundResponse)
            } else {
                callback(FetchServerErrorResponse)
            }
        }

        override fun onFailure(call: Call<CommsPreferencesGroup>, t: Throwable) {
            callback(FetchFailureResponse)
        }
    }
}
