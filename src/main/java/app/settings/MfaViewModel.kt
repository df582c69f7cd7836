/*
 * Holds the passcode authentication state for the verification flow and keeps it in step with the
 * authorisation repository; each transition updates the state before calling the repository.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.auth.AuthorisationRepository
import app.settings.PasscodeState.DeAuthUserPasscode
import app.settings.PasscodeState.ReAuthUserPasscode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MfaViewModel(private val authorisationRepository: AuthorisationRepository) : ViewModel() {
    /**
     * This starts de-authenticated, so pausing before verification de-authorises through
     * ElleZaNavHost's OnPause check.
     */
    private val _state: MutableStateFlow<PasscodeState> = MutableStateFlow(DeAuthUserPasscode)
    /**
     * Read-only view used for checks such as the pause handler; only the two methods below write
     * to it.
     */
    val state: StateFlow<PasscodeState> = _state.asStateFlow()

    fun deAuthenticate() {
        _state.value = DeAuthUserPasscode
        authorisationRepository.deAuthorise()
    }

    fun reAuthenticate() {
        _state.value = ReAuthUserPasscode
        authorisationRepository.reAuthorise()
    }
}
