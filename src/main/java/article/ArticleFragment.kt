/*
 * Displays a title and an HTML body, makes the body's links tappable and closes on request. The
 * create factory assigns both strings through the stringArgument delegates before the fragment is
 * shown. onViewCreated reads them back into the bound views, and onResume reports a route to the
 * tracker each time the fragment resumes.
 */
package article

import android.os.Bundle
import android.view.View
import analytics.HomeRoutes
import androidx.fragment.app.Fragment
import app.resources2.stringArgument
import app.ui2.fromHtml2
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragArticleBinding
import com.dalmefen.phoenix.setLinkClickHandler

internal class ArticleFragment : Fragment(R.layout.frag_article) {
    companion object {
        fun create(
            title: String,
            body: String,
        ) = ArticleFragment().apply {
            this.title = title
            this.body = body
        }
    }

    private val binding by viewBinding(FragArticleBinding::bind)

    /**
     * Both delegates default to an empty string, so a fragment built without create shows blank
     * text.
     */
    private var title by stringArgument("")
    private var body by stringArgument("")

    override fun onResume() {
        super.onResume()
        val tracker = AppComponent.trackerFor(this@ArticleFragment)

        tracker.onUrl(HomeRoutes.cmScoreSummaryInfo)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            subtitleView.text = title
            articleContentText.text = fromHtml2(body)
            // Tapped links go to the payment gateway's open call with the tapped URL.
            articleContentText.setLinkClickHandler { _, url ->
                AppComponent.paymentGateway(this@ArticleFragment).open(url)
            }
            // Closing uses the activity's back handling; nothing happens once the fragment is
            // detached and activity is null.
            articleContentClose.setOneShotClickListener {
                activity?.onBackPressed()
            }
        }
    }
}
