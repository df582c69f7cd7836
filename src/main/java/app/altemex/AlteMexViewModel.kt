/*
 * Builds a fixed list of rows once, at construction, and exposes it as a read-only StateFlow for
 * the screen to collect. The screen reports taps and back presses back to this class. In this
 * class those calls only send analytics events, and no navigation happens here.
 */
package app.altemex

import androidx.lifecycle.ViewModel
import analytics.ScreenActions
import analytics.SettingsRoutes
import app.resources2.ResourceIds2
import app.ui.composables.ListPosition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AlteMexViewModel(
    private val analyticsService: ScreenActions,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, while collectors get the read-only view below.
     */
    private val uiStateFlow = MutableStateFlow(value = AlteMexUiState())
    val uiState: StateFlow<AlteMexUiState> = uiStateFlow.asStateFlow()

    init {
        // loadItems runs inside the constructor, so anyone reading uiState after construction
        // already sees the populated list rather than the empty default.
        loadItems()
    }

    private fun loadItems() {
        // Only the first row carries a value and has no destination, so tapping it is inert. The
        // first row is marked IsFirst and the last IsLast for edge styling, and the rest use the
        // item's default position.
        val items = mutableListOf(
            AlteMexItem(
                textRes = ResourceIds2.about_us_app_version,
                valueText = "3.5.0 (1330144)",
                itemListPosition = ListPosition.IsFirst
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_how_we_work,
                destination = AboutUsDestination.LegalDocument.HowWeWork
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_fca_disclosure,
                destination = AboutUsDestination.FcaDisclosure
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_privacy_policy,
                destination = AboutUsDestination.LegalDocument.PrivacyPolicy
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_cookie_policy,
                destination = AboutUsDestination.LegalDocument.CookiePolicy
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_terms_and_conditions,
                destination = AboutUsDestination.LegalDocument.TermsAndConditions
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_super_save_club_terms_and_conditions,
                destination = AboutUsDestination.LegalDocument.SuperSaveClubTermsAndConditions
            ),
            AlteMexItem(
                textRes = ResourceIds2.about_us_licences,
                destination = AboutUsDestination.Licences,
                itemListPosition = ListPosition.IsLast
            )
        )
        // toList takes a snapshot, so the state does not hold the mutable builder list.
        uiStateFlow.update { it.copy(items = items.toList()) }
    }

    fun onBackTap() {
        // Pressing back reports the settings about route.
        analyticsService.onUrl(SettingsRoutes.about)
    }

    fun onItemClicked(destination: AboutUsDestination) {
        // Destinations whose content is null send no navigate event.
        destination.content?.let { analytics -> analyticsService.onNavigate(analytics) }
    }
}
