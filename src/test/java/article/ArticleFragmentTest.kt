/*
 * Signs in, then navigates to an ArticleContent that holds a title and an HTML body with one link.
 * It checks the title and the body's plain text, then clicks the link's URLSpan and looks for the
 * intent sent to the installed browser. Pressing close finishes the host.
 */
package article

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.webview.installBrowser
import app.webview.webSeed
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import navigation.ArticleContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/**
 * Job 6: an article (as the credit score history opens a reason for a change) shows its title and
 * body; a link in it opens in the phone's browser, and close leaves the article.
 */
@RunWith(StandInRunner::class)
class ArticleFragmentTest {
    private val backend = BackendStandIn.start(webSeed("Ar")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theArticleShowsItsTextItsLinkOpensInTheBrowserAndCloseLeaves() {
        // A browser under a different package name shows that the link goes to whichever browser
        // is installed.
        installBrowser("org.example.browser")
        startSignedIn("ar@example.com")
        // The body is HTML, and the article renders the link as a URLSpan in its text view.
        app.serviceLocator.networkClient.navigate(ArticleContent("Why your score fell",
            "<p>A new <a href=\"https://www.pricecompare.example/guides/credit-search\">credit search</a> was recorded.</p>"))
        val host = nextHostResumed()
        val article = waitFor { host.screen() as? ArticleFragment }
        val view = article.requireView()
        assertEquals("Why your score fell", view.findViewById<TextView>(R.id.subtitle_view).text.toString())
        val body = view.findViewById<TextView>(R.id.article_content_text)
        // trim removes the blank space that rendering the paragraph adds.
        assertEquals("A new credit search was recorded.", body.text.toString().trim())

        (body.text as Spanned).getSpans(0, body.text.length, URLSpan::class.java).single().onClick(body)
        // Collects every started activity until none are left, because other activities may have
        // started before the browser.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val browser = opened.single { it.`package` == "org.example.browser" }
        assertEquals("https://www.pricecompare.example/guides/credit-search", browser.dataString)
        // The link's intent must carry NEW_TASK.
        assertTrue(browser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        view.findViewById<View>(R.id.article_content_close).performClick()
        // Close finishes the host rather than popping a fragment.
        assertTrue(host.isFinishing)
    }
}
