package app.deeplink

import android.app.Activity
import analytics.ScreenActions
import app.resources2.serviceLocatorOf
import com.dalmefen.phoenix.AppComponent

/** The deep link service of the application's graph, for an activity. */
fun AppComponent.Companion.appService(activity: Activity): DeepLinkAppService =
    serviceLocatorOf(activity).deepLinkAppService

/** The parser that reads deep link parameters (it keeps no state, as AppModule provides it). */
@Suppress("UNUSED_PARAMETER")
fun AppComponent.Companion.deepLinkParser(activity: Activity): DeepLinkParser = MapDeepLinkParser()

/** The analytics service of the application's graph, for an activity. */
fun AppComponent.Companion.screenActions(activity: Activity): ScreenActions =
    serviceLocatorOf(activity).customerSupport
