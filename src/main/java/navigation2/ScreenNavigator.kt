/*
 * Navigates by starting PhoenixActivity and, once it exists, putting the requested Screen's
 * fragment in it. An Application lifecycle listener records the latest SplashActivity or
 * PhoenixActivity in a weak reference. When a SplashActivity is created, the listener fires the
 * splash or deep-link callback. When a PhoenixActivity is created, it runs pendingAction. Each
 * navigation call stores pendingAction before starting the activity, and the action resets itself
 * to a no-op after one use, so a later PhoenixActivity creation shows nothing.
 */
package navigation2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.resources2.ViewResourceIds
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.SplashActivity
import java.lang.ref.WeakReference
import navigation.NavProvider
import navigation.Screen

/**
 * The application is used only to register the listener in init and is not kept.
 */
class ScreenNavigator(
    application: Application,
    private val screenFactory: FragmentFactory
) : NavProvider {

    /**
     * Stays null until the first tracked activity is created; while it is null, the navigation
     * calls start nothing, though pendingAction is still stored.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Used by the next launch only, then cleared.
     */
    private var activityOptions: Bundle? = null

    /**
     * These flags are set once their callback fires, and they let a block registered afterwards
     * run at once.
     */
    private var splashFinished = false
    private var deepLinkReceived = false

    // Shows the pending screen in the next PhoenixActivity that gets created.
    private var pendingAction: (FragmentHost) -> Unit = { }

    /**
     * Each holds one block, so a second block set before the event replaces the first.
     */
    private var splashCallback: () -> Unit = { }
    private var deepLinkCallback: () -> Unit = { }

    init {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Other activities are ignored and never replace activityRef.
                if (activity !is PhoenixActivity && activity !is SplashActivity) return

                this@ScreenNavigator.activityRef = WeakReference(activity)

                when (activity) {
                    is SplashActivity -> {
                        // A missing intent or extra counts as no deep link.
                        val hasDeepLink =
                            activity.intent?.getBooleanExtra("DEEPLINK_RECEIVED", false) == true

                        // Exactly one callback runs per SplashActivity creation, and neither is
                        // cleared, so another SplashActivity runs it again.
                        if (hasDeepLink) {
                            deepLinkCallback()
                            deepLinkReceived = true
                        } else {
                            splashCallback()
                            splashFinished = true
                        }
                    }

                    is PhoenixActivity -> pendingAction(FragmentHost(activity, screenFactory))
                }
            }

            // Resuming refreshes activityRef, so navigation starts from whichever tracked activity
            // is in front.
            override fun onActivityResumed(activity: Activity) {
                if (activity is PhoenixActivity || activity is SplashActivity) {
                    this@ScreenNavigator.activityRef = WeakReference(activity)
                }
            }
        })
    }

    /**
     * The theme travels as an extra, and activityOptions apply to this one start.
     */
    private fun launchPhoenixWithTheme(theme: Int) {
        activityRef?.get()?.let { activity ->
            val intent = Intent(activity, PhoenixActivity::class.java).apply {
                putExtra("THEME_KEY", theme)
            }
            activity.startActivity(intent, activityOptions)
            activityOptions = null
        }
    }

    /**
     * pendingAction must be set before the launch; startActivity does not create the activity
     * synchronously, so activityRef still points at the old activity, and that is the one that
     * finishes.
     */
    override fun replaceAndFinish(screen: Screen) {
        pendingAction = { host ->
            host.showScreen(screen)
            pendingAction = { }
        }
        launchPhoenixWithTheme(screen.kind)
        activityRef?.get()?.finish()
    }

    /**
     * finishAffinity closes the current task's activities first; the restart passes no theme extra
     * and no activityOptions.
     */
    override fun clearAndRestart(screen: Screen) {
        pendingAction = { host ->
            host.showScreen(screen)
            pendingAction = { }
        }
        activityRef?.get()?.let { activity ->
            activity.finishAffinity()
            val intent = Intent(activity, PhoenixActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Unlike replaceAndFinish, this keeps the current activity below the new one.
     */
    override fun launchScreen(screen: Screen) {
        pendingAction = { host ->
            host.showScreen(screen)
            pendingAction = { }
        }
        launchPhoenixWithTheme(screen.kind)
    }

    /**
     * Runs the block now if a deep link already arrived; otherwise keeps it for the next
     * SplashActivity.
     */
    override fun setDeepLinkCallback(block: () -> Unit) {
        if (deepLinkReceived) {
            block()
        } else {
            deepLinkCallback = block
        }
    }

    override fun setSplashCallback(block: () -> Unit) {
        if (splashFinished) {
            block()
        } else {
            splashCallback = block
        }
    }

    class FragmentHost(
        private val activity: AppCompatActivity,
        private val screenFactory: FragmentFactory
    ) {
        /**
         * replace removes whatever fragment the container holds, and commit runs the transaction
         * later rather than immediately.
         */
        fun showScreen(screen: Screen) {
            activity.supportFragmentManager.beginTransaction()
                .replace(ViewResourceIds.fragmentContainer, screenFactory.createFragment(screen))
                .commit()
        }
    }

    interface FragmentFactory {
        fun createFragment(screen: Screen): Fragment
    }
}
