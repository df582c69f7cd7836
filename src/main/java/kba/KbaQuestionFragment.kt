/*
 * Shows one KBA question as a radio group of its options. The question, its number, the total and
 * any earlier answer key come from arguments set by newInstance. Choosing an option stores its
 * key, passes it to the answer callback and recolours the group. The continue button is shown only
 * on the last question, where it reports a NextButton interaction and then calls the submit
 * callback; the owner sets both callbacks through the two setters.
 */
package kba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import analytics.NextButton
import analytics.OnboardingKeys.KbaKeys
import analytics.SimpleInteraction
import app.resources2.R
import app.resources2.intArgument
import app.resources2.intersperseWith
import app.resources2.parcelableArgument
import app.resources2.stringArgument
import app.ui2.dpToPx
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragKbaQuestionBinding
import com.dalmefen.phoenix.domain.KbaQuestionItem

internal class KbaQuestionFragment : Fragment(
    R.layout.frag_kba_question
) {
    override fun onResume() {
        super.onResume()

        // Branches are tried in order, so with 5 questions, number 1 reports start, 5 reports
        // submit and 2 to 4 report question; a single question (1 of 1) reports start, not submit.
        when (questionNumber) {
            1 -> {
                AppComponent
                    .customerSupport(this)
                    .onUrl(
                        KbaKeys.instance.getStart()
                    )
            }
            totalQuestions -> {
                AppComponent
                    .customerSupport(this)
                    .onUrl(
                        KbaKeys.instance.getSubmit()
                    )
            }
            else -> {
                AppComponent
                    .customerSupport(this)
                    .onUrl(
                        KbaKeys.instance.getQuestion()
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (questionNumber > 1) {
            binding.appBarLayout.showBackButton()
        }
        binding.footerView.text = question.text
        binding.titleView.visibility = if (isFirstQuestion) View.VISIBLE else View.GONE
        binding.kbaQuestionContinue.visibility = if (isLastQuestion) View.VISIBLE else View.GONE
        binding.kbaQuestionContinue.setOneShotClickListener {
            AppComponent
                .customerSupport(this)
                .onNavigate(SimpleInteraction(NextButton))
            submitCallback.invoke()
        }
        // Continue starts enabled only when an earlier answer key was passed in; otherwise, on the
        // last question, the first choice click enables it.
        binding.kbaQuestionContinue.isEnabled = previousAnswerKey.isNotEmpty()
        binding.progressBar.max = totalQuestions
        binding.progressBar.progress = questionNumber

        val choiceViews: List<View> = question.options.mapIndexed { index, option ->
            LayoutInflater.from(requireContext())
                .inflate(R.layout.kba_question_choice, binding.kbaQuestionChoices, false)
                .apply {
                    // The cast holds because inflating with kbaQuestionChoices as parent gives the
                    // view that parent's layout params, so the container must be a RadioGroup.
                    val params = layoutParams as RadioGroup.LayoutParams
                    params.marginStart = context.dpToPx(16f)
                    params.marginEnd = context.dpToPx(16f)
                    // With three options the buttons get ids 100, 101 and 102, which keeps the ids
                    // distinct among the group's children.
                    id = index + 100 // Manual id per answer option
                    with(this as RadioButton) {
                        text = option.text
                        isChecked = previousAnswerKey == option.key
                    }

                    // The two listeners differ only in that the last-question one also enables
                    // continue; both set previousAnswerKey before calling answerCallback.
                    if (!isLastQuestion) {
                        setOneShotClickListener {
                            this@KbaQuestionFragment.previousAnswerKey = option.key
                            answerCallback.invoke(option.key)
                            binding.kbaQuestionChoices.updateButtonColors()
                        }
                    } else {
                        // On the last question, choosing an answer also enables submitting
                        setOneShotClickListener {
                            binding.kbaQuestionContinue.isEnabled = true
                            this@KbaQuestionFragment.previousAnswerKey = option.key
                            answerCallback.invoke(option.key)
                            binding.kbaQuestionChoices.updateButtonColors()
                        }
                    }
                }
        }

        // Spacer views from the lambda are interleaved with the choices by intersperseWith, and
        // the result is added to the group in that order.
        choiceViews.intersperseWith {
            LayoutInflater.from(requireContext())
                .inflate(R.layout.kba_question_choice_space, binding.kbaQuestionChoices, false)
        }.forEach { spaceOrRadioButton ->
            binding.kbaQuestionChoices.addView(spaceOrRadioButton)
        }
        // Runs once after all children are added, so colours reflect the pre-checked option before
        // any click.
        binding.kbaQuestionChoices.updateButtonColors()
    }

    /**
     * Callbacks are plain fields, not arguments, so a recreated fragment keeps the no-op defaults
     * until the owner calls these setters again.
     */
    fun setOnAnswerListener(callback: (String) -> Unit) {
        answerCallback = callback
    }

    fun setOnSubmitListener(submitCallback: () -> Unit) {
        this.submitCallback = submitCallback
    }

    private var question: KbaQuestionItem by parcelableArgument(KbaQuestionItem())
    private var questionNumber: Int by intArgument(1)
    private var totalQuestions: Int by intArgument(1)
    private var answerCallback: (String) -> Unit = { }
    private var submitCallback: () -> Unit = { }
    private var previousAnswerKey: String by stringArgument("")
    /**
     * Both flags are computed from the arguments on first access and are not recomputed later.
     */
    private val isFirstQuestion: Boolean by lazy {
        questionNumber == 1
    }
    private val isLastQuestion: Boolean by lazy {
        questionNumber == totalQuestions
    }
    private val binding: FragKbaQuestionBinding by viewBinding(FragKbaQuestionBinding::bind)

    companion object {
        fun newInstance(
            questionItem: KbaQuestionItem,
            questionNumber: Int,
            totalQuestions: Int,
            previousAnswer: String
        ): KbaQuestionFragment =
            KbaQuestionFragment().apply {
                question = questionItem
                this.questionNumber = questionNumber
                this.totalQuestions = totalQuestions
                previousAnswerKey = previousAnswer
            }
    }
}
