/*
 * Routes passcode checks, storage and presence tests straight to the sign-in service, with no
 * state or validation of its own.
 */
package auth.session

import app.signin.NonInstantiable
import app.signin.PhoenixSession

/** Implementation of [PasscodeAppService] that delegates to the sign-in service. */
internal class PasscodeManager(
    private val signInService: PhoenixSession,
) : PasscodeAppService {

    /**
     * Returns whatever the service yields for this passcode, including null, without interpreting
     * it.
     */
    override fun verifyPasscode(passcode: String): NonInstantiable? =
        signInService.getProfile(passcode)

    override fun setPasscode(passcode: String) {
        signInService.saveToken(passcode)
    }

    override fun hasPasscode(): Boolean = signInService.isRemembered()
}
