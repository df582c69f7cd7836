/*
 * Fetches account settings through a Retrofit service and reports the outcome to a caller-supplied
 * callback as an AccountSettingsUtils value. observe enqueues the call asynchronously. The nested
 * callback turns a 200 body into UsersDetails wrapped in UserDetailsSuccess, reports other status
 * codes and JSON encoding failures as Failed, and reports any other failure as Idle.
 */
package accountsettings

import app.logging.LogFacade
import com.dalmefen.phoenix.accountsettings.UsersDetails
import com.dalmefen.phoenix.domain.AccountSettings
import com.squareup.moshi.JsonEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountSettingsFetcher(private val service: AccountSettingsService) : ResultObserver {

    private class AccountSettingsCallback(private val callback: (AccountSettingsUtils) -> Unit) : Callback<AccountSettings> {
        override fun onFailure(call: Call<AccountSettings>, t: Throwable) {
            // Only malformed JSON counts as Failed and is logged; other failures, such as network
            // errors, report Idle instead.
            if (t is JsonEncodingException) {
                callback(Failed)
                LogFacade.error(t.message!!)
            } else {
                callback(Idle)
            }
        }

        override fun onResponse(call: Call<AccountSettings>, response: Response<AccountSettings>) {

            if (response.code() == 200) {
                // An empty body is ignored without notifying the callback
                response.body()?.let {
                    val details = with(it) {
                        val name = individualDetails?.name
                        UsersDetails(
                                name = with(name) {
                                    // Joins title, first name and last name with single spaces, so
                                    // Mr, Jo and Bloggs give "Mr Jo Bloggs"; with no name object
                                    // the result is an empty string.
                                    if (this != null)
                                        title + " " + firstName + " " + lastName
                                    else ""
                                },
                                dob = individualDetails?.dateOfBirth ?: "",
                                email = it.emailAddress,
                                address = it.currentResidency?.address,
                                firstName = individualDetails?.name?.firstName,
                                lastName = individualDetails?.name?.lastName
                        )
                    }
                    callback(UserDetailsSuccess(details))
                }
            } else {
                // Any status other than exactly 200 reports Failed, including other 2xx codes.
                callback(Failed)
            }
        }
    }

    override fun observe(callback: (AccountSettingsUtils) -> Unit) {
        service.fetchAccountSettings().enqueue(AccountSettingsCallback(callback))
    }
}
