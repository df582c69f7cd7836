package analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braze.Braze

/**
 * Opens a Braze session when an activity starts and closes it when the activity stops, on the
 * Braze instance given at construction. In-app message registration is left to [BrazeManager].
 */
class BrazeLifecycleCallbacks(private val braze: Braze) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        braze.openSession(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        braze.closeSession(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
