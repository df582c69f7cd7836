package browserlaunch

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.resources2.R

/**
 * Picks the package to pass to launchCustomTab. Returns null when no installed browser exposes the
 * Custom Tabs service, or when several do and none of the rules below selects one.
 */
object CustomTabsHelper {
    /**
     * Attempts to find a Custom Tabs Provider.
     *
     * Order of operations:
     * If only one browser supports Custom Tabs, it is returned.
     * If there is a default browser on the platform that supports custom Tabs and no specialized
     * handler exists, then it should be returned.
     * Otherwise, Chrome is returned if it supports Custom Tabs.
     * If there are none simply return null.
     */
    fun getCustomTabsPackage(context: Context): String? {
        val packageManager = context.packageManager
        // A bare http URI, so the query matches apps that handle web links in general.
        val activityIntent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        // Get default VIEW intent handler.
        val defaultViewHandlerInfo: ResolveInfo? =
            packageManager.resolveActivity(activityIntent, 0)

        val defaultViewHandlerPackageName: String? =
            if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList: List<ResolveInfo> =
            packageManager.queryIntentActivities(activityIntent, 0)

        val packagesSupportingCustomTabs = mutableListOf<String>()

        for (info in resolvedActivityList) {
            // A package counts as a candidate only if it also exposes the Custom Tabs service, not
            // just a VIEW activity.
            val serviceIntent =
                Intent()
                    .also { it.action = "android.support.customtabs.action.CustomTabsService" }
                    .setPackage(info.activityInfo.packageName)

            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Do not use any custom tabs if there are no candidates.
        if (packagesSupportingCustomTabs.isEmpty()) {
            return null
        } else if (packagesSupportingCustomTabs.size == 1) {
            // A single candidate wins even if it is not the default handler.
            return packagesSupportingCustomTabs[0]
        } else if (!defaultViewHandlerPackageName.isNullOrEmpty() && !hasSpecializedHandler(
                context,
                activityIntent
            )
            && defaultViewHandlerPackageName in packagesSupportingCustomTabs
        ) {
            // The default handler is used only if it also supports Custom Tabs. Membership in the
            // list guards against a default that is not a Custom Tabs browser.
            return defaultViewHandlerPackageName
        } else if ("com.android.chrome" in packagesSupportingCustomTabs) {
            return "com.android.chrome"
        } else if ("com.google.android.apps.chrome" in packagesSupportingCustomTabs) {
            return "com.google.android.apps.chrome"
        }
        // Several candidates, but neither the default nor a listed package qualified.
        return null
    }

    /**
     * Used to check whether there is a specialized handler for a given intent.
     * @param intent The intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        // Any runtime failure from the package manager is treated as "no specialized handler".
        try {
            val packageManager = context.packageManager
            val handlers: List<ResolveInfo> = packageManager
                .queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter: IntentFilter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0) continue
                if (filter.countDataPaths() == 0) continue
                // The first handler whose filter declares both a data authority and a data path,
                // and which has an activity, counts as specialized. Filters with neither are
                // treated as plain browsers.
                return if (resolveInfo.activityInfo == null) continue else true
            }
        } catch (e: RuntimeException) {
        }
        return false
    }

    fun launchCustomTab(url: String, packageName: String, context: Context) {
        val tabIntent =
            CustomTabsIntent.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.toolbarColor
                    )
                )
                .setShowTitle(false)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .build()

        tabIntent.intent.action = Intent.ACTION_VIEW
        // Pins the tab to the chosen browser. A package that no longer resolves makes launchUrl
        // throw ActivityNotFoundException.
        tabIntent.intent.setPackage(packageName)
        val referrerUri = Uri.parse("android-app://" + context.packageName)
        tabIntent.intent.putExtra(Intent.EXTRA_REFERRER, referrerUri)
        tabIntent.launchUrl(context, Uri.parse(url))
    }
}
