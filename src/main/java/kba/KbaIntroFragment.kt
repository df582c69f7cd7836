/*
 * Introduces the KBA questions and passes the list it was created with on to the questions screen,
 * reporting the start tap before it navigates.
 */
package kba

import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.listArgument
import app.ui.binding.FragKbaIntroBinding
import app.ui2.bind
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import navigation.KbaQuestions

/**
 * Fragment providing Kba questions information.
 */
class KbaIntroFragment : Fragment(ResourceIds.frag_kba_intro) {

    private val binding: FragKbaIntroBinding by bind(FragKbaIntroBinding::bind)

    /**
     * Stored through listArgument and empty by default, so it holds questions only when the
     * fragment is made through newInstance.
     */
    private var questions: List<KbaQuestion> by listArgument(emptyList())

    companion object KbaIntroFactory {

        // Creating the fragment directly instead of through this factory leaves questions empty,
        // and an empty list is what gets sent on.
        fun newInstance(kbaQuestions: List<KbaQuestion>): Fragment = KbaIntroFragment().apply {
            questions = kbaQuestions
        }
    }

    override fun onResume() {
        super.onResume()

        AppComponent.customerSupport(this)
            .onUrl(OnboardingKeys.KbaKeys.instance.getIntroduction())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.kbaIntroStart.setOneShotClickListener { onStartClicked(it) }
    }

    private fun onStartClicked(view: View) {
        // The next-button interaction is reported before navigation starts.
        AppComponent.customerSupport(this)
            .onNavigate(
                SimpleInteraction(
                    component = NextButton
                )
            )

        // Forwards the stored list unchanged, including when it is empty.
        AppComponent.networkClient(this).navigate(
            screen = KbaQuestions(kbaQuestions = questions)
        )
    }
}
