package auth.session

/** Whether biometric sign-in is switched on for this user. */
interface SessionTokenService {

    fun isBiometricEnabled(): Boolean

    fun enableBiometric()

    fun disableBiometric()
}
