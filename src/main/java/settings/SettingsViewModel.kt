/*
 * Exposes sign-out as an event stream: signOut runs the injected use case and re-emits each value
 * it produces on signOutFlow, while logSignOutEvent reports the logout button interaction to
 * analytics.
 */
package settings

import account.signout.ProfileSignOutUseCase
import analytics.AnalyticsService
import analytics.LogOutButton
import analytics.SimpleInteraction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    profileSignOutUseCase: ProfileSignOutUseCase,
    analyticsService: AnalyticsService,
) : ViewModel() {

    private val signOutUseCase: ProfileSignOutUseCase = profileSignOutUseCase
    private val analyticsService: AnalyticsService = analyticsService

    /**
     * With no replay or buffer, emit waits until every active collector takes the value, and
     * values emitted while nothing collects are lost.
     */
    private val signOutEvents = MutableSharedFlow<Boolean>()
    val signOutFlow: SharedFlow<Boolean> = signOutEvents.asSharedFlow()

    fun signOut() {
        // Runs in viewModelScope, so the use-case collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            signOutUseCase()
                .collect { signOutEvents.emit(it) }
        }
    }

    fun logSignOutEvent() {
        analyticsService.onNavigate(SimpleInteraction(LogOutButton))
    }
}
