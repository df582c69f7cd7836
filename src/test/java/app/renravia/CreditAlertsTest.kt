/*
 * Opens the credit alerts screen from a deep link and checks three things: grouping by date, the
 * linked alert's sheet, and the retry after a failed load. CreditAlertsStart owns one backend per
 * test instance and builds alert JSON dated relative to today. Its openLink walks from the deep
 * link activity through the splash and two hosts to a third host, which carries the alerts screen.
 * The retry case has a class of its own on the same base. The grouping assertions compare node
 * positions, and the w360dp-h1000dp qualifier gives them a tall screen to lay out on.
 */
package app.renravia

import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText
import java.time.LocalDate

/** See what changed on my credit file: a `creditfilealert` link opens the alerts, grouped by date, on the alert it names. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CreditAlertsTest : CreditAlertsStart() {
    @Test
    fun theLinkedAlertOpensOverTheAlertsGroupedByDate() {
        // Alert 42 is two days old and alert 7 forty days old, so they fall on opposite sides of
        // the past-31-days group.
        backend.seed("""{"$alerts": {"recentAlertsCount": 1, "creditAlerts": [
            ${alert(42, "New account", 2, "Lender", "Bank of Example")},
            ${alert(7, "Address changed", 40, "New address", "1 High Street")}]}}""")
        // The link names alert 42, so its sheet is expected over the list.
        val host = openLink("42")
        assertTrue(host.screen() is RenraViaFragment)
        val list = host.window.decorView
        // Two days ago under "Past 7 days", none in the past 31, forty days ago under "Previous".
        val top = { node: androidx.compose.ui.semantics.SemanticsNode? -> node!!.boundsInRoot.top }
        assertTrue(top(waitFor { list.withText("New account") }) < top(list.tagged("tag_past_31_header")))
        // The text shown for the past-31-days group, into which neither alert falls.
        assertNotNull(list.withText("None"))
        assertTrue(top(list.withText("Address changed")) > top(list.tagged("tag_previous_header")))

        // The linked alert shows in the sheet (a window of its own) with its details.
        val roots = { (Class.forName("android.view.WindowManagerGlobal").run { getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) } as List<*>).map { it as android.view.View } }
        // The first window that shows the linked alert's detail body is taken as the sheet.
        val sheet = waitFor { roots().firstOrNull { it.withText("Bank of Example") != null } }
        assertNotNull(sheet.withText("Lender"))
        assertNotNull(sheet.withText("Check it was you."))
        // One alerts call in all, for both the list and the sheet.
        assertEquals(1, backend.requests().count { it.path == alerts })
    }

    @Test
    fun aLinkNamingNoNumberOpensTheAlertsList() {
        backend.seed("""{"$alerts": {"recentAlertsCount": 1, "creditAlerts": [${alert(42, "New account", 2, "Lender", "Bank of Example")}]}}""")
        // latest is not a number, and the list still opens.
        val host = openLink("latest")
        assertTrue(host.screen() is RenraViaFragment)
        assertNotNull(waitFor { host.window.decorView.withText("New account") })
    }
}

/** A failed alerts call: the service error, whose retry loads them. A run of its own. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CreditAlertsRetryTest : CreditAlertsStart() {
    @Test
    fun aFailedAlertsCallShowsTheServiceErrorAndRetryLoadsThem() {
        // Nothing seeded for the alerts: the backend answers 404.
        val host = openLink("42")
        val screen = host.window.decorView
        // Nothing is seeded at the alerts path, so the first load fails and the service error's
        // tag appears.
        waitFor { screen.tagged("error_service") }
        assertNotNull(screen.withText("Something went wrong"))

        // Seeded only after the failure, so it is the retry that finds data.
        backend.seed("""{"$alerts": {"creditAlerts": [${alert(5, "Search made", 10, "Searcher", "Example Loans")}]}}""")
        screen.tagged("error_button")!!.tap()
        waitFor { screen.withText("Search made") }
        assertNull(screen.tagged("error_service"))
        // The failed call plus the retry.
        assertEquals(2, backend.requests().count { it.path == alerts })
    }
}

/**
 * JUnit makes a new instance per test, so the backend below starts for each test and tearDown
 * stops it; each test seeds its own alerts into it.
 */
abstract class CreditAlertsStart {
    /**
     * Backend path of the alerts list, left unseeded here so that each test decides its answer.
     */
    protected val alerts = "/gb/msm/mobile-app/credit-alert/v1/alerts"
    protected val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-17"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-17"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * reportedOn is today minus daysAgo in ISO form, so the groups come out the same on any run
     * day; every alert gets the same description and one detail row.
     */
    protected fun alert(id: Int, category: String, daysAgo: Long, title: String, body: String) =
        """{"alertId": $id, "imageUrl": "", "alertCategory": "$category", "alertDescription": "Check it was you.",
            "reportedOn": "${LocalDate.now().minusDays(daysAgo)}", "details": [{"title": "$title", "body": "$body"}]}"""

    /** From the launcher, through the splash, start-up checks and hub, to the screen the link names. */
    protected fun openLink(alertId: String): PhoenixActivity {
        // Default remote config and a stored signed-in user are in place before the deep link is
        // handled.
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        // The alert id travels as a query parameter, passed as given whether numeric or not.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=creditfilealert&creditfilealertid=$alertId"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        // DeepLinkActivity starts the splash, whose intent is taken from the shadow and built
        // next.
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        // The start-up checks host.
        nextHost()
        nextHost() // the hub, which opens the waiting link
        // The host that the hub starts for the link, holding the alerts screen.
        return nextHost()
    }
}
