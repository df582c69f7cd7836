package analytics2

import android.app.Activity
import android.app.Application
import android.content.Context
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.messaging.RemoteMessage
import contentcard.ContentCardMapper
import inapp.listener.InAppMessageListener
import app.logging.ErrorLogger
import com.dalmefen.phoenix.R

/**
 * Every SDK call fetches Braze.getInstance(application) again instead of holding a reference. The
 * one exception is the instance given to the lifecycle callbacks at construction.
 */
class BrazeManager(
    private val application: Application,
    errorLoggingProvider: ErrorLogger,
) {
    private val contentCardMapper = ContentCardMapper(errorLoggingProvider)

    /**
     * Order matters: the SDK is configured before the lifecycle callbacks take their Braze
     * instance.
     */
    init {
        configure()
        registerLifecycleCallbacks()
    }

    private fun configure() {
        // Push deep links are not opened by the SDK and no back-stack activity is built, so the
        // app must route them itself. In-app messages are not shown to a different user after
        // changeUser.
        val configBuilder =
            BrazeConfig
                .Builder()
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(application.getString(R.string.firebase_cloud_messaging_sender_id))
                .setHandlePushDeepLinksAutomatically(false)
                .setPushDeepLinkBackStackActivityEnabled(false)
                .setSmallNotificationIcon(application.resources.getResourceEntryName(R.drawable.ic_braze_notification))
                .setApiKey(application.getString(R.string.braze_api_key))
                .setCustomEndpoint(application.getString(R.string.braze_endpoint))
                .setDefaultNotificationChannelName(application.getString(R.string.braze_notification_channel_name))
                .setShouldPreventInAppMessageDisplayForDifferentUsers(true)
        // Overrides must be applied before build() to take effect. Both hooks are currently
        // no-ops.
        configBuilder.applyConfigOverrides()

        val brazeConfig = configBuilder.build()
        Braze.configure(
            application,
            brazeConfig,
        )
        configureBrazeComponents()
    }

    private fun BrazeConfig.Builder.applyConfigOverrides() = Unit

    private fun configureBrazeComponents() = Unit

    /**
     * Pass in the user's unique identifier, which will be used to identify the user.
     */
    fun changeUser(userId: String) {
        Braze.getInstance(application).changeUser(userId)
    }

    /**
     * Returns the Braze user's identifier, which was passed in via [changeUser], or null when there is no current user.
     */
    val userId: String?
        get() = Braze.getInstance(application).currentUser?.userId

    /**
     * Whether the Braze SDK has been assigned a user. The current BrazeUser may be null,
     * so its user id is read null-safely.
     *
     * @return true if a non-blank user id has been assigned.
     */
    val isUserIdentified: Boolean
        get() = !Braze.getInstance(application).currentUser?.userId.isNullOrBlank()

    /**
     * Registers the token associated with this device.
     */
    fun setPushToken(token: String?) {
        // A null token is passed through to the SDK unchanged.
        Braze.getInstance(application).run {
            registeredPushToken = token
        }
    }

    /**
     * Passes a remote message to the Braze SDK.
     * If the received data message is intended for the Braze SDK, it will be handled.
     * If the received data message is not intended for the Braze SDK, this function will return false without additional action.
     *
     * @param context Context required by the Braze's message handling.
     * @param remoteMessage Which may be sent by Braze from Firebase Cloud Messaging.
     *
     * @returns true if the Braze SDK consumed the push, false if the push is not a Braze push payload
     */
    fun handleRemoteMessage(
        context: Context,
        remoteMessage: RemoteMessage,
    ) = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage)

    /**
     * Adds the current device id to the user's "Logged Out Devices" custom attribute array.
     */
    fun addLoggedOutDevice() = userProperty {
        // Returns null when there is no current user. Otherwise it returns the SDK's result.
        addToCustomAttributeArray("Logged Out Devices", currentDeviceId)
    }

    /**
     * Removes the current device id from the user's "Logged Out Devices" custom attribute array.
     */
    fun removeLoggedOutDevice() = userProperty {
        removeFromCustomAttributeArray("Logged Out Devices", currentDeviceId)
    }

    /**
     * When currentUser is null, the lambda never runs and the result is null.
     */
    private fun userProperty(
        modifyBrazeProperty: BrazeUser.() -> Boolean,
    ): Boolean? = Braze.getInstance(application).currentUser?.modifyBrazeProperty()

    private val currentDeviceId: String
        get() = Braze.getInstance(application).deviceId

    /**
     * Logs a custom event with the given [eventName] and [properties] to the Braze SDK.
     */
    fun logCustomEvent(
        eventName: String,
        properties: Map<String, Any?>,
    ) {
        val brazeProperties = BrazeProperties()
        // Values go to BrazeProperties as they are, including nulls.
        properties.forEach { (key, value) ->
            brazeProperties.addProperty(key, value)
        }
        Braze.getInstance(application).logCustomEvent(
            eventName,
            brazeProperties,
        )
    }

    /**
     * Returns the last-fetched Braze content cards, mapped by the content card mapper.
     */
    val cachedContentCards get() = contentCardMapper.map(Braze.getInstance(application).getCachedContentCards().orEmpty())

    /**
     * Logs an impression for the cached Content Card with the given [id], if there is one.
     *
     * @param id          The Content Card ID to log a impression for.
     */
    fun logContentCardImpression(id: String) {
        // A null cache counts as empty. With an unknown id nothing is logged; if several cards
        // match, only the first one is.
        Braze
            .getInstance(application)
            .getCachedContentCards()
            .orEmpty()
            .firstOrNull { it.id == id }
            ?.logImpression()
    }

    /**
     * Logs a click for the cached Content Card with the given [id], if there is one.
     *
     * @param id          The Content Card ID to log a click for.
     *
     */
    fun logContentCardClick(id: String) {
        Braze
            .getInstance(application)
            .getCachedContentCards()
            .orEmpty()
            .firstOrNull { it.id == id }
            ?.logClick()
    }

    /**
     * Enables Braze SDK in-app messages for the specified [activity].
     */
    fun registerInAppMessageManager(activity: Activity) {
        BrazeInAppMessageManager
            .getInstance()
            .registerInAppMessageManager(activity)
    }

    /**
     * Unregisters the [activity] so it no longer displays in-app messages.
     */
    private fun unregisterInAppMessages(activity: Activity) {
        BrazeInAppMessageManager
            .getInstance()
            .unregisterInAppMessageManager(activity)
    }

    /**
     * Subscribes the in-app message manager to in-app message events for the [application].
     */
    fun subscribeToInAppMessages(application: Application) {
        BrazeInAppMessageManager
            .getInstance()
            .ensureSubscribedToInAppMessageEvents(application)
    }

    /**
     * Sets [InAppMessageListener] as the custom in-app message manager listener.
     */
    fun setInAppMessageListener() {
        BrazeInAppMessageManager
            .getInstance()
            .setCustomInAppMessageManagerListener(InAppMessageListener)
    }

    /**
     * If a message is showing, it is hidden first and unregistering waits until dismissAction
     * calls this method again. Otherwise the activity is unregistered at once.
     */
    fun handleActivityClosed(activity: Activity) =
        with(BrazeInAppMessageManager.getInstance()) {
            if (isCurrentlyDisplayingInAppMessage) {
                dismissInAppMessage(activity)
            } else {
                unregisterInAppMessages(activity)
            }
        }

    /**
     * Hides the currently displaying in-app message and handles the closed [activity] again once it is dismissed.
     */
    private fun dismissInAppMessage(activity: Activity) {
        BrazeInAppMessageManager
            .getInstance()
            .hideCurrentlyDisplayingInAppMessage(false)
        // The retry happens only if InAppMessageListener invokes dismissAction. It is assigned
        // after the hide call.
        InAppMessageListener.setDismissAction {
            handleActivityClosed(activity)
        }
    }

    /**
     * Wipes all the user data used by the SDK including all cached data on the device, then configures the SDK again.
     */
    fun wipeUserData() {
        // A flush is requested before the wipe so pending data gets a chance to be sent first.
        Braze.getInstance(application).requestImmediateDataFlush()
        Braze.wipeData(context = application)
        // Configures again so the SDK can be used after wiping. The lifecycle callbacks are not
        // registered again here.
        configure()
    }

    /**
     * Registers activity lifecycle callbacks bound to the Braze instance.
     */
    private fun registerLifecycleCallbacks() {
        // The callbacks keep the Braze instance obtained at this moment.
        application.registerActivityLifecycleCallbacks(
            BrazeLifecycleCallbacks(Braze.getInstance(application)),
        )
    }

    companion object
}
