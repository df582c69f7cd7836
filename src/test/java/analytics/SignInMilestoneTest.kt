/*
 * Signs in through the sign-in screen, past the passcode, the texted code and the cookie prompt,
 * to the hub. It then checks that exactly one milestone event, the app user login, was logged. It
 * builds on MfaTest, whose sign-in helper and record of sent texts supply the code. It also seeds
 * the profile, terms and rewards answers that the start-up checks read.
 */
package analytics

import android.view.View
import app.creditreport2.CreditReportLookupFragment
import com.dalmefen.phoenix.R
import cookieconsent.CookieConsentAlertDialog
import elleza.MfaTest
import home2.HubFragment
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import stubs.firebase.ShadowFirebaseAnalytics
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.type
import testsupport.waitFor

/** Milestones (job): a user signed in from the sign-in screen reaches the hub, which sends the sign-in's milestone. */
@RunWith(StandInRunner::class)
class SignInMilestoneTest : MfaTest() {
    @Test
    fun anAppUserSignedInReachesTheHubAndItsLoginMilestoneIsSent() {
        backend.seed("""{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Cal", "surname": "Fey"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-8"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}""")
        // Sign-in, passcode, the texted code (MfaTest's seed: an onboarded app user), the cookies accepted.
        val mfa = signInAndSetPasscode(mapOf("phone_number" to "+447700900321", "phone_number_verified" to "true"))
        // The code typed is the one the sign-in sent by text, read from the sent text's "code"
        // field.
        waitFor { mfa.window.decorView.tagged("otp_entry_field_tag") }.type(sentText()["code"]!!.jsonPrimitive.content)
        // After the code, the user lands on the credit report lookup. The hub follows only once
        // the cookie prompt's primary button is pressed.
        val lookup = nextHost().screen() as CreditReportLookupFragment
        waitFor { lookup.childFragmentManager.findFragmentByTag("cookieconsentDialog") as? CookieConsentAlertDialog }
            .requireDialog().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
        assertTrue(nextHost().screen() is HubFragment)

        // Only events whose elementType is milestone are kept. The list check then fails on a
        // missing, extra or repeated milestone.
        val milestones = ShadowFirebaseAnalytics.getEvents().map { it.value }.filter { it.getString("elementType") == "milestone" }
        assertEquals(listOf("appUserLogin"), milestones.map { it.getString("elementName") })
    }
}
