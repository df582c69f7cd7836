package accountsettings

import com.dalmefen.phoenix.accountsettings.UsersDetails

/** The details were read. */
data class UserDetailsSuccess(val details: UsersDetails) : AccountSettingsUtils()

/** The service answered with an error, or with a body that could not be read. */
object Failed : AccountSettingsUtils()

/** No answer from the service. */
object Idle : AccountSettingsUtils()
