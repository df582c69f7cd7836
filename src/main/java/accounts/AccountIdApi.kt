package accounts

import retrofit2.Call
import retrofit2.http.GET

/**
 * The account endpoint: answers `{"accountId": "..."}` for the signed-in user, 404 when there is
 * no account.
 */
interface AccountIdApi {
    @GET("/gb/phoenix/v5/account")
    fun fetchAccount(): Call<Map<String, String>>
}
