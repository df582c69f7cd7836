/*
 * Checks that the test build resolves the app's resources: a plain AppCompatActivity inflates
 * activity_phoenix and finds a FragmentContainerView at fragment_container.
 */
package com.dalmefen.phoenix

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner

@RunWith(StandInRunner::class)
class ResourceLinkTest {
    @Test
    fun appCompatActivityInflatesTheAppsLayout() {
        // A plain AppCompatActivity keeps PhoenixActivity's own start-up out of this check.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_phoenix)
        assertTrue(activity.findViewById<android.view.View>(R.id.fragment_container) is FragmentContainerView)
    }
}
