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

/** The launch from the launcher (job 1): the application builds its graph and the splash shows. */
@RunWith(StandInRunner::class)
class LaunchTest {

    @Test
    fun launcherStartsTheSplashOverTheApplicationsGraph() {
        val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single()
        assertEquals(SplashActivity::class.java.name, info.activityInfo.name)

        assertTrue(app.serviceLocator is AppComponentImpl)
        assertTrue(app.navProvider is ScreenNavigator)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher.setClassName(app, info.activityInfo.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val animation = AnimationLayoutBinding.bind(splash.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(View.VISIBLE, animation.animationView.visibility)
    }
}
