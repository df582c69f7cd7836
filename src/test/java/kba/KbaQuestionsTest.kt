package kba

import android.provider.Settings
import android.widget.Button
import android.widget.RadioButton
import app.error.ErrorFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import home2.HubFragment
import navigation.KbaIntro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.ShadowFirebaseAnalytics
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/**
 * Answer identity (KBA) questions, from the intro the registration's first identify attempt opens:
 * the backend's questions, the answer tapped posted for verification; a failed verification shows the
 * error screen, whose retry posts the answers again; a positive one reads the credit report, records
 * the registration with the report's band and opens the hub's credit report tab.
 */
@RunWith(StandInRunner::class)
class KbaQuestionsTest {
    private val verify = "/gb/msm/mobile-app/credit/kba/verify"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/msm/mobile-app/credit/kba/questions": {"isFirstQuestionSet": true, "items": [{"key": "q-bank",
               "questiontext": "Which bank holds your current account?",
               "answerOptions": [{"key": "a1", "answertext": "Acme Bank"}, {"key": "a2", "answertext": "Beta Bank"}]}]},
           "POST $verify": {"${'$'}status": 500}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() {
        backend.close()
        ShadowFirebaseAnalytics.reset()
    }

    /** From the intro: taps the answer [choice] of the backend's question and Continue. */
    private fun answer(choice: Int): KbaQuestionsFragment {
        startSignedIn("ann@example.com")
        waitFor { shadowOf(app).nextStartedActivity } // the hub, after the start-up checks
        app.navProvider.launchScreen(KbaIntro(emptyList()))
        val intro = nextHost().screen() as KbaIntroFragment
        waitFor { intro.view?.findViewById<Button>(R.id.kba_intro_start) }.performClick()
        val questions = nextHost().screen() as KbaQuestionsFragment

        val question = waitFor { questions.childFragmentManager.fragments.filterIsInstance<KbaQuestionFragment>().firstOrNull()?.view }
        val choices = waitFor { question.findViewById<android.view.ViewGroup>(R.id.kba_question_choices).takeIf { it.childCount > 0 } }
        val answers = (0 until choices.childCount).map { choices.getChildAt(it) }.filterIsInstance<RadioButton>()
        assertEquals(listOf("Acme Bank", "Beta Bank"), answers.map { it.text.toString() })
        answers[choice].performClick()
        question.findViewById<Button>(R.id.kba_question_continue).performClick()
        return questions
    }

    @Test
    fun theTappedAnswerIsPostedAndAFailedVerificationOffersARetry() {
        val questions = answer(1)

        val error = waitFor { questions.childFragmentManager.fragments.filterIsInstance<ErrorFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val posted = backend.requests().single { it.path == verify }
        assertTrue(posted.body, posted.body.contains("q-bank") && posted.body.contains("a2"))

        error.retryAction()
        waitFor { backend.requests().count { it.path == verify }.takeIf { it == 2 } }
    }

    @Test
    fun aPositiveVerificationRecordsTheBandAndOpensTheCreditReportTab() {
        backend.seed(
            """{"POST $verify": {"identificationOutcome": "POSITIVE"},
               "/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 640, "creditBand": {"value": "MEDIUM"}}}}"""
        )
        // Animations off, as the phone's setting: the result's Lottie view then hands over at once.
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        answer(0)

        val hub = nextHost().let { host -> waitFor { host.screen() as? HubFragment } }
        assertEquals(1, hub.requireArguments().getInt("tabSelection"))
        assertTrue(backend.requests().any { it.method == "GET" && it.path == "/gb/phoenix/v6/credit-profile" })
        assertEquals("MEDIUM", ShadowFirebaseAnalytics.getUserProperties()["creditscoreband"])
    }
}
