/*
 * Hosts the full report's nav graph directly in a signed-in PhoenixActivity, with FullReport as
 * the start destination. The backend is seeded with every endpoint path the sign-in and the report
 * read, with terms accepted at the current version. The test waits for the report's title and then
 * for each of its tabs.
 */
package creditreport.navigation

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import pelmetro.fullreport.FullReport
import stubs.StandInRunner
import testsupport.nextHostResumed
import testsupport.startSignedIn
import testsupport.waitFor
import testsupport.withText

/**
 * Signed in, the full report's graph (as the credit monitor's nav host would hold it) opens the report
 * and its detail screens on the seeded credit profile.
 */
@RunWith(StandInRunner::class)
class FullCreditReportGraphTest {
    /**
     * Keys are endpoint paths and values their responses. The single search carries a padded
     * company name and a braced reference.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/phoenix/v6/credit-profile": {"report": {"searchHistory": {"searches": [
             {"company": " Acme Bank ", "searchReference": "{RF-77}", "searchPurpose": "Credit card application",
              "searchDate": "2026-11-02", "searchType": "HARD", "applicationType": "JOINT", "name": "Ann Lee",
              "address": "1 High Street", "dateOfBirth": "1990-01-01"}]}}}}"""
    ).useAsAppBackend()

    /**
     * Closes the backend after each test.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Assigned inside the composition, so it is set only once setContent has composed.
     */
    private lateinit var nav: NavHostController

    private fun openReport(): PhoenixActivity {
        // Signs in, then takes the host that sign-in resumes.
        startSignedIn("ann@example.com")
        val host = nextHostResumed()
        // setContent replaces the host's content with just this NavHost.
        host.setContent {
            nav = rememberNavController()
            NavHost(navController = nav, startDestination = FullReport()) {
                // The empty lambda is the graph's last argument; these tests give it no action.
                addFullCreditReportNavGraph(nav) {}
            }
        }
        return host
    }

    @Test
    fun theReportOpensOnItsTabs() {
        val host = openReport()
        val root = host.window.decorView
        waitFor { root.withText("Full credit report") }
        // Each tab label is waited for in turn, and every one must appear.
        for (tab in listOf("Summary", "Accounts", "Personal records", "Search history", "Public records")) {
            waitFor { root.withText(tab) }
        }
    }
}
