/*
 * Runs a question flow inside kba_questions_container. It fetches questions when none were passed
 * in, shows one KbaQuestionFragment per question, collects the answers, verifies them and shows a
 * result whose action navigates onward. Child tags hold the flow's state: each question fragment
 * is tagged with its question key, progress screens with LOADING_TAG or CHECKING_TAG, and fetch
 * errors with FETCH_ERROR_TAG. onViewCreated reads these tags to restart lost work, and
 * onAttachFragment wires every child's callbacks. stateView is the progress screen currently
 * shown, and its showResult runs the navigation.
 */
package kba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import analytics.PelbeVexRegisteredEvent
import app.error.ErrorFragment
import app.error.ErrorType
import app.error.NetworkError
import app.error.ServiceError
import app.platform.QuizResult
import app.quiz.ActiveState
import app.quiz.IdleState
import app.quiz.QuestionsLoaded
import app.resources2.listArgument
import app.ui3.SuccessFailFragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.KbaQuestionItem
import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.runIfResumed
import kotlinx.coroutines.launch
import navigation.Hub
import navigation.KbaFinalAttempt
import navigation.KbaQuestions
import navigation.KbaRetry
import navigation.Screen

// Marks errors raised while fetching questions, so a retry fetches them again.
private const val FETCH_ERROR_TAG = "fetch_error"

// Mark the progress screens, so a restored one can start its work again.
private const val LOADING_TAG = "loading_questions"
private const val CHECKING_TAG = "checking_answers"

class KbaQuestionsFragment : Fragment() {

  /**
   * Empty by default, and empty at onViewCreated means a fetch. The list's order sets question
   * numbers and which question comes next.
   */
  private var questions: List<KbaQuestionItem> by listArgument(emptyList())
  /**
   * Holds at most one KbaAnswer per question key and is sent whole to verify.
   */
  private var answers: List<KbaAnswer> by listArgument(emptyList())

  /**
   * Replaced by showLoading and showNoQuestions, so showResult always targets the progress screen
   * committed last.
   */
  private var stateView: SuccessFailFragment = SuccessFailFragment()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.frag_kba_questions, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no children yet, passed-in questions are shown directly; otherwise the questions are
    // fetched.
    if (childFragmentManager.fragments.isEmpty()) {
      if (questions.isEmpty()) {
        fetchQuestions()
      } else {
        showFirstQuestion()
      }
    } else {
      // A restored progress screen lost its running work with the old view, so that work starts
      // again.
      when (childFragmentManager.findFragmentById(R.id.kba_questions_container)?.tag) {
        LOADING_TAG -> fetchQuestions()
        CHECKING_TAG -> {
          // The pop is needed because showNoQuestions pushes a checking screen again. Without it
          // two checking entries would stack; with it the last question sits underneath.
          childFragmentManager.popBackStackImmediate()
          checkAnswers()
        }
      }
    }
  }

  /**
   * Called for every child attached, including restored ones, so callbacks that are not saved get
   * wired again.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)

    when (childFragment) {
      is KbaQuestionFragment -> {
        // The tag is the question key set when the fragment was committed, and the code relies on
        // it being non-null. Answering q2 with "x" and then "y" leaves only KbaAnswer(q2, y).
        childFragment.setOnAnswerListener { answerKey ->
          answers = answers.filterNot {
            it.questionkey == childFragment.tag
          } + KbaAnswer(childFragment.tag!!, answerKey)

          showNextQuestion(childFragment.tag!!)
        }
        childFragment.setOnSubmitListener {
          checkAnswers()
        }
      }

      is ErrorFragment -> {
        // The tag is read before the pop removes the error screen. FETCH_ERROR_TAG fetches again;
        // any other tag, including null from replaceWithError, checks the answers again.
        childFragment.retryAction = {
          val errorTag = childFragment.tag
          childFragmentManager.popBackStackImmediate()

          if (errorTag == FETCH_ERROR_TAG) {
            fetchQuestions()
          } else {
            checkAnswers()
          }
        }
      }
    }
  }

  private fun showFirstQuestion() {
    childFragmentManager.commit {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      // Not added to the back stack, so the first question is the bottom screen. Requires a
      // non-empty questions list, because first() throws on an empty one.
      replace(
        R.id.kba_questions_container,
        KbaQuestionFragment.newInstance(questions.first(), 1, questions.size, ""),
        questions.first().key
      )
    }
  }

  private fun showNextQuestion(previousQuestionKey: String) {
    // A null from findNextMatch commits nothing, so the current question stays shown.
    findNextMatch(questions) { it.key == previousQuestionKey }
      ?.let { question ->
        childFragmentManager.commit {
          setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
          addToBackStack("")
          // For questions [a, b, c], answering a shows b as number 2 of 3, pre-filled with b's
          // stored answer or "".
          replace(
            R.id.kba_questions_container,
            KbaQuestionFragment.newInstance(
              questionItem = question,
              questionNumber = questions.indexOf(question) + 1,
              totalQuestions = questions.size,
              previousAnswer = answers.find {
                it.questionkey == question.key
              }?.answerkey.orEmpty()
            ),
            question.key
          )
        }
      }
  }

  private fun fetchQuestions() {
    showLoading()

    // The job is tied to the view's lifecycle and stops with the view, which is why onViewCreated
    // restarts it.
    viewLifecycleOwner.lifecycleScope.launch {
      val state = AppComponent.feedbackService(this@KbaQuestionsFragment).fetchDefaults()

      runIfResumed {
        when (state) {
          is QuestionsLoaded -> {
            // When shuffled is false, the questions are not shown. The failed result navigates to
            // KbaFinalAttempt if timed, otherwise to KbaRetry, with the returned questions.
            if (state.shuffled) {
              questions = state.questions
              showFirstQuestion()
            } else {
              val destination: Screen =
                if (state.timed) KbaFinalAttempt(state.questions) else KbaRetry(state.questions)

              stateView.showResult(
                positive = false,
                transitionText = R.string.kba_failed
              ) {
                AppComponent.networkClient(this@KbaQuestionsFragment).navigate(destination)
              }
            }
          }

          is IdleState -> replaceWithRetryError(NetworkError)

          is ActiveState -> replaceWithRetryError(ServiceError)
        }
      }
    }
  }

  private fun checkAnswers() {
    showNoQuestions()

    viewLifecycleOwner.lifecycleScope.launch {
      val result = AppComponent.localeProvider(this@KbaQuestionsFragment).verify(answers)

      runIfResumed {
        when (result) {
          is QuizResult.Success -> {
            // The success action passes PelbeVexRegisteredEvent and bandLevel to customerSupport,
            // then navigates to Hub with tabSelection 1.
            stateView.showResult(
              positive = true,
              transitionText = R.string.kba_success
            ) {
              AppComponent.customerSupport(this@KbaQuestionsFragment).run {
                onPolicy(PelbeVexRegisteredEvent)
                onName(result.bandLevel)
              }

              AppComponent.networkClient(this@KbaQuestionsFragment).navigate(Hub(tabSelection = 1))
            }
          }

          is QuizResult.RetryQuestions -> {
            // isFirstAttempt is checked first, so a result with both flags set goes to
            // KbaQuestions.
            val destination: Screen = when {
              result.isFirstAttempt -> KbaQuestions(result.questions)
              result.isFinalAttempt -> KbaFinalAttempt(result.questions)
              else -> KbaRetry(result.questions)
            }

            stateView.showResult(
              positive = false,
              transitionText = R.string.kba_failed
            ) { AppComponent.networkClient(this@KbaQuestionsFragment).navigate(destination) }
          }

          is QuizResult.Idle -> {
            stateView.showResult(
              positive = false,
              transitionText = R.string.kba_failed
            ) { AppComponent.networkClient(this@KbaQuestionsFragment).navigate(Hub()) }
          }

          is QuizResult.Failed -> replaceWithError(NetworkError)

          is QuizResult.Abandoned -> replaceWithError(ServiceError)
        }
      }
    }
  }

  private fun showLoading() {
    stateView = SuccessFailFragment.create(R.string.kba_loading_questions)

    childFragmentManager.commit {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      // There is no back-stack entry, so a later pop never returns to a finished loading screen
      // except from above a fetch error.
      replace(R.id.kba_questions_container, stateView, LOADING_TAG)
    }
  }

  private fun showNoQuestions() {
    stateView = SuccessFailFragment.create(R.string.kba_checking_answers)

    childFragmentManager.commit {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      // Pushed above the last question, so a pop brings that question back.
      addToBackStack("")
      replace(R.id.kba_questions_container, stateView, CHECKING_TAG)
    }
  }

  private fun replaceWithError(errorType: ErrorType) {
    childFragmentManager.run {
      // Drops the screen shown while the answers were being checked.
      popBackStackImmediate()

      // The error takes the checking screen's place. A retry's pop then shows the last question
      // before checkAnswers pushes a new checking screen.
      commit {
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        addToBackStack("")
        replace(R.id.kba_questions_container, ErrorFragment.newInstance(errorType))
      }
    }
  }

  private fun replaceWithRetryError(errorType: ErrorType) {
    childFragmentManager.commit {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      addToBackStack("")
      replace(R.id.kba_questions_container, ErrorFragment.newInstance(errorType), FETCH_ERROR_TAG)
    }
  }

  companion object {
    /**
     * With an empty list the fragment fetches its own questions when its view is created.
     */
    fun newInstance(kbaQuestions: List<KbaQuestionItem>): Fragment =
      KbaQuestionsFragment()
        .apply { questions = kbaQuestions }
  }
}
