/*
 * Drives the settings screens end to end under Robolectric. Each test class extends SettingsStart,
 * which seeds the backend with a signed-in account, marks windows visible and opens settings from
 * the hub's settings button. The tests then find and tap Compose semantics nodes by text, content
 * description or test tag. Remote config values go to openSettings, which stores them as a JSON
 * system property that tearDown clears along with closing the backend. Assertions read the URL a
 * WebView loaded, the latest dialog, the backend's stored JSON, or the config service's listener
 * list.
 */
package settings

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.resources2.AppComponent
import app.resources2.ResourceIds2
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.node
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.waitFor
import testsupport.withText

/** Settings home from the hub's settings button; Help; its FAQ page inside settings. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SettingsHelpTest : SettingsStart() {
    @Test
    fun helpShowsTheContactDetailsAndOpensTheMyAccountPageInsideSettings() {
        val settings = openSettings()
        // Each top-level section must show on the settings home before Help is tapped; find waits
        // for each in turn and fails after its timeout.
        listOf("Sign-in and account management", "Contact preferences", "Privacy settings", "About").forEach { settings.find(it) }
        settings.tap("Help")
        settings.find("Contact us")
        settings.find(app.getString(R.string.helpAddress))
        settings.tap("Credit FAQs")
        // The WebView can exist before anything is loaded, so takeIf keeps waiting until
        // lastLoadedUrl is set.
        val page = waitFor { settings.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Only the path is checked, not the host; the URL is the assertion message, so a failure
        // prints what was loaded.
        assertTrue(shadowOf(page).lastLoadedUrl, "/my-account" in shadowOf(page).lastLoadedUrl)
    }
}

/** About: the FCA disclosure, and back in the about graph, the licences. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class], qualifiers = "w360dp-h800dp")
class SettingsAboutTest : SettingsStart() {
    @Test
    fun aboutShowsTheFcaDisclosureAndTheLicences() {
        val settings = openSettings()
        settings.tap("About")
        settings.tap("FCA disclosure")
        settings.find(app.getString(R.string.fcaDisclosureText))
        // Waits until the about page's title is gone, so the tagged back button found next is the
        // one shown with the disclosure.
        waitFor { Unit.takeIf { settings.window.decorView.withText(app.getString(R.string.about_us_title)) == null } }
        waitFor { settings.window.decorView.tagged("back_button") }.click()
        settings.tap("Licences")
        // An entry expected in the licences list, found only once the licences destination is laid
        // out.
        settings.find("Klaxon")
    }
}

/** About: the privacy policy opens its page. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class], qualifiers = "w360dp-h800dp")
class SettingsPrivacyPolicyTest : SettingsStart() {
    @Test
    fun thePrivacyPolicyOpensItsPage() {
        val settings = openSettings()
        settings.tap("About")
        // Tapped by the string resource rather than literal text, so the test follows whatever
        // text the resource holds.
        settings.tap(app.getString(ResourceIds2.about_us_privacy_policy))
        val page = waitFor { settings.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertTrue(shadowOf(page).lastLoadedUrl, "/privacy-policy" in shadowOf(page).lastLoadedUrl)
    }
}

/** Sign-in details: delete account asks with remote config's text, then opens the delete page unauthenticated. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SignInDetailsTest : SettingsStart() {
    @Test
    fun deleteAccountConfirmedOpensTheDeletePage() {
        // Two remote config values are given, the dialog's instruction and the delete page URL;
        // openSettings stores them before the app starts so the screen reads them.
        val settings = openSettings(
            "string_deleteAccountInstruction" to "Deleting removes your saved quotes.",
            "url_msmDeleteAccount" to "https://www.pricecompare.example/delete-account"
        )
        settings.tap("Sign-in and account management")
        settings.find("Email")
        settings.tap("Delete account")
        // The latest dialog is accepted only once it shows the configured instruction, which shows
        // the text came from remote config.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.withText("Deleting removes your saved quotes.") != null } }
        dialog.withText("Delete")!!.click()
        val page = waitFor { settings.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Exact equality shows the configured URL is loaded with nothing added or changed.
        assertEquals("https://www.pricecompare.example/delete-account", shadowOf(page).lastLoadedUrl)
    }
}

/** Leaving sign-in details clears its view model, and the app-wide config service lets it go. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SignInDetailsLeftTest : SettingsStart() {
    @Test
    fun leavingTheScreenRemovesItsConfigListener() {
        val settings = openSettings()
        // The config service is taken from the app's Hilt component, the same instance the
        // screen's view model registers with.
        val service = (app.generatedComponent() as AppComponent).configAppService
        // The private field is read by reflection and the list object is kept; later size reads
        // rely on the service changing that list in place rather than replacing it.
        val listeners = service.javaClass.getDeclaredField("featureConfigListeners").apply { isAccessible = true }.get(service) as List<*>
        val before = listeners.size
        settings.tap("Sign-in and account management")
        settings.find("Email")
        // Opening sign-in details adds exactly one listener.
        assertEquals(before + 1, listeners.size)
        settings.onBackPressedDispatcher.onBackPressed()
        // The back press is handled through the main looper, so the test waits until the count
        // drops back to its earlier value.
        waitFor { listeners.size.takeIf { it == before } }
    }
}

/** Sign-in details: a delete page url whose query holds a plus sign and an escaped character opens unchanged. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SignInDetailsEscapedUrlTest : SettingsStart() {
    @Test
    fun theDeletePageUrlKeepsItsPlusSignAndEscapes() {
        // A "+" and an escaped "%2F" in the query: decoding would turn them into a space and "/",
        // and re-encoding would change them too, and the equality below catches either.
        val url = "https://www.pricecompare.example/delete-account?ref=a+b&next=%2Fhome"
        val settings = openSettings(
            "string_deleteAccountInstruction" to "Deleting removes your saved quotes.",
            "url_msmDeleteAccount" to url
        )
        settings.tap("Sign-in and account management")
        settings.find("Email")
        settings.tap("Delete account")
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.withText("Deleting removes your saved quotes.") != null } }
        dialog.withText("Delete")!!.click()
        val page = waitFor { settings.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }
}

/**
 * Contact preferences: the stored choices show; a switch tapped stores its part and keeps
 * the other; a refused change shows the service error.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ContactPreferencesTest : SettingsStart() {
    /**
     * The backend store key for the preferences; the same path with "POST " in front sets the
     * answer to a save.
     */
    private val prefs = "/gb/example/mobile-app/my-account/v1/communication-preferences"

    @Test
    fun aSwitchTappedStoresItsPartAndARefusedChangeShowsTheError() {
        // Seeded: email marketing on, push marketing off.
        backend.store.putJson(prefs, """{"emailPreferences": {"marketing": true}, "pushPreferences": {"marketing": false}}""")
        val settings = openSettings()
        settings.tap("Contact preferences")
        val email = "contact_preferences_marketing_email"
        val push = "contact_preferences_push_notifications"
        // The stored choices load after the screen shows, so the test waits for the email switch
        // to read On.
        waitFor { settings.switch(email).takeIf { it == ToggleableState.On } }
        assertEquals(ToggleableState.Off, settings.switch(push))

        waitFor { settings.window.decorView.tagged(email) }.click()
        // Compared as compact JSON text: the tapped email part turns false while push keeps its
        // false.
        val stored = """{"emailPreferences":{"marketing":false},"pushPreferences":{"marketing":false}}"""
        waitFor { backend.store.get(prefs).toString().takeIf { it == stored } }
        assertEquals(ToggleableState.Off, settings.switch(email))

        // The switch moves at once; the refused change shows the service error and nothing is stored.
        backend.store.putJson("POST $prefs", """{"${'$'}status": 500}""")
        // The save is set to fail with a 500 before the push switch is tapped.
        waitFor { settings.window.decorView.tagged(push) }.click()
        settings.find(app.getString(R.string.serviceErrorMessage))
        // The refused change leaves push marketing false in the store.
        assertEquals(false.toString(), ((backend.store.get(prefs) as JsonObject)["pushPreferences"] as JsonObject)["marketing"].toString())
    }

    /**
     * Null when no node has the tag or the node has no toggle state.
     */
    private fun PhoenixActivity.switch(tag: String) =
        window.decorView.tagged(tag)?.config?.getOrNull(SemanticsProperties.ToggleableState)
}

/**
 * Signed in, through the start-up checks to the hub, whose home tab's settings button opens the
 * settings screen. The window is shown, as on a phone, so the settings nav host lays out the
 * destinations it navigates to.
 */
abstract class SettingsStart {
    /**
     * Seeds the profile, account, accepted terms and rewards status so the start-up checks reach
     * the hub; each test instance starts its own backend.
     */
    protected val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Fay", "surname": "Moss"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-31"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 2, "versionOfTermsAccepted": 2, "consentId": "consent-31"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    init {
        // Set in init so it is already in place before any activity of the test is built.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun tearDown() {
        backend.close()
        // System properties outlive the test instance, so clearing this stops one test's remote
        // config from reaching the next.
        System.clearProperty(RemoteConfigStandIn.SETTING)
    }

    protected fun openSettings(vararg remoteConfig: Pair<String, Any>): PhoenixActivity {
        // The property is only set when values are given; with none, the app gets whatever remote
        // config serves when the property is absent.
        if (remoteConfig.isNotEmpty()) {
            System.setProperty(RemoteConfigStandIn.SETTING, org.json.JSONObject(remoteConfig.toMap()).toString())
        }
        startSignedIn("fay@example.com")
        // The hub is resumed and shown but not set up, because its loaders may never settle.
        val hub = nextHostResumed()
        val button = waitFor {
            // The settings button is matched by content description, as a substring check over the
            // node's list of descriptions.
            hub.window.decorView.node { app.getString(R.string.settings_content_description) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        button.click()
        // Fails unless the new host's container holds SettingsFragment, so the later taps act on
        // settings.
        return nextHost().also { assertTrue(it.screen() is SettingsFragment) }
    }

    private fun PhoenixActivity.screen() = supportFragmentManager.findFragmentById(core.R.id.fragment_container)

    /** The node that shows [text] or, as the settings lists' items do, describes itself by it. */
    protected fun PhoenixActivity.find(text: String) = waitFor {
        // Tries shown text first, then falls back to content description for list items that
        // describe themselves; waitFor throws after its timeout if neither appears.
        window.decorView.withText(text) ?: window.decorView.node { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    /** Taps the clickable node that holds [text]. */
    protected fun PhoenixActivity.tap(text: String) = find(text).click()

    protected fun SemanticsNode.click() {
        // The node holding the text is often not clickable itself, so the walk climbs parents to
        // the first one with an OnClick action; it throws if no ancestor has one.
        generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
