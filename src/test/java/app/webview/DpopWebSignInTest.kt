/*
 * Opens a signed-in web page from a deep link and then hands the WebView client a sign-in
 * hand-over URL. The client reloads that URL with a dpop query parameter. The test splits that
 * parameter into the three parts of a JWT and checks the method and URL claims. It rebuilds the
 * generator from the app's own preferences to confirm that the header's jwk and the signature
 * match the stored key pair.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import app.storage.DpopStoreFactory
import app.storage.StorageModule
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import elleza.DpopProofGenerator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.waitFor
import java.security.Signature
import java.util.Base64

/**
 * DPoP-bound web sign-in: in a web page opened signed in, the site's hand-over to the
 * Bondsmith sign-in is loaded again with a proof signed by the device's key from the DPoP store.
 */
@RunWith(StandInRunner::class)
class DpopWebSignInTest {
    /**
     * The seed name "Ed" gives the account id acc-Ed and the consent id c-Ed.
     */
    private val backend = BackendStandIn.start(webSeed("Ed")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theBondsmithHandOverCarriesAProofSignedByTheDeviceKey() {
        RemoteConfigStandIn.serve(app)
        val target = "https://www.pricecompare.example/savings/hub"
        // The target is encoded so that its own query characters stay inside the url parameter.
        val page = openLinkSignedIn("ed@example.com", "deeplink=web&auth=true&url=" + Uri.encode(target))
        // Waits until the page has loaded something, so the WebView client is in place.
        val web = waitFor { page.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl != null } }

        // The site hands over to the Bondsmith sign-in: the page loads it again, with the proof.
        val handOver = "https://www.pricecompare.example/saml/bondsmith/sso?RelayState=r1"
        // true means the client takes over the navigation and loads the URL itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, handOver))
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("r1", loaded.getQueryParameter("RelayState"))
        // Destructuring throws if the proof has fewer than three dot-separated parts.
        val (header, payload, signature) = loaded.getQueryParameter("dpop")!!.split('.')
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(payload)))
        assertEquals("GET", claims.getString("htm"))
        // htu has no query: RelayState stays out of the signed URL.
        assertEquals("https://www.pricecompare.example/saml/bondsmith/sso", claims.getString("htu"))
        // This is built over the same preferences the app uses, so it reaches the same stored key
        // pair.
        val key = DpopProofGenerator(DpopStoreFactory().createDpopStore(StorageModule().createSharedPreferencesProvider(app)))
        val jwk = JSONObject(String(Base64.getUrlDecoder().decode(header))).getJSONObject("jwk")
        assertEquals(key.getPublicJwk().x, jwk.getString("x"))
        // The P1363 format takes the raw r-then-s signature that JWS uses for ES256, where the
        // default format is DER.
        val verifier = Signature.getInstance("SHA256withECDSAinP1363Format", "SunEC")
        verifier.initVerify(key.getOrCreateKeyPair().public)
        verifier.update("$header.$payload".toByteArray())
        assertTrue(verifier.verify(Base64.getUrlDecoder().decode(signature)))
    }
}
