package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.storage.DpopStoreFactory
import app.storage.StorageModule
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import elleza.DpopProofGenerator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.waitFor
import java.security.Signature
import java.util.Base64

/**
 * DPoP-bound web sign-in (job 4): in a web page opened signed in, the site's hand-over to the
 * Bondsmith sign-in is loaded again with a proof signed by the device's key from the DPoP store.
 */
@RunWith(StandInRunner::class)
class DpopWebSignInTest {
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Ed", "surname": "Lowe"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-4"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-4"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    private fun next() = waitFor { shadowOf(app).nextStartedActivity }

    @Test
    fun theBondsmithHandOverCarriesAProofSignedByTheDeviceKey() {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ed@example.com")
        val target = "https://www.pricecompare.example/savings/hub"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=web&auth=true&url=" + Uri.encode(target)))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, next()).setup()
        nextHost()
        Robolectric.buildActivity(PhoenixActivity::class.java, next()).create().start().resume()
        // Resumed, not drawn: the page's loader spins without end.
        val page = Robolectric.buildActivity(PhoenixActivity::class.java, next()).create().start().resume().get()
        val web = waitFor { page.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }

        // The site hands over to the Bondsmith sign-in: the page loads it again, with the proof.
        val handOver = "https://www.pricecompare.example/saml/bondsmith/sso?RelayState=r1"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, handOver))
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("r1", loaded.getQueryParameter("RelayState"))
        val (header, payload, signature) = loaded.getQueryParameter("dpop")!!.split('.')
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(payload)))
        assertEquals("GET", claims.getString("htm"))
        assertEquals("https://www.pricecompare.example/saml/bondsmith/sso", claims.getString("htu"))
        val key = DpopProofGenerator(DpopStoreFactory().createDpopStore(StorageModule().createSharedPreferencesProvider(app)))
        val jwk = JSONObject(String(Base64.getUrlDecoder().decode(header))).getJSONObject("jwk")
        assertEquals(key.getPublicJwk().x, jwk.getString("x"))
        val verifier = Signature.getInstance("SHA256withECDSAinP1363Format", "SunEC")
        verifier.initVerify(key.getOrCreateKeyPair().public)
        verifier.update("$header.$payload".toByteArray())
        assertTrue(verifier.verify(Base64.getUrlDecoder().decode(signature)))
    }
}
