/*
 * Tests the blob download bridge on the signed-in statements page. openStatements serves remote
 * config, opens the page through a deep link and returns the host, its web view and the registered
 * BlobDownloaderInterface. Before each save, an output stream is registered with the content
 * resolver shadow for the Downloads row the insert is expected to return, so the written bytes can
 * be read back. insertStatements records each insert with its values. The first test calls the
 * bridge directly; the second starts at the web view's download listener and passes on the
 * arguments its generated script would give.
 */
package com.dalmefen.phoenix.webbrowser.download

import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import downloads.BlobDownloaderInterface
import java.io.ByteArrayOutputStream
import org.junit.After
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.waitFor

/** Job 2: a document the page builds as a blob is saved to Downloads; a file of a type the app doesn't save is refused. */
@RunWith(StandInRunner::class)
class DocumentDownloadTest {
    /**
     * One backend per test instance, closed after each test.
     */
    private val backend = BackendStandIn.start(webSeed("Do")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Walks the view tree depth-first for a TextView whose whole text equals the given text. This
     * finds messages that are not inside the latest dialog.
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    /** The statements page, signed in, with its web view and the page's download bridge. */
    private fun openStatements(email: String): Triple<PhoenixActivity, WebView, BlobDownloaderInterface> {
        RemoteConfigStandIn.serve(app)
        val host = openLinkSignedIn(email, "deeplink=web&url=" + Uri.encode("https://www.pricecompare.example/account/statements"))
        val web = waitFor { host.findViewById<WebView>(R.id.webview) }
        return Triple(host, web, shadowOf(web).getJavascriptInterface("BlobDownloaderInterface") as BlobDownloaderInterface)
    }

    @Test
    fun aStatementIsSavedToDownloadsAndAnUnknownTypeIsRefused() {
        val (host, web, bridge) = openStatements("do@example.com")

        // The phone's Downloads collection takes the file the app writes there.
        val file = ByteArrayOutputStream()
        shadowOf(host.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), file)
        // The expected file contents; the same string is compared with the bytes written at the
        // end.
        val statement = "date,amount\n2026-12-01,12.50\n"
        // NO_WRAP keeps the base64 on one line, so the data URL has no line breaks.
        val csv = Base64.encodeToString(statement.toByteArray(), Base64.NO_WRAP)
        // Arguments are the data URL, the MIME type and the content disposition; the saved file's
        // name comes from the disposition's filename.
        bridge.download("data:text/csv;base64,$csv", "text/csv", "attachment; filename=\"statement.csv\"")
        // A dialog with the download alert message confirms the save; takeIf skips a dialog that
        // is no longer showing.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.downloadAlertMessage), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // single asserts exactly one insert so far, into the Downloads collection.
        val saved = shadowOf(host.contentResolver).insertStatements.single()
        assertEquals("statement.csv", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(statement, file.toString())
        // button1 is the dialog's positive button; it is closed before the refused download.
        dialog.findViewById<View>(android.R.id.button1).performClick()

        // A zip with no disposition must be refused.
        bridge.download("data:application/zip;base64,UEsDBA==", "application/zip", null)
        // The failure message appears in the window, and the insert count stays at 1, so nothing
        // was written for the zip.
        waitFor { host.window.decorView.shows(app.getString(R.string.downloadFailedMessage)).takeIf { it } }
        assertEquals(1, shadowOf(host.contentResolver).insertStatements.size)
    }

    @Test
    fun aPdfAndACsvThePageOffersAsBlobsAreSavedWithTheirTypes() {
        // A different account from the first test, so each test signs in its own user.
        val (host, web, bridge) = openStatements("db@example.com")
        // A PDF without a file name, then a CSV with one, as the web view's download listener gets them.
        listOf(Triple("application/pdf", "", Regex("download_\\d+\\.pdf")), Triple("text/csv", "attachment; filename=\"statement-dec.csv\"", Regex("statement-dec\\.csv")))
            .forEachIndexed { i, (type, disposition, name) ->
                shadowOf(host.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/${i + 1}"), ByteArrayOutputStream())
                // Arguments are the blob URL, an empty user agent, the disposition, the MIME type
                // and a length of 4. Each pass uses its own blob URL and expects its file at row i
                // + 1.
                shadowOf(web).downloadListener.onDownloadStart("blob:https://www.pricecompare.example/$i", "", disposition, type, 4)
                // The page runs the script, which hands the blob and its two literals, as JavaScript reads them, to the bridge.
                val args = JSONTokener(shadowOf(web).lastEvaluatedJavascript.substringAfter("download(reader.result, "))
                val mime = args.nextValue() as String
                // Skips the comma between the two literals.
                args.nextClean()
                // The second literal is the disposition as the script passes it: empty for the
                // PDF, the filename header for the CSV.
                bridge.download("data:$type;base64,JVBERg==", mime, args.nextValue() as String)
                // Closing each confirmation lets the next pass wait for a fresh dialog.
                waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(android.R.id.button1).performClick()
                // Waits until the i-th insert is recorded; getOrNull returns null until then.
                val saved = waitFor { shadowOf(host.contentResolver).insertStatements.getOrNull(i) }.contentValues
                val savedName = saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
                // An empty disposition must yield a generated name matching download_<digits>.pdf.
                // On failure the message shows the saved name.
                assertTrue(savedName, name.matches(savedName))
                assertEquals(type, saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            }
    }
}
