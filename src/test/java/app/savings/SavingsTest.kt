package app.savings

import android.view.View
import android.webkit.WebView
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor

/** Hub tab 2 with an activated savings account: the savings platform's page inside the tab, the bottom navigation kept. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SavingsActivatedTest : SavingsStart() {
    @Test
    fun anActivatedAccountShowsItsPageInTheTab() {
        // The status comes as late as over a phone's network, after the screen listens for where to go.
        val page = openSavings("""{"${'$'}status": 200, "${'$'}delayMs": 1500, "${'$'}body": {"message": "ok", "customerStatus": "activated"}}""").page()
        assertTrue(shadowOf(page).lastLoadedUrl, "/savings/hub" in shadowOf(page).lastLoadedUrl)
        assertEquals(View.VISIBLE, tabs.visibility)
    }
}

/** A savings account not yet activated: its page full screen, the bottom navigation hidden. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SavingsPendingTest : SavingsStart() {
    @Test
    fun aPendingAccountShowsItsPageFullScreen() {
        val page = openSavings("""{"${'$'}status": 200, "${'$'}delayMs": 1500, "${'$'}body": {"message": "ok", "customerStatus": "PENDING"}}""").page()
        assertTrue(shadowOf(page).lastLoadedUrl, "/savings/platform" in shadowOf(page).lastLoadedUrl)
        waitFor { tabs.takeIf { it.visibility == View.GONE } }
    }
}

/** A failed status read shows the service error; its retry reads again and goes on to the page. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SavingsErrorTest : SavingsStart() {
    @Test
    fun aFailedReadShowsTheErrorAndRetryReadsAgain() {
        val tab = openSavings("""{"${'$'}status": 500}""")
        val retry = waitFor { tab.tagged("error_button") }
        backend.store.putJson(status, """{"message": "ok", "customerStatus": "ACTIVATED"}""")
        retry.tap()
        tab.page()
        assertEquals(2, backend.requests().count { it.path == status })
    }
}

abstract class SavingsStart {
    protected val status = "/gb/msm/mobile-app/savings/v1/customer/status"
    protected val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Sam", "surname": "Rowe"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-52"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "consent-52"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()
    protected lateinit var tabs: BottomNavigationView

    init {
        // A shown window, as on a phone: the savings nav host lays out the page it navigates to.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun tearDown() {
        backend.close()
        System.clearProperty(RemoteConfigStandIn.SETTING)
    }

    /** Signed in with savings on and [statusReply] as the savings status, through the start-up checks to the hub; its savings tab. */
    protected fun openSavings(statusReply: String): View {
        backend.store.putJson(status, statusReply)
        System.setProperty(RemoteConfigStandIn.SETTING,
            """{"ff_savings": true, "urlPath_savings": "/savings/hub", "urlPath_savingsPlatform": "/savings/platform"}""")
        startSignedIn("sam@example.com")
        val host = nextHostResumed()
        val hub = waitFor { host.screen() as? HubFragment }
        tabs = hub.requireView().findViewById(R.id.bottom_navigation)
        assertTrue(tabs.menu.getItem(HubFragment.SAVINGS_TAB).isVisible)
        tabs.selectedItemId = tabs.menu.getItem(HubFragment.SAVINGS_TAB).itemId
        return waitFor { hub.childFragmentManager.fragments.firstOrNull { it is SavingsFragment && it.isResumed }?.view }
    }

    protected fun View.page(): WebView = waitFor { findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
}
