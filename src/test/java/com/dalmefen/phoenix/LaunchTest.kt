/*
 * Checks the cold start. The launcher intent must resolve to SplashActivity alone, and
 * PhoenixApplication must expose AppComponentImpl and ScreenNavigator. The splash must show its
 * animation. The second test serves Remote Config and polls the main looper until the splash
 * finishes. It then builds the PhoenixActivity that the splash started and expects AuthFragment in
 * its container, because no user is signed in.
 */
package com.dalmefen.phoenix

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.ui.binding.AnimationLayoutBinding
import navigation2.ScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import com.dalmefen.phoenix.auth.AuthFragment

/**
 * The launch from the launcher: the application builds its graph, the splash shows, and once
 * Remote Config has activated the splash hands over to the host with the first screen.
 */
@RunWith(StandInRunner::class)
class LaunchTest {

    @Test
    fun launcherStartsTheSplashOverTheApplicationsGraph() {
        val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if no activity, or more than one, answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single()
        assertEquals(SplashActivity::class.java.name, info.activityInfo.name)

        // The application's graph must be the generated component, not some other implementation.
        assertTrue(app.serviceLocator is AppComponentImpl)
        assertTrue(app.navProvider is ScreenNavigator)

        // Targets the resolved class, so the intent matches what the launcher would send.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher.setClassName(app, info.activityInfo.name)).setup().get()
        // Runs the posted work so the content is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Binds the first child of the content frame as the animation layout; bind throws if that
        // view is not the expected layout.
        val animation = AnimationLayoutBinding.bind(splash.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(View.VISIBLE, animation.animationView.visibility)
    }

    @Test
    fun signedOutTheSplashHandsOverToSignInInTheHost() {
        val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
        RemoteConfigStandIn.serve(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Remote Config activates on Firebase's threads: run the main looper until the splash hands over.
        val deadline = System.currentTimeMillis() + 20_000
        // Bounded at 20 seconds with 50 ms sleeps, so about 400 rounds at most; if the splash
        // hasn't finished by then, the assertion below fails.
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(splash.isFinishing)
        // The splash's handover is the last activity it started.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PhoenixActivity::class.java.name, next.component!!.className)

        val host = Robolectric.buildActivity(PhoenixActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With nobody signed in, the first screen in the host's container is AuthFragment.
        assertTrue(host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is AuthFragment)
    }
}
