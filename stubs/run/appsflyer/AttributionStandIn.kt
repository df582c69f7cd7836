/*
 * STAND-IN for AppsFlyer's attribution server, not the real service. The served af-android-sdk
 * runs as it is (its app-open attribution of a tapped link is worked out on the phone); what has
 * no stand-in here is the server that answers the SDK's conversion-data request for an install,
 * which the SDK cannot reach from the Robolectric JVM. answer() hands a conversion result to the
 * listener the program gave the SDK (AppsFlyerLib.init), as the SDK does with the server's answer.
 *
 * For a test or run, once the program has started AppsFlyer:
 *   AttributionStandIn.answer(mapOf("is_first_launch" to true, "media_source" to "mail", "campaign" to "autumn"))
 * The SDK is one per process: the listener is that of the process's first app.
 */
package stubs.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

object AttributionStandIn {

    /** The server's conversion data for this install. */
    fun answer(data: Map<String, Any>) = listener().onConversionDataSuccess(data.toMutableMap())

    /** The listener the program registered with the SDK (the SDK's one public field of its type). */
    private fun listener(): AppsFlyerConversionListener {
        val sdk = AppsFlyerLib.getInstance()
        return sdk.javaClass.fields.single { it.type == AppsFlyerConversionListener::class.java }.get(sdk) as AppsFlyerConversionListener
    }
}
