/*
 * Forwards activity attach, detach and reset to a SessionTracker, and tracks each id passed to
 * setScreenName.
 */
package app.activity

import android.app.Activity
import app.crm.SessionTracker

class InAppMessageManager(private val inAppMessageDelegate: SessionTracker) : ActivityListener {
    override fun onActivityAttached(activity: Activity) {
        inAppMessageDelegate.attach(activity)
    }

    override fun onActivityDetached(activity: Activity) {
        inAppMessageDelegate.detach(activity)
    }

    /**
     * track is called only when isTracked reports false for the id.
     */
    override fun setScreenName(userId: String) {
        if (!inAppMessageDelegate.isTracked(userId)) {
            inAppMessageDelegate.track(userId)
        }
    }

    override fun reset() {
        inAppMessageDelegate.reset()
    }
}
