package app.device

import android.app.Application
import r.e_2

/**
 * An implementation of [DeviceSecurityCheck] that reports a safe environment when the [e_2] check
 * for the flags 255 returns 0.
 *
 * @property application The application context which is passed to the [e_2] check
 */
class DeviceCheck(private val application: Application) : DeviceSecurityCheck {

    override fun hasSafeEnvironment(): Boolean {
        // Only a result of exactly 0 counts as safe; any other value reports an unsafe
        // environment.
        return e_2.g(application).a(255) == 0
    }
}
