/*
 * Gates callbacks on authorisation, sign-in and passcode state, and forwards sign-out and unlock
 * to the authorisation repository.
 */
package app.platform

import auth.session.PasscodeAppService
import auth.session.SignInAppService
import authorisation.AuthorisationRepository

class SessionGate(
    private val authorisationRepository: AuthorisationRepository,
    private val signInAppService: SignInAppService,
    private val passcodeAppService: PasscodeAppService,
) : AuthGate {

    override fun runWhenReady(callback: () -> Unit) {
        // Runs only when authorised, signed in and holding a passcode; otherwise the callback is
        // dropped, not queued.
        if (authorisationRepository.isAuthorised() && isSignedInAndPasscodeValid()) callback()
    }

    override fun runWhenNotAuthorised(callback: () -> Unit) {
        // A passcode is also required, so an unauthorised user without one never triggers the
        // callback.
        if (!authorisationRepository.isAuthorised() && passcodeAppService.hasPasscode()) callback()
    }

    override fun signOut() = authorisationRepository.clearAuthorisation()

    override fun onUnlocked() = authorisationRepository.reAuthorise()

    private fun isSignedInAndPasscodeValid() =
        signInAppService.isSignedIn() && passcodeAppService.hasPasscode()
}
