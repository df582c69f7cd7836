package accounts

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The [AppService] backed by [AccountIdApi]: a body with an account id is found, a 404 or a body
 * without one is missing, anything else is an error.
 */
class AccountIdRepository(private val service: AccountIdApi) : AppService {

    override fun getAccount(callback: (AccountResponse) -> Unit) {
        service.fetchAccount().enqueue(object : Callback<Map<String, String>> {
            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                val accountId = response.body()?.get("accountId")
                callback(
                    when {
                        response.isSuccessful && !accountId.isNullOrBlank() -> AccountFoundResponse(accountId)
                        response.isSuccessful || response.code() == 404 -> AccountMissingResponse
                        else -> AccountErrorResponse
                    }
                )
            }

            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                callback(AccountErrorResponse)
            }
        })
    }
}
