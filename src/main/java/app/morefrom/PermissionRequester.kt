/*
 * Declares how callers ask for a runtime permission with a result callback, how the platform
 * result is fed back, and whether to prompt for notifications.
 */
package app.morefrom

import android.Manifest
import android.app.Activity

interface PermissionRequester {
    fun requestPermission(permission: Permission, activity: Activity, callback: (Boolean) -> Unit)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    )

    fun shouldRequestNotificationPermission(activity: Activity): Boolean

    /**
     * Each permission carries its manifest name and the request code used to match results.
     */
    sealed class Permission(val name: String, val requestCode: Int) {
        object NotificationPermission : Permission(
            name = Manifest.permission.POST_NOTIFICATIONS,
            requestCode = 0xC9,
        )
    }
}
