package app.morefrom

import android.app.Activity
import android.content.Context

/** The platform's runtime permission calls, behind an interface so they can be replaced. */
interface PermissionApi {
    fun requestPermissions(activity: Activity, permission: String, requestCode: Int)

    fun isGranted(context: Context, permission: String): Boolean

    fun shouldShowRationale(activity: Activity, permission: String): Boolean
}
