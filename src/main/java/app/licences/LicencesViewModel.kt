/*
 * View model for the licences screen that fills its state with a fixed list of seven licence rows
 * as soon as it is created. Screens observe the read-only state flow, while the private mutable
 * flow behind it is written only by loadLicences. The close action sends the licences route to the
 * analytics service, and opening a licence passes its URL to the web browser service.
 */
package app.licences

import androidx.lifecycle.ViewModel
import analytics.ScreenActions
import analytics.SettingsRoutes
import app.resources2.ResourceIds2
import app.ui.composables.ListPosition
import app.webview.LogSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LicencesViewModel(
    private val analyticsService: ScreenActions,
    private val webBrowserService: LogSink
) : ViewModel() {

    /**
     * Only this class writes here; observers get the read-only view declared below.
     */
    private val uiState: MutableStateFlow<LicencesUiState> = MutableStateFlow(LicencesUiState())
    val state: StateFlow<LicencesUiState> = uiState.asStateFlow()

    /**
     * Loading during construction means even the first collector sees the seven rows rather than
     * the empty default.
     */
    init {
        loadLicences()
    }

    private fun loadLicences() {
        // update applies the copy to the current value atomically, replacing only licenceItems.
        uiState.update { currentState ->
            currentState.copy(
                licenceItems = buildList {
                    // Only the first and last rows pass a ListPosition, marking the ends of the
                    // list; the five in between take whatever LicenceItem supplies when that
                    // argument is omitted.
                    add(
                        LicenceItem(
                            ResourceIds2.licenceKlaxonTitle,
                            LicenceDestination.ThirdPartyDestination.Klaxon,
                            ListPosition.IsFirst
                        )
                    )
                    add(
                        LicenceItem(
                            ResourceIds2.licenceLottieTitle,
                            LicenceDestination.ThirdPartyDestination.Lottie
                        )
                    )
                    add(
                        LicenceItem(
                            ResourceIds2.licenceOkHttpTitle,
                            LicenceDestination.ThirdPartyDestination.OkHttp
                        )
                    )
                    add(
                        LicenceItem(
                            ResourceIds2.licenceOAuth2Title,
                            LicenceDestination.ThirdPartyDestination.OAuth2
                        )
                    )
                    // Google is the only destination that sits directly under LicenceDestination
                    // rather than ThirdPartyDestination.
                    add(
                        LicenceItem(
                            ResourceIds2.licenceGoogleTitle,
                            LicenceDestination.Google
                        )
                    )
                    add(
                        LicenceItem(
                            ResourceIds2.licenceFirebaseTitle,
                            LicenceDestination.ThirdPartyDestination.Firebase
                        )
                    )
                    // If rows are added or reordered, IsLast must stay on whichever row ends the
                    // list.
                    add(
                        LicenceItem(
                            ResourceIds2.licenceBrazeTitle,
                            LicenceDestination.ThirdPartyDestination.Braze,
                            ListPosition.IsLast
                        )
                    )
                }
            )
        }
    }

    fun onClose() {
        // Only reports the route; no state changes.
        analyticsService.onUrl(SettingsRoutes.licences)
    }

    fun openLicence(licenseUrl: String) {
        // The URL comes from the caller; nothing in this class maps a destination to an address.
        webBrowserService.open(licenseUrl)
    }
}
