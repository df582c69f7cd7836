/*
 * Models where tapping a licence row leads: one case opens the Google-provided open-source licence
 * menu, and a nested sealed family of objects each carries the string resource id of one
 * third-party licence text.
 */
package app.licences

import androidx.annotation.StringRes
import app.resources2.ResourceIds2

sealed class LicenceDestination {

    data object Google : LicenceDestination()
    sealed class ThirdPartyDestination(@StringRes val textResId: Int) : LicenceDestination() {
        data object Braze : ThirdPartyDestination(ResourceIds2.licence_braze)
        data object Firebase : ThirdPartyDestination(ResourceIds2.licence_firebase)
        data object Klaxon : ThirdPartyDestination(ResourceIds2.licence_klaxon)
        data object Lottie : ThirdPartyDestination(ResourceIds2.licence_lottie)
        data object OAuth2 : ThirdPartyDestination(ResourceIds2.licence_oauth2)
        data object OkHttp : ThirdPartyDestination(ResourceIds2.licence_okhttp)
    }
}
