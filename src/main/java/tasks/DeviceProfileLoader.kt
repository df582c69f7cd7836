package tasks

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.core.AndroidPlatformInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the device fingerprint (the "black box") sent with identify and KBA device checks: the
 * platform context of [AndroidPlatformInfo] with the device's make, model, system version, screen,
 * locale, time zone, Android id and the app's package and version, as Base64 of a JSON text.
 */
class DeviceProfileLoader(context: Context) : ProfileLoader {

    private val context = context.applicationContext ?: context

    override suspend fun loadProfile(): String = withContext(Dispatchers.IO) {
        val profile = JSONObject(AndroidPlatformInfo().platformContext.json)
        profile.put("manufacturer", Build.MANUFACTURER)
        profile.put("model", Build.MODEL)
        profile.put("device", Build.DEVICE)
        profile.put("osVersion", Build.VERSION.RELEASE)
        profile.put("sdkInt", Build.VERSION.SDK_INT)
        val metrics = context.resources.displayMetrics
        profile.put("screen", "${metrics.widthPixels}x${metrics.heightPixels}")
        profile.put("densityDpi", metrics.densityDpi)
        profile.put("locale", Locale.getDefault().toLanguageTag())
        profile.put("timeZone", TimeZone.getDefault().id)
        androidId()?.let { profile.put("androidId", it) }
        profile.put("appId", context.packageName)
        appVersion()?.let { profile.put("appVersion", it) }
        Base64.encodeToString(profile.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    @SuppressLint("HardwareIds")
    private fun androidId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    private fun appVersion(): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}
