/*
 * Braze in-app message listener, a singleton, that filters messages before display, sets HTML
 * animation from message extras, and runs a one-shot callback after a view closes. Immersive or
 * slideup messages whose click action targets the news feed are discarded, as is any type outside
 * the five listed; everything else displays at once. setDismissAction stores the shared callback
 * and afterInAppMessageViewClosed consumes it. Click callbacks return false, leaving click
 * handling to the SDK.
 */
package inapp.listener

import android.view.View
import com.braze.enums.inappmessage.ClickAction
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageImmersiveBase
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

object InAppMessageListener : IInAppMessageManagerListener {

    /**
     * Shared by every message because this is an object; a later setDismissAction before a close
     * replaces the earlier action.
     */
    private var onCloseAction: () -> Unit = {}

    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean = false

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean = false

    override fun beforeInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
        // Only HTML and HTML_FULL messages get their animation overridden; other types keep their
        // own settings.
        if (inAppMessage.messageType != MessageType.HTML_FULL
            && inAppMessage.messageType != MessageType.HTML
        ) return

        val extras = inAppMessage.extras
        // A missing extras map or key defaults to animating; any other value, for example "True"
        // or "false", turns off animation in and out.
        val shouldAnimate = extras?.get("animate") ?: "true"
        inAppMessage.animateIn = shouldAnimate == "true"
        inAppMessage.animateOut = shouldAnimate == "true"
    }

    /**
     * If no action was set since the last close, the no-op runs and nothing happens.
     */
    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        // Run the dismiss action once, then replace it with a no-op
        onCloseAction.invoke().also { onCloseAction = {} }
    }

    override fun afterInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
    }

    /**
     * For immersive messages, one button with a NEWS_FEED click action is enough to discard the
     * whole message.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation =
        when (inAppMessage) {
            is InAppMessageImmersiveBase ->
                if (inAppMessage.messageButtons.any { it.clickAction == ClickAction.NEWS_FEED }) {
                    InAppMessageOperation.DISCARD
                } else {
                    InAppMessageOperation.DISPLAY_NOW
                }

            is InAppMessageSlideup ->
                if (inAppMessage.clickAction == ClickAction.NEWS_FEED) {
                    InAppMessageOperation.DISCARD
                } else {
                    InAppMessageOperation.DISPLAY_NOW
                }

            else ->
                if (inAppMessage.messageType.isUnsupportedType()) {
                    InAppMessageOperation.DISCARD
                } else {
                    InAppMessageOperation.DISPLAY_NOW
                }
        }

    override fun beforeInAppMessageViewClosed(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
    }

    /**
     * Sets the dismiss action to be invoked once the in-app message has closed.
     */
    fun setDismissAction(onClose: () -> Unit) {
        // Overwrites any pending action without running it.
        onCloseAction = onClose
    }

    /**
     * Any MessageType value other than these five counts as unsupported and is discarded in the
     * else branch.
     */
    private fun MessageType.isUnsupportedType(): Boolean =
        this != MessageType.FULL &&
            this != MessageType.MODAL &&
            this != MessageType.SLIDEUP &&
            this != MessageType.HTML &&
            this != MessageType.HTML_FULL

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
    }

}
