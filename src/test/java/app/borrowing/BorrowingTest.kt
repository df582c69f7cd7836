package app.borrowing

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.pelbevex.CreditMonitorStart
import app.pelbevex.PelbeVexHomeFragment2
import com.dalmefen.phoenix.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home2.HubFragment
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.startSignedIn
import app.pelbevex.clickable
import app.pelbevex.tree
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.node
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * Backend path of the alerts read. The totals test seeds it only after the error text shows, so
 * the first read finds nothing there and the retry is what reads the seeded answer.
 */
private const val ALERTS = "/gb/msm/mobile-app/credit-alert/v1/alerts"

/** From the credit monitor's overview, the active borrowing card opens the borrowing screen. */
abstract class BorrowingStart : CreditMonitorStart() {
    init {
        // Set in the constructor, before openBorrowing starts the app, so the windows the app
        // creates count as visible to Robolectric.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    protected fun openBorrowing(settings: String = """{"ff_creditScoreEnabled": true}"""): View {
        // Seeds the credit profile. The cards' 1200 plus the loans' 3000 make the £4,200 total,
        // and the 150000 mortgage is added only when the switch is on, giving £154,200.
        backend.seed(
            """{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": []},
                 "report": {"summary": {"assets": [
                   {"id": "CREDIT_CARDS", "title": "Credit cards", "elements": [{"type": "ACCOUNT_TOTAL", "value": 1200, "end": 5000},
                     {"title": "Acme Card", "value": 1200, "end": 5000, "updatedDate": "2026-11-01"}]},
                   {"id": "LOANS", "title": "Loans", "elements": [{"type": "ACCOUNT_TOTAL", "value": 3000, "start": 10000},
                     {"title": "Car loan", "value": 3000, "start": 10000, "updatedDate": "2026-11-01"}]},
                   {"id": "MORTGAGES", "title": "Mortgages", "elements": [{"type": "ACCOUNT_TOTAL", "value": 150000, "start": 200000},
                     {"title": "Home", "value": 150000, "start": 200000, "updatedDate": "2026-11-01"}]}]}}}}"""
        )
        System.setProperty(RemoteConfigStandIn.SETTING, settings)
        startSignedIn("ann@example.com")
        // hub is inherited and reassigned here; the lookups below and the subclasses' tests search
        // its fragment tree.
        hub = waitFor { nextHostResumed().screen() as? HubFragment }
        val tabs = hub.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Selecting the item at the hub's credit report tab index shows that tab's home fragment,
        // which is the one searched for next.
        tabs.selectedItemId = tabs.menu.getItem(HubFragment.CREDIT_REPORT_TAB).itemId
        // Only a resumed PelbeVexHomeFragment2 counts, so an instance that is not yet shown isn't
        // taken.
        val home = waitFor { hub.tree().firstOrNull { it is PelbeVexHomeFragment2 && it.isResumed }?.view }
        waitFor { home.tagged("activeBorrowingCard") }.tap()
        // The innermost view holding it: the hub's own view also holds the home tab's product tiles.
        return waitFor { hub.tree().mapNotNull { f -> f.view?.takeIf { it.tagged("borrowingHeader") != null } }.lastOrNull() }
    }
}

/**
 * My total borrowing: cards and loans make the total; the include-mortgages switch adds the mortgage.
 * The mistake: the alerts' read fails, the section says so, and its retry reads them again.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class BorrowingTotalTest : BorrowingStart() {
    @Test
    fun theTotalTakesMortgagesWhenSwitchedAndAFailedAlertsReadRetries() {
        val screen = openBorrowing()
        // Cards 1200 plus loans 3000, with mortgages left out.
        waitFor { screen.withText("£4,200") }
        // The include-mortgages switch is found by its semantics rather than by text: a node that
        // has a ToggleableState.
        waitFor { screen.node { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }.tap()
        // The 4,200 total plus the 150,000 mortgage balance.
        waitFor { screen.withText("£154,200") }

        // The alerts path is still unseeded here, so the section's first read ends in this error.
        waitFor { screen.withText("We couldn't load your alerts.") }
        // An empty alerts list with a count of 0 gives the empty-state text once the retry reads
        // it.
        backend.seed("""{"$ALERTS": {"recentAlertsCount": 0, "creditAlerts": []}}""")
        waitFor { screen.withText("Try again") }.clickable().tap()
        waitFor { screen.withText("No alerts") }
    }
}

/** Borrowing products on: a product's card opens its details with that product selected. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class BorrowingProductsTest : BorrowingStart() {
    @Test
    fun aProductCardOpensItsDetails() {
        // Same setup as the default, with the borrowing products flag also on.
        val screen = openBorrowing("""{"ff_creditScoreEnabled": true, "ff_borrowingProducts": true}""")
        // The loans card is tapped, and the details chip's tag shows that the details screen
        // opened.
        waitFor { screen.tagged("borrowingCardLoans") }.clickable().tap()
        waitFor { screen.tagged("products_details_chip") }
    }
}
