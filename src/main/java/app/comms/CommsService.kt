package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's stored communication preferences on the backend. */
interface CommsService {
    @GET("/gb/example/mobile-app/my-account/v1/communication-preferences")
    fun fetchPreferences(): Call<CommsPreferencesGroup>

    /** Stores the parts the group holds and answers with the whole stored group. */
    @POST("/gb/example/mobile-app/my-account/v1/communication-preferences")
    fun updatePreferences(@Body prefs: CommsPreferencesGroup): Call<CommsPreferencesGroup>
}
