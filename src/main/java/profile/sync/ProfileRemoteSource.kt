/*
 * Adapts ProfileApi calls to plain callbacks. Each request is enqueued asynchronously, and a
 * nested Callback maps its outcome to a ProfileResponse for fetches or a ProfileEvent for saves.
 * Any Throwable becomes a network error, while an HTTP error status becomes a failure or error
 * value.
 */
package profile.sync

import com.dalmefen.phoenix.web.domain.profile.Profile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileRemoteSource(private val profileService: ProfileApi) : ProfileService {

    override fun getProfile(callback: (ProfileResponse) -> Unit) {
        val fetchCallback = ProfileFetchCallback(callback)
        profileService.getProfile().enqueue(fetchCallback)
    }

    override fun saveProfile(profile: Profile, callback: (ProfileEvent) -> Unit) {
        profileService.saveProfile(profile).enqueue(ProfileSaveCallback(callback))
    }

    internal class ProfileSaveCallback(
        val callback: (ProfileEvent) -> Unit,
    ) : Callback<Unit> {

        /**
         * Any Throwable Retrofit reports here becomes ProfileSaveNetworkError.
         */
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            callback.invoke(ProfileSaveNetworkError)
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                callback.invoke(ProfileSaveSuccess)
            } else {
                callback.invoke(ProfileSaveFailure)
            }
        }
    }

    internal class ProfileFetchCallback(
        val callback: (ProfileResponse) -> Unit,
    ) : Callback<Profile> {

        override fun onFailure(call: Call<Profile>, t: Throwable) {
            callback.invoke(ProfileResponseNetworkError)
        }

        override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
            // Success needs a 2xx status, a non-null body and exactly 200, so a 201 or 204 reply
            // becomes ProfileResponseError.
            if (response.isSuccessful && response.body() != null) {
                if (response.code() == 200) {
                    callback.invoke(ProfileResponseSuccess(profile = response.body()!!))
                } else {
                    callback(ProfileResponseError)
                }
            } else {
                callback(ProfileResponseError)
            }
        }
    }
}
