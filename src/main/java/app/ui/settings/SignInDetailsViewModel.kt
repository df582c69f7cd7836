/*
 * Builds and updates the sign-in details screen state and forwards biometrics and analytics
 * actions to their services. The initial state is computed once at construction from the URL,
 * device, feature-flag and biometrics services. After that it changes by copy on config deliveries
 * and toggle taps. Construction logs the screen route and registers a config listener, which
 * onCleared removes.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel
import analytics.DeleteButtonScreen
import analytics.ScreenActions
import analytics.SettingsRoutes
import analytics.SimpleInteraction
import analytics.WebLink
import app.config.ConfigAppService
import app.config.ProductUrlService
import app.device.DeviceSecurityCheck
import auth.session.BiometricsService
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SignInDetailsViewModel @Inject constructor(
    private val analyticsService: ScreenActions,
    productUrlService: ProductUrlService,
    biometricsAvailabilityAppService: DeviceSecurityCheck,
    private val biometricsAppService: BiometricsService,
    private val configAppService: ConfigAppService,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
) : ViewModel() {

    /**
     * Init blocks and property initializers run in declaration order, so the screen is logged
     * before the state is built.
     */
    init {
        analyticsService.onUrl(SettingsRoutes.signInDetails)
    }

    /**
     * Availability needs both the device check and the flag being off. For example, a device
     * result of true with the flag on gives false.
     */
    private val _uiState: MutableStateFlow<SignInDetailsUiState> = MutableStateFlow(
        SignInDetailsUiState(
            accountSettingsUrl = productUrlService.accountSettingsUrl(),
            deleteAccountUrl = productUrlService.deleteAccountUrl(),
            // disable biometrics if MFA flag is enabled
            biometricsAvailable = biometricsAvailabilityAppService.isAvailable() && !isFeatureEnabledUseCase(
                FeatureFlag.MultiFactorAuthenticationEnabled
            ),
            deleteAccountDialogBody = "",
            biometricsChecked = biometricsAppService.isBiometricEnabled(),
        )
    )

    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    val uiState: StateFlow<SignInDetailsUiState> = _uiState

    // Runs on every config delivery, replacing only the dialog body so the other fields keep
    // their values; removed from the app-wide service when this view model is cleared.
    private val configListener: (RemoteAppConfig) -> Unit = { featureConfig ->
        _uiState.update {
            _uiState.value.copy(deleteAccountDialogBody = featureConfig.appStrings.deleteAccountDialogBody)
        }
    }

    /**
     * Must stay after the listener's declaration, because initialization runs from top to bottom.
     */
    init {
        configAppService.addFeatureConfigListener(configListener)
    }

    /**
     * Removes the same listener instance that was added, so the service stops updating this
     * cleared view model.
     */
    override fun onCleared() {
        configAppService.removeFeatureConfigListener(configListener)
    }

    /**
     * Stores the choice through the biometrics service first, then copies it into the state so the
     * switch shows it.
     */
    fun onBiometricsToggle(isEnabled: Boolean) {
        if (isEnabled) {
            biometricsAppService.enableBiometric()
        } else {
            biometricsAppService.disableBiometric()
        }

        _uiState.update { _uiState.value.copy(biometricsChecked = isEnabled) }
    }

    /**
     * Sends one analytics interaction for the delete-account web link; the route calls it just
     * before navigating.
     */
    fun trackDeleteAccountTap() {
        analyticsService.onNavigate(
            SimpleInteraction(
                WebLink(DeleteButtonScreen)
            )
        )
    }

}
