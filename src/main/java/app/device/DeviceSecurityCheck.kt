package app.device

/**
 * Tells whether this device can authenticate the user with biometrics.
 */
interface DeviceSecurityCheck {

    fun hasSafeEnvironment(): Boolean

    /**
     * The same as [hasSafeEnvironment].
     */
    fun isAvailable(): Boolean = hasSafeEnvironment()
}
