/*
 * Routes an incoming intent as a deep link, then closes its own task and starts SplashActivity in
 * a new task. A local-notification bundle extra takes precedence over the intent's data URI.
 * Either source becomes a string map, which deepLinkParser turns into a deep link for
 * deepLinkAppService.submit, with navigation events sent to screenActions. sessionCacheProvider
 * must be assigned before onCreate, because the URI branch reads it when UTM parameters are
 * present.
 */
package com.dalmefen.phoenix

import analytics.CampaignDetails
import analytics.DeepLink as DeepLink2
import analytics.Destination
import analytics.LinkInteraction
import analytics.LocalNotification
import analytics.MetadataKeys
import analytics.UserSurveyScreen
import analytics.SimpleInteraction
import android.content.Intent
import android.os.Bundle
import com.dalmefen.phoenix.domain.deeplink.DeepLinkProperty
import app.resources2.toStringMap
import app.deeplink.DeepLinkProvider
import app.deeplink.appService
import app.deeplink.deepLinkParser
import app.deeplink.screenActions
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class DeepLinkActivity : InjectedDeepLinkActivity() {

    lateinit var sessionCacheProvider: DeepLinkProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the androidx splash screen
        // library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        intent.also {
            routeDeepLink(it)
        }
        // Routing runs synchronously before the task is removed, so everything is submitted by the
        // time the splash activity starts.
        finishAndRemoveTask()
        openSplashScreen()
    }

    private fun openSplashScreen() {
        Intent(this, SplashActivity::class.java).apply {
            putExtra("DEEPLINK_RECEIVED", true)
            // CLEAR_TASK only has an effect together with NEW_TASK. Here it clears any existing
            // task, so SplashActivity becomes the root of the new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
    }

    /**
     * Routes the deep link carried by the intent, either from a local notification bundle or from the intent data.
     */
    private fun routeDeepLink(intent: Intent) {
        val deepLinkAppService = AppComponent.appService(this)
        val deepLinkParser = AppComponent.deepLinkParser(this)
        val screenActions = AppComponent.screenActions(this)
        // The app was opened via a local notification
        val localNotificationBundle = intent.getBundleExtra(DeepLinkProperty.LocalNotification.value)
        // Null values from the bundle map become empty strings, so the parser gets a map with no
        // null values.
        if (null != localNotificationBundle) {
            screenActions.onNavigate(
                SimpleInteraction(LocalNotification(UserSurveyScreen))
            )
            localNotificationBundle.toStringMap().mapValues { it.value.orEmpty() }
                .let { deepLinkParser.parse(it) }
                .let { deepLinkAppService.submit(it) }

            // Otherwise the app was opened via a deep link URI
        } else {
            // With neither a notification bundle nor data, nothing is routed, but the splash
            // activity still opens. A repeated query key keeps only its first value.
            intent.data?.let { data ->
                val queryParamsMap = data.queryParameterNames.mapNotNull { key ->
                    data.getQueryParameter(key)?.let { key to it }
                }.toMap()

                // For example, "?utm_source=x&source=y&id=3" gives {utm_source=x, source=y}. The
                // parser still receives all three keys.
                val utmMetadata = queryParamsMap
                    .filter { it.key.startsWith("utm_") || it.key == "source" }

                val deepLink = deepLinkParser.parse(queryParamsMap)

                // Campaign analytics are sent only when a utm_ or source key exists. Saving
                // happens before the filtered parameters are read for the event.
                if (utmMetadata.isNotEmpty()) {
                    sessionCacheProvider.saveParametersIfExpired(utmMetadata)
                    screenActions.onNavigate(CampaignDetails(sessionCacheProvider.filterUtmParameters(utmMetadata)))
                }

                deepLinkAppService.submit(deepLink)
                // The analytics event records the target value and the query keys, but not the
                // query values.
                screenActions.onNavigate(
                    LinkInteraction(
                        DeepLink2(
                            Destination(deepLink.target.value),
                            MetadataKeys(queryParamsMap.keys.toList())
                        )
                    )
                )

                // Intent data is cleared only in the URI branch, after the link is submitted and
                // reported.
                deepLinkAppService.clearIntentData(intent)
            }
        }
    }

    companion object
}
