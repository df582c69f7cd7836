/*
 * Checks that once a user signs in, AppsFlyer's app user id property becomes the account id the
 * backend returns. The test waits for it, because the start-up checks set it after sign-in.
 */
package app.analytics2

import backend.BackendStandIn
import com.appsflyer.AppsFlyerProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.startSignedIn
import testsupport.waitFor

/** AppsFlyer's customer user id (job: attribution joined to the account): the signed-in account's id. */
@RunWith(StandInRunner::class)
class AppsFlyerCustomerIdTest {
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Cy", "surname": "Ode"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-77"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-1"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun signedInTheAccountIdIsAppsFlyersCustomerUserId() {
        startSignedIn("cy@example.com")
        // The expected value is the accountId of the seeded account path, not the consent id.
        assertEquals("acc-77", waitFor { AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID) })
    }
}
