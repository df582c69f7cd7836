/*
 * Routes runtime-permission results back to the callbacks that asked for them. requestPermission
 * records a callback under the permission name, then has the PermissionApi show the system prompt.
 * The host must forward the platform result to onRequestPermissionsResult, which answers and
 * forgets each recorded request. Platform calls go through the injected PermissionApi, so they can
 * be replaced.
 */
package app.morefrom

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.morefrom.PermissionRequester.Permission

class DefaultPermissionRequester(
    private val context: Context,
    private val permissionHandler: PermissionApi = AndroidPermissionApi,
) : PermissionRequester {
    // Callbacks waiting for a permission result, keyed by permission name.
    private val pendingRequests = mutableMapOf<String, ResponsePayload>()

    /**
     * Default PermissionApi that passes calls straight to the Activity and Context permission
     * methods, asking for one permission per request.
     */
    @Suppress("PrivateConstructorForObjectOnly")
    object AndroidPermissionApi : PermissionApi {
        override fun requestPermissions(activity: Activity, permission: String, requestCode: Int) {
            activity.requestPermissions(arrayOf(permission), requestCode)
        }

        override fun isGranted(context: Context, permission: String) =
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

        override fun shouldShowRationale(activity: Activity, permission: String) =
            activity.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * True only on Android 13 or later, while notifications are not granted and no rationale is
     * due; if a rationale is due, this returns false.
     */
    override fun shouldRequestNotificationPermission(activity: Activity) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !Permission.NotificationPermission.isGranted() &&
                !Permission.NotificationPermission.shouldShowRationale(activity)

    override fun requestPermission(
        permission: Permission,
        activity: Activity,
        callback: (Boolean) -> Unit,
    ) {
        // A repeat request for the same permission, made before its result arrives, overwrites the
        // earlier callback, which is then never called.
        pendingRequests[permission.name] = ResponsePayload(
            requestCode = permission.requestCode,
            callback = callback,
        )
        permissionHandler.requestPermissions(activity, permission.name, permission.requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        permissions.forEachIndexed { index, permission ->
            val granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
            pendingRequests[permission]?.takeIf { it.requestCode == requestCode }
                ?.also { request -> request.callback.invoke(granted) }
            // The entry is removed even when the request code did not match, so such a result
            // drops the callback without calling it.
            pendingRequests.remove(permission)
        }
    }

    fun Permission.isGranted() = permissionHandler.isGranted(context, name)
    fun Permission.shouldShowRationale(activity: Activity) =
        permissionHandler.shouldShowRationale(activity, name)

    private data class ResponsePayload(
        val requestCode: Int,
        val callback: (Boolean) -> Unit,
    )
}
