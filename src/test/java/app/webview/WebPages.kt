package app.webview

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.waitFor

/** The seed the start-up checks and the hub read, for a user called [name]. */
fun webSeed(name: String) =
    """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "$name", "surname": "Webb"},
         "persons": [], "vehicles": [], "properties": []},
       "/gb/phoenix/v5/account": {"accountId": "acc-$name"},
       "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-$name"},
       "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""

/**
 * A deep link ([query] after `?`) opened signed in as [email]: the splash, the start-up checks, the
 * hub that takes the link, then the host of the screen it opens, resumed but not made visible: the
 * web page's loader never settles, and drawing it would follow its frames forever. [beforePage]
 * runs once the hub has taken the link, before the screen it opens starts.
 */
fun openLinkSignedIn(email: String, query: String, beforePage: () -> Unit = {}): PhoenixActivity {
    SignedInUser.enter(app, email)
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?$query")).setClassName(app, DeepLinkActivity::class.java.name)
    Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
    Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
    nextHost() // the start-up checks
    nextHostResumed() // the hub, which takes the link
    beforePage()
    return pageHost()
}

/** The host the program started last, resumed (not drawn: the web page's loader never settles). */
fun pageHost(): PhoenixActivity =
    Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).create().start().resume().get()

/** A browser on the phone that opens web links and offers Custom Tabs (whose warm-up service doesn't bind here). */
fun installBrowser(pkg: String = "com.android.chrome") {
    val pm = shadowOf(app.packageManager)
    val activity = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(activity)
    pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
    })
    val service = ComponentName(pkg, "$pkg.CustomTabsService")
    pm.addServiceIfNotPresent(service)
    pm.addIntentFilterForService(service, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    shadowOf(app).declareComponentUnbindable(service)
}
