package addressedit

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.pelbevex.clickable
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import home2.HubFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * The road to the personal details: signed in with the credit report on, the app opened by the link to
 * the report (`creditreporttab=searchhistory`), the report's "Personal info" tab tapped. The seeded
 * report names Ann Lee at 7 Elm Road and has no electoral roll record.
 */
internal object PersonalInfoStart {
    const val UPDATE = "/gb/shop/mobile-app/credit/users/update"

    fun backend(more: String = ""): BackendStandIn = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Mr"}, {"id": 2, "value": "Ms"}, {"id": 3, "value": "Dr"}]},
           "/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}}, "report": {"personal": {
             "personalInformation": {"name": "Ann Lee", "dateOfBirth": "1990-04-01", "currentAddress": "7 Elm Road, Testville, ZZ1 1ZZ"}}}} $more}"""
    ).useAsAppBackend()

    /** From the link to the report's Personal info tab: its view once the report's rows are shown. */
    fun open(): View {
        RemoteConfigStandIn.serve(app, mapOf("ff_creditScoreEnabled" to true))
        SignedInUser.enter(app, "ann@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=pelbevex&creditreporttab=searchhistory"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        val host = nextHostResumed()
        val hub = waitFor { host.screen() as? HubFragment }
        waitFor { host.window.decorView.withText(app.getString(R.string.personalInfoTab)) }.clickable().tap()
        return waitFor { hub.tree().firstOrNull { it is PersonalInfoFragment && it.isResumed }?.view?.takeIf { it.text("Ann Lee") != null } }
    }
}

internal fun Fragment.tree(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.tree() }

/** The shown text view under this view whose text is [text]. */
internal fun View.text(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(text) }
    else -> null
}
