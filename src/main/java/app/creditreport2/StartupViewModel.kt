/*
 * Drives the startup screen. Once the authorisation gate allows it, the view model runs the
 * startup service and maps each returned action to a RegistrationNavigationState. That state is
 * published through uiState, which starts at LoadingState. The consent handlers pass the consent
 * id on and then set NavigateToHubState. checkClubStatus takes a separate path: it asks the club
 * service for a status and navigates straight to Hub, touching uiState only when a club-status
 * network or service exception is thrown. The companion factory builds the view model from the
 * same seven services.
 */
package app.creditreport2

import app.activity.ActivityListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalmefen.phoenix.appservices.startup.StartupAppService
import com.dalmefen.phoenix.appservices.startup.StartupAppService.StartupAction
import com.dalmefen.phoenix.rewards.club.services.ClubAppClubStatusNetworkException
import com.dalmefen.phoenix.rewards.club.services.ClubAppClubStatusServiceException
import app.deeplink.DeepLinkAppService
import app.eligibility.ClubStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.Hub
import app.platform.AuthGate
import app.platform.NavigationService
import app.rewards.RewardsClubService
import auth.session.ConsentIdAppService

internal class StartupViewModel(
    private val startupAppService: StartupAppService,
    private val inAppMessageAppService: ActivityListener,
    private val consentIdAppService: ConsentIdAppService,
    private val userAuthorisationService: AuthGate,
    private val deepLinkAppService: DeepLinkAppService,
    private val navigationService: NavigationService,
    private val clubAppService: RewardsClubService
) : ViewModel() {

    /**
     * Starts at LoadingState, so observers see loading until a startup action or an error replaces
     * it. Only this class writes it, through _uiState.
     */
    private val _uiState = MutableStateFlow<RegistrationNavigationState>(RegistrationNavigationState.LoadingState)
    internal val uiState: StateFlow<RegistrationNavigationState> = _uiState

    /**
     * Runs in viewModelScope, so the club lookup is cancelled if the view model is cleared. Only
     * the two club-status exception types are caught here; anything else thrown by joinClub or
     * navigate is not handled in this method.
     */
    internal fun checkClubStatus() {
        viewModelScope.launch {
            try {
                var clubAppClubStatus = clubAppService.joinClub()

                // Only an exact match with OnboardedClub counts as being in the club;
                // every other status navigates with false.
                val isInSuperSaveClub = clubAppClubStatus == ClubStatus.OnboardedClub
                // tabSelection is read from the deep-link service at the moment of navigation, so
                // the hub opens on whatever category that service holds then.
                navigationService.navigate(
                    Hub(
                        tabSelection = deepLinkAppService.targetCategory,
                        inSuperSaveClub = isInSuperSaveClub
                    )
                )
            } catch (networkException: ClubAppClubStatusNetworkException) {
                // A failed club lookup moves uiState to an error state instead of navigating. A
                // successful lookup never writes uiState.
                _uiState.value = RegistrationNavigationState.NetworkErrorState
            } catch (serviceException: ClubAppClubStatusServiceException) {
                _uiState.value = RegistrationNavigationState.ServiceErrorState
            }
        }
    }

    /**
     * Both consent handlers pass the id to setScreenName and end in NavigateToHubState. Only this
     * one also stores the id with consentIdAppService.
     */
    internal fun withdrawConsent(consentUserId: String) {
        inAppMessageAppService.setScreenName(consentUserId)
        consentIdAppService.setConsentId(consentUserId)
        _uiState.value = RegistrationNavigationState.NavigateToHubState
    }

    internal fun confirmConsent(consentUserId: String) {
        inAppMessageAppService.setScreenName(consentUserId)
        _uiState.value = RegistrationNavigationState.NavigateToHubState
    }

    internal fun runStartupChecks(
        showAgeFlag: Boolean,
        showUpdateProfileCallback: Boolean
    ) {
        // Startup runs only inside the authorisation gate. The result callback writes uiState each
        // time performStartup invokes it.
        userAuthorisationService.runWhenAuthorised {
            // The when is used as a value, so every StartupAction case must map to a state, and
            // the trailing let writes that state to uiState.
            startupAppService.performStartup { startUpActionResult ->
                when (startUpActionResult) {
                    is StartupAction.Complete -> toState(showAgeFlag.not(), startUpActionResult)
                    // This scenario should never happen; if it does, move to the network error state
                    StartupAction.Continue -> RegistrationNavigationState.NetworkErrorState
                    // For example, showUpdateProfileCallback true leads to
                    // NavigateToUpdateProfileState, and false leads to NavigateToHubState.
                    StartupAction.Stop -> if (showUpdateProfileCallback) {
                        RegistrationNavigationState.NavigateToUpdateProfileState
                    } else {
                        RegistrationNavigationState.NavigateToHubState
                    }
                    is StartupAction.HasTermsAndConditionsUpdatedNetworkError -> RegistrationNavigationState.NetworkErrorState
                    is StartupAction.HasTermsAndConditionsUpdatedServiceError -> RegistrationNavigationState.ServiceErrorState
                    is StartupAction.PromptForCookieConsent -> RegistrationNavigationState.ShowCookieConsentState
                    is StartupAction.PromptForTermsAndConditions -> RegistrationNavigationState.ShowTermsAndConditionsState(
                        startUpActionResult.currentVersion,
                        startUpActionResult.storedConsentId
                    )
                }.let { state ->
                    _uiState.value = state
                }
            }
        }
    }

    /**
     * skipOptIn is the negation of showAgeFlag. If showAgeFlag is false, the result is always the
     * hub. If it is true and registrationPendingSubmission is non-null, the result is
     * NavigateToOptInState carrying that value. If it is true and the value is null, the result is
     * the hub again.
     */
    private fun toState(skipOptIn: Boolean, completeAction: StartupAction.Complete): RegistrationNavigationState {
        return when {
            skipOptIn -> RegistrationNavigationState.NavigateToHubState
            completeAction.registrationPendingSubmission != null -> RegistrationNavigationState.NavigateToOptInState(completeAction.registrationPendingSubmission)
            else -> RegistrationNavigationState.NavigateToHubState
        }
    }

    internal companion object {
        internal fun factory(
            startupAppService: StartupAppService,
            inAppMessageAppService: ActivityListener,
            consentIdAppService: ConsentIdAppService,
            userAuthorisationService: AuthGate,
            deepLinkAppService: DeepLinkAppService,
            navigationService: NavigationService,
            clubAppService: RewardsClubService
        ): ViewModelProvider.Factory = object: ViewModelProvider.Factory {
            // modelClass is never checked. A StartupViewModel is always built and cast to T
            // without a type check.
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return StartupViewModel(
                    startupAppService = startupAppService,
                    inAppMessageAppService = inAppMessageAppService,
                    consentIdAppService = consentIdAppService,
                    userAuthorisationService = userAuthorisationService,
                    navigationService = navigationService,
                    deepLinkAppService = deepLinkAppService,
                    clubAppService = clubAppService
                ) as T
            }
        }
    }
}
