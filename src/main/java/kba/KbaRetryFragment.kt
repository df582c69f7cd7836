/*
 * Shows a screen for answering the KBA questions again, and on continue opens the questions screen
 * with the list it was created with.
 */
package kba

import analytics.OnboardingKeys
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.listArgument
import app.ui.binding.FragKbaRetryBinding
import app.ui2.bind
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import navigation.KbaQuestions

/**
 * Fragment shown when the KBA questions have to be answered again.
 */
class KbaRetryFragment : Fragment(ResourceIds.frag_kba_retry) {

    private val binding: FragKbaRetryBinding by bind(FragKbaRetryBinding::bind)

    /**
     * Stored through listArgument and empty by default; only newInstance fills it.
     */
    private var questions: List<KbaQuestion> by listArgument(emptyList())

    companion object KbaRetryFactory {

        fun newInstance(kbaQuestions: List<KbaQuestion>): Fragment = KbaRetryFragment().apply {
            questions = kbaQuestions
        }
    }

    override fun onResume() {

        super.onResume()

        // Registers the retry key with customer support on every resume.
        AppComponent.customerSupport(this)
            .onUrl(OnboardingKeys.KbaKeys.instance.getRetry())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view passed to the handler is not used.
        binding.kbaRetryContinue.setOneShotClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // Navigates straight away without reporting an interaction first, and passes the stored
        // list unchanged.
        AppComponent.networkClient(this).navigate(
            screen = KbaQuestions(
                kbaQuestions = questions
            )
        )
    }
}
