/*
 * Shows the final-attempt screen for a list of KBA questions held in the fragment's arguments.
 * Each resume passes the final-retry key to onUrl on customerSupport. The retry button wraps the
 * stored questions in a KbaQuestions target and passes it to navigate on networkClient. The
 * questions come from newInstance, so that factory is how the list reaches the retry target.
 */
package kba

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.OnboardingKeys.KbaKeys
import app.resources2.R
import app.resources2.listArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragKbaFinalAttemptBinding
import com.dalmefen.phoenix.domain.KbaQuestionItem
import navigation.KbaQuestions

internal class KbaFinalAttemptFragment : Fragment(
    R.layout.frag_kba_final_attempt
) {
    override fun onResume() {
        super.onResume()

        AppComponent
            .customerSupport(this)
            .onUrl(
                KbaKeys.instance.getFinalRetry()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.kbaFinalattemptRetry.setOneShotClickListener {
            AppComponent
                .networkClient(this)
                .navigate(
                    KbaQuestions(questions)
                )
        }
    }

    private val binding: FragKbaFinalAttemptBinding by viewBinding(FragKbaFinalAttemptBinding::bind)
    /**
     * Falls back to an empty list when no argument was stored, so a fragment built without
     * newInstance navigates with no questions.
     */
    private var questions: List<KbaQuestionItem> by listArgument(emptyList())

    companion object {
        fun newInstance(kbaQuestions: List<KbaQuestionItem>): Fragment =
            KbaFinalAttemptFragment().apply {
                questions = kbaQuestions
            }
    }
}
