package registration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.waitFor

/**
 * The road into registration: signed in with the credit report on, the app opened by its `pelbevex`
 * link. The start-up checks find no credit file the bureau can show (the seeded credit profile) and
 * the hub opens on its credit report tab, which shows "we couldn't find you"; its retry reads the
 * pre-filled details (GET identify) and opens the registration screen they call for.
 */
internal object RegistrationStart {
    const val IDENTIFY = "/gb/phoenix/v6/credit-profile/identify"
    const val PROFILE = "/gb/example/mobile-app/my-account/v1/profile"

    /**
     * The user's data: the credit profile [creditProfile] (the bureau's "not found" unless given) and
     * the pre-filled details [identify].
     */
    fun backend(
        identify: String,
        more: String = "",
        creditProfile: String = """{"report": {"metadata": {"outcome": "NEGATIVE"}}}""",
    ): BackendStandIn = BackendStandIn.start(
        """{"$PROFILE": {"accountOwner": {"titleId": 0, "firstName": "", "surname": ""}, "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-9"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-9"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Mr"}, {"id": 2, "value": "Mrs"},
               {"id": 3, "value": "Miss"}, {"id": 4, "value": "Ms"}, {"id": 5, "value": "Dr"}, {"id": 6, "value": "Prof"}]},
           "/gb/phoenix/v6/credit-profile": $creditProfile,
           "$IDENTIFY": $identify $more}"""
    ).useAsAppBackend()

    /** From the link to the hub on its credit report tab. */
    fun creditTab(): PhoenixActivity {
        RemoteConfigStandIn.serve(app, mapOf("ff_creditScoreEnabled" to true))
        SignedInUser.enter(app, "ivy@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=pelbevex"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        return nextHost()
    }

    /** From the link to the registration screen that the "not found" retry opens. */
    fun open(): PhoenixActivity {
        val hub = creditTab()
        waitFor { hub.findViewById<View>(R.id.kba_identity_notfound_button) }.findViewById<Button>(R.id.button).performClick()
        return nextHost()
    }
}

/** The view of the last child that [T] is, in this screen's tree (each step is a child fragment). */
internal inline fun <reified T : Fragment> Fragment.step(): View? = tree().lastOrNull { it is T && it.isResumed }?.view

internal fun Fragment.tree(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.tree() }
