/*
 * Retrofit endpoint that GETs the account settings as an unexecuted Call.
 */
package accountsettings

import com.dalmefen.phoenix.domain.AccountSettings
import retrofit2.Call
import retrofit2.http.GET

interface AccountSettingsService {

    @GET("/gb/phoenix/v5/account/settings")
    fun fetchAccountSettings(): Call<AccountSettings>
}
