package app.device

import android.app.Application
import androidx.biometric.BiometricManager

/**
 * An implementation of [DeviceSecurityCheck] that reports a safe environment when the [BiometricManager]
 * check for the flags 255 returns 0.
 *
 * @property application The application context which is passed to the [BiometricManager] check
 */
class DeviceCheck(private val application: Application) : DeviceSecurityCheck {

    override fun hasSafeEnvironment(): Boolean {
        // Only a result of exactly 0 counts as safe; any other value reports an unsafe
        // environment.
        return BiometricManager.from(application).canAuthenticate(255) == 0
    }
}
