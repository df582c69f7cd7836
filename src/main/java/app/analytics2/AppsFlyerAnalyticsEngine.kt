/*
 * Wraps the AppsFlyer SDK as an AnalyticsEvents engine whose start and user identity follow
 * consent. The constructor registers a conversion listener that passes attribution data to three
 * callbacks, anonymizes the user unless consent was given, and starts the SDK only with consent.
 * Otherwise setEnabled starts it later, once cookie consent has been set, and the started flag
 * keeps it from starting twice. onScreen and onClose set or clear the customer id, and onEvent
 * logs events.
 */
package app.analytics2

import analytics.AnalyticsEvents
import android.content.Context
import app.logging.LogFacade
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsEngine(
    private val context: Context,
    private val consentGiven: Boolean,
    private val getCookieConsent: () -> Boolean,
    private val isCookieConsentSet: () -> Boolean,
    private val getAccountId: () -> String?,
    apiKey: String,
    installEventCallback: (Map<String, Any?>) -> Unit,
    setCampaignParameters: (Map<String, Any?>) -> Unit,
    setDeepLinkMetaData: (Map<String, Any?>) -> Unit
) : AnalyticsEvents {
    // Whether AppsFlyer has been started. If it was not started during init,
    // it is started later, once cookie consent has been set.
    private var started = consentGiven

    /**
     * Carries the caller's three callbacks so that attribution results reach them from inside the
     * SDK.
     */
    private class ConversionListener(
        val setDeepLinkMetaData: (Map<String, Any?>) -> Unit,
        val installEventCallback: (Map<String, Any?>) -> Unit,
        val setCampaignParameters: (Map<String,Any?>) -> Unit
    ) :
        AppsFlyerConversionListener {
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            // A null payload is passed on as an empty map, so setDeepLinkMetaData always receives
            // a map.
            setDeepLinkMetaData(data ?: mapOf())
            LogFacade.debug("AppsFlyerAnalyticsEngine - onAppOpenAttribution - $data")
        }

        override fun onAttributionFailure(error: String?) {}
        override fun onConversionDataFail(error: String?) {}

        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            LogFacade.debug("AppsFlyerAnalyticsEngine - onConversionDataSuccess - $data")
            // Only a value equal to Boolean true counts, so a null map, a missing key or any other
            // value means later launches send nothing.
            val isFirstLaunch = data?.get("is_first_launch") == true
            if (data != null && isFirstLaunch) {
                // Values are converted with toString, so true becomes "true", and the same map
                // then goes to all three callbacks.
                val stringified = data.mapValues { it.value.toString() }
                installEventCallback(stringified)
                setCampaignParameters(stringified)
                setDeepLinkMetaData(stringified)
            }
        }
    }


    init {
        // Initialize AppsFlyer
        val listener = ConversionListener(
            setDeepLinkMetaData = setDeepLinkMetaData,
            installEventCallback = installEventCallback,
            setCampaignParameters = setCampaignParameters
        )

        LogFacade.debug("AppsFlyerAnalyticsEngine - init")
        val instance = AppsFlyerLib.getInstance()
        // Called before init, so the SDK holds its session until a customer id arrives through
        // setCustomerIdAndLogSession.
        instance.waitForCustomerUserId(true)
        instance.init(apiKey, listener, context)

        // Anonymize user during init based on current consent
        LogFacade.debug("AppsFlyerAnalyticsEngine - anonymizeUser - ${!consentGiven}")
        AppsFlyerLib.getInstance().anonymizeUser(!consentGiven)
        // Consent data is set with both flags false, whatever consentGiven is.
        val consent = AppsFlyerConsent.forGDPRUser(false, false)
        AppsFlyerLib.getInstance().setConsentData(consent)

        // started begins as consentGiven, so the SDK starts here only with consent. Otherwise
        // setEnabled starts it.
        if (started) {
            LogFacade.debug("AppsFlyerAnalyticsEngine - start")
            instance.start(context)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        LogFacade.debug("AppsFlyerAnalyticsEngine - setAnalyticsEnabled $enabled")
        val instance = AppsFlyerLib.getInstance()
        // Without cookie consent set, this call does nothing: it neither anonymizes, identifies
        // nor starts.
        val consentSet = isCookieConsentSet()
        LogFacade.debug("AppsFlyerAnalyticsEngine - setAnalyticsEnabled consentSet $consentSet")
        if (consentSet) {
            instance.anonymizeUser(!enabled)
            // Enabling sends the current account id, and disabling clears it with null.
            instance.setCustomerIdAndLogSession(if (enabled) getAccountId() else null, context)
            if (!started) {
                LogFacade.debug("AppsFlyerAnalyticsEngine - setAnalyticsEnabled deferredStart")
                instance.start(context)
            }
            // Set after the deferred start so later calls with consent set do not start the SDK
            // again.
            started = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(eventName: String, properties: Map<*, *>) {
        // The unchecked cast assumes string keys; the map itself is passed unchanged to logEvent.
        AppsFlyerLib.getInstance().logEvent(context, eventName, properties as Map<String, Any>)
    }

    override fun onScreen(userId: String) {
        val instance = AppsFlyerLib.getInstance()
        LogFacade.debug("AppsFlyerAnalyticsEngine - setUserId userId - $userId")
        val consent = getCookieConsent()
        LogFacade.debug("AppsFlyerAnalyticsEngine - setUserId consent - $consent")
        instance.anonymizeUser(!consent)
        // Without cookie consent the id is cleared with null instead of sent, whatever userId
        // holds.
        instance.setCustomerIdAndLogSession(if (!consent) null else userId, context)
    }

    /**
     * onAction and onTrack are no-ops for this engine.
     */
    override fun onAction(name: String, value: String?) {
    }

    override fun onTrack(screenName: String, screenClass: String?) {
    }

    override fun onClose() {
        val instance = AppsFlyerLib.getInstance()
        LogFacade.debug("AppsFlyerAnalyticsEngine - clearUserId")
        // Only clears the customer id; anonymization and the started flag are left as they were.
        instance.setCustomerIdAndLogSession(null, context)
    }
}
