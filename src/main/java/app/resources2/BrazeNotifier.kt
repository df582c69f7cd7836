/*
 * Adapts the MessagingController contract to BrazeManager by passing every call on to the
 * delegate, keeping no state of its own. Lifecycle hooks hand over the application and activities,
 * and token and user id calls pass straight through. getStoredItems turns the delegate's cached
 * content cards into CrmPromotion objects for one rewards section.
 */
package app.resources2

import android.app.Activity
import android.app.Application
import android.content.Context
import analytics2.BrazeManager
import app.rewards2.CrmPromotion
import app.rewards2.RewardsSection
import com.google.firebase.messaging.RemoteMessage

/**
 * Implementation of [MessagingController] backed by [BrazeManager].
 */
class BrazeNotifier(
    private val brazeDelegate: BrazeManager
) : MessagingController {

    /**
     * Returns the delegate's userId, while saveToken passes its value to setPushToken instead.
     */
    override fun getToken(): String? = brazeDelegate.userId

    override fun initialize(application: Application) {
        brazeDelegate.subscribeToInAppMessages(application)
    }

    override fun saveToken(token: String?) {
        brazeDelegate.setPushToken(token)
    }

    override fun setUserId(userId: String) {
        brazeDelegate.changeUser(userId)
    }

    override fun start() {
        brazeDelegate.setInAppMessageListener()
    }

    override fun onActivityCreated(activity: Activity) {
        brazeDelegate.registerInAppMessageManager(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        brazeDelegate.handleActivityClosed(activity)
    }

    /**
     * flush adds and clear removes the logged-out device record on the delegate.
     */
    override fun flush() {
        brazeDelegate.addLoggedOutDevice()
    }

    override fun clear() {
        brazeDelegate.removeLoggedOutDevice()
    }

    override fun reset() {
        brazeDelegate.wipeUserData()
    }

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        brazeDelegate.handleRemoteMessage(context, remoteMessage)
    }

    /**
     * trackEvent logs a content card click and setScreen logs a content card impression, each for
     * the given id.
     */
    override fun trackEvent(id: String) {
        brazeDelegate.logContentCardClick(id)
    }

    override fun setScreen(id: String) {
        brazeDelegate.logContentCardImpression(id)
    }

    /**
     * Keeps only cards whose type equals the section's type, in cache order, and copies their
     * fields, with isNew becoming new.
     */
    override fun getStoredItems(promotionContext: RewardsSection): List<CrmPromotion> =
        brazeDelegate.cachedContentCards
            .filter { it.type == promotionContext.type }
            .map {
                CrmPromotion(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    imageUrl = it.imageUrl,
                    action = it.action,
                    promoId = it.promoId,
                    order = it.order,
                    new = it.isNew
                )
            }

    /**
     * Ready only once the delegate reports an identified user.
     */
    override fun isReady(): Boolean = brazeDelegate.isUserIdentified
}
