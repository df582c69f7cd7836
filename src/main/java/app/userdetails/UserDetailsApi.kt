/*
 * Retrofit endpoint that posts a user update request and expects an empty response body.
 */
package app.userdetails

import com.dalmefen.phoenix.updatedetails.MabUpdateUserRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserDetailsApi {

    @POST("/gb/shop/mobile-app/credit/users/update")
    fun updateUser(@Body requestBody: MabUpdateUserRequest): Call<Unit>
}
