/*
 * Keeps one on/off biometric flag under a fixed key in the sign-in service. It writes the flag
 * through saveFlag and reads it back through hasPermission.
 */
package auth.session

import app.signin.PhoenixSession

/**
 * [SessionTokenService] implementation that stores the biometric flag through the sign-in service.
 */
internal class BiometricSettings(
    private val signInService: PhoenixSession,
) : SessionTokenService {

    /**
     * A null result counts as disabled, because only an exact true passes the comparison.
     */
    override fun isBiometricEnabled(): Boolean =
        signInService.hasPermission(BIOMETRIC_FLAG) == true

    override fun enableBiometric() {
        signInService.saveFlag(BIOMETRIC_FLAG, true)
    }

    override fun disableBiometric() {
        signInService.saveFlag(BIOMETRIC_FLAG, false)
    }

    private companion object {
        const val BIOMETRIC_FLAG = "bio"
    }
}
