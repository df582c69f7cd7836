/*
 * A three-step progress view with three dots and a message label. Each step slides the content
 * layout one third of its width, recolors and re-pads the old and new dots, and fades the label in
 * with that step's text. Calls to transitionToNextStep move forward. Past the last step, the end
 * transition fades the progress bar, animates the last dot's padding and posts onFinish after 500
 * ms. Every transition first checks the shared transitioning flag and lastTransitionTime. If an
 * animation is running or 2000 ms have not yet passed, the request is reposted on the main-thread
 * handler 2000 ms later.
 */
package com.dalmefen.phoenix.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui2.ColorIds
import app.ui2.DimenIds
import app.ui2.StyleableRes
import app.ui2.ViewGroupBindingProperty
import com.dalmefen.phoenix.ui.databinding.CvWebviewLoaderBinding

class WebViewLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Binding comes from ViewGroupBindingProperty, using the BindingInflater object declared at
     * the end of this class.
     */
    private val binding: CvWebviewLoaderBinding by ViewGroupBindingProperty(this, BindingInflater)
    /**
     * Main-looper handler that carries every delayed retry and the onFinish post;
     * onDetachedFromWindow clears all of it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Function references that the schedule helpers repost, so a refused transition retries as the
     * same kind of step.
     */
    private val nextStepAction = ::transitionToNextStep
    private val previousStepAction = ::transitionToPreviousStep
    private val endStepAction = ::transitionToEndStep
    /**
     * These sizes are applied as padding values by the padding animators and the end transition.
     */
    private val dotMinSize: Int = context.resources.getDimensionPixelSize(DimenIds.dotMinSize)
    private val dotMaxSize: Int = context.resources.getDimensionPixelSize(DimenIds.dotMaxSize)
    private val activeColor = ContextCompat.getColor(context, ColorIds.dotActive)
    private val inactiveColor = ContextCompat.getColor(context, ColorIds.dotInactive)
    /**
     * Starts at construction time, so no transition can run until 2000 ms after the view is
     * created.
     */
    private var lastTransitionTime = System.currentTimeMillis()
    /**
     * Stays null unless attrs are given, in which case the require below throws.
     */
    private var stepTexts: Array<CharSequence>? = null

    /**
     * Assigned by each step transition before animateStep reads it through colorOffAnimator and
     * shrinkAnimator.
     */
    private lateinit var oldDot: ImageView
    /**
     * Ranges over 0..2 and indexes both the dots and stepTexts, so only the first three texts are
     * ever shown.
     */
    private var stepIndex = 0
    /**
     * Set when an animation starts and cleared by resetTransitionState on end or cancel.
     */
    private var transitioning = false

    /**
     * Posted on the handler 500 ms after the end transition's padding animation ends or is
     * cancelled.
     */
    var onFinish: () -> Unit = { }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.WebViewLoader)
            stepTexts = typedArray.getTextArray(StyleableRes.WebViewLoader_steps)
            // The TypedArray is recycled once the text array has been read.
            typedArray.recycle()
        }

        // Throws IllegalArgumentException when the steps attribute is missing or holds fewer than
        // three texts.
        require(stepTexts != null)
        require(stepTexts!!.size >= 3)

        // One-shot listener that places the progress bar and content once the container has its
        // first size.
        binding.container.addOnLayoutChangeListener(
            object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int

                ) {
                    // Removed right away, so later layouts do not reset the margins that the step
                    // animations drive.
                    view?.removeOnLayoutChangeListener(this)
                    val containerWidth = right - left
                    val progressLayoutParams = binding.webviewLoaderProgressBar.layoutParams as FrameLayout.LayoutParams
                    // Centers the bar horizontally, e.g. container width 900 and bar width 300
                    // give a left margin of 300.
                    progressLayoutParams.leftMargin =
                        containerWidth / 2 - binding.webviewLoaderProgressBar.width / 2
                    binding.webviewLoaderProgressBar.layoutParams = progressLayoutParams
                    val contentLayoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
                    // The content layout starts aligned with the bar, and step animations shift it
                    // from this margin.
                    contentLayoutParams.leftMargin = progressLayoutParams.leftMargin
                    binding.contentLayout.layoutParams = contentLayoutParams
                    binding.webviewLoaderMessage.text = stepTexts!![0]
                    val labelLayoutParams = binding.webviewLoaderMessage.layoutParams as FrameLayout.LayoutParams
                    labelLayoutParams.topMargin = bottom
                }
            }
        )
    }

    /**
     * Retries the end transition after 2000 ms; postDelayed's result is returned unchanged.
     */
    private fun schedule(): Boolean {
        return handler.postDelayed(
            {
                endStepAction()
            }, 2000
        )
    }

    private fun scheduleTransition(): Boolean {
        return handler.postDelayed(
            {
                nextStepAction()
            }, 2000
        )
    }

    private fun schedulePreviousTransition(): Boolean {
        return handler.postDelayed(
            {
                previousStepAction()
            }, 2000
        )
    }

    /**
     * Fades a view's alpha over 500 ms.
     */
    private fun createAnimator(view: View, start: Float, end: Float): ValueAnimator {
        return ValueAnimator.ofFloat(start, end).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                view.alpha = it.animatedValue as Float
            }
        }
    }

    /**
     * Interpolates the color filter in ARGB space, so the dot tint blends between the inactive and
     * active colors.
     */
    private fun createAnimator(imageView: ImageView, start: Int, end: Int): ValueAnimator {
        return ValueAnimator.ofArgb(start, end).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                imageView.setColorFilter(it.animatedValue as Int)
            }
        }
    }

    /**
     * Drives the content layout's left margin, reassigning layoutParams on every frame so the new
     * margin takes effect.
     */
    private fun createContentAnimator(start: Int, end: Int): ValueAnimator {
        return ValueAnimator.ofInt(start, end).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                (binding.contentLayout.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
                    layoutParams.leftMargin = it.animatedValue as Int
                    binding.contentLayout.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Applies the same padding value to all four sides of the view.
     */
    private fun createPaddingAnimator(view: View, start: Int, end: Int): ValueAnimator {
        return ValueAnimator.ofInt(start, end).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val padding = it.animatedValue as Int
                view.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * Index 2 is the last dot, so a next-step request from there turns into the end transition.
     */
    private val canTransitionToNextStep: Boolean get() = stepIndex < 2
    private val canTransitionToPreviousStep: Boolean get() = stepIndex > 0
    /**
     * These getters build a new animator on every read and resolve currentDot and oldDot at that
     * moment. That is why animateStep must run after oldDot and stepIndex have been updated.
     */
    private val colorOnAnimator: ValueAnimator get() = createAnimator(currentDot, inactiveColor, activeColor)
    private val colorOffAnimator: ValueAnimator get() = createAnimator(oldDot, activeColor, inactiveColor)
    private val alphaAnimator: ValueAnimator get() = createAnimator(binding.webviewLoaderMessage, 0f, 1.0f)
    private val growAnimator: ValueAnimator get() = createPaddingAnimator(currentDot, dotMinSize, dotMaxSize)
    private val shrinkAnimator: ValueAnimator get() = createPaddingAnimator(oldDot, dotMaxSize, dotMinSize)
    private val currentDot: ImageView get() = getDotAt(stepIndex)
    /**
     * The comparison is strict: if the last transition ended at 10000 ms, a call at 12000 is
     * refused and one at 12001 proceeds.
     */
    private val enoughTimeHasElapsed: Boolean get() = (lastTransitionTime + 2000) < System.currentTimeMillis()
    /**
     * Shared by the step animations and the progress-bar fade, so any of them finishing records
     * the time and clears the flag.
     */
    private val stepListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            transitioning = true
        }

        override fun onAnimationEnd(animation: Animator) {
            resetTransitionState()
        }

        override fun onAnimationCancel(animation: Animator) {
            resetTransitionState()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Any index other than 0 or 1 maps to the third dot.
     */
    private fun getDotAt(index: Int) = when (index) {
        0 -> binding.webviewLoaderDot1
        1 -> binding.webviewLoaderDot2
        else -> binding.webviewLoaderDot3
    }

    private fun resetTransitionState() {
        lastTransitionTime = System.currentTimeMillis()
        transitioning = false
    }

    /**
     * All six animators run together for 500 ms under stepListener.
     */
    private fun animateStep(start: Int, end: Int) {
        AnimatorSet().apply {
            playTogether(
                createContentAnimator(start, end),
                colorOffAnimator,
                colorOnAnimator,
                alphaAnimator,
                growAnimator,
                shrinkAnimator
            )
            addListener(stepListener)
        }.start()
        // The label is blanked and given the new step's text right after the set starts, so the
        // alpha animator fades in the new text.
        binding.webviewLoaderMessage.alpha = 0f
        binding.webviewLoaderMessage.text = stepTexts!![stepIndex]
    }

    private fun transitionToEndStep() {
        // if we can't transition then rescheduled the transition and return
        if (transitioning || !enoughTimeHasElapsed) {
            schedule()
            return
        }

        // transition to the end

        AnimatorSet().apply {
            // Fades the progress bar out, tracked by stepListener like a normal step.
            playTogether(createAnimator(binding.webviewLoaderProgressBar, 1f, 0f))
            addListener(stepListener)
        }.start()

        val currentDotPadding = context.resources.getDimensionPixelSize(DimenIds.dotEndSize)
        // The current dot's padding is animated from dotMinSize to the dotEndSize dimension.
        val growCurrentDot = createPaddingAnimator(currentDot, dotMinSize, currentDotPadding)

        AnimatorSet().apply {
            play(growCurrentDot)
            addListener(
                object : Animator.AnimatorListener {
                    private fun onTransitionEnd() {
                        resetTransitionState()
                        // When the animation ends or is cancelled, the dot's padding is set to
                        // dotMaxSize on all sides.
                        currentDot.setPadding(dotMaxSize, dotMaxSize, dotMaxSize, dotMaxSize)
                        handler.postDelayed(onFinish, 500)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        onTransitionEnd()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onTransitionEnd()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                }
            )
        }.start()

        // Set here as well, so the flag is already true when this method returns.
        transitioning = true
    }

    private fun transitionToPreviousStep() {
        // At the first step, a previous-step request is dropped rather than rescheduled.
        if (!canTransitionToPreviousStep) {
            return
        }

        // if we can't transition then rescheduled the transition and return
        if (transitioning || !enoughTimeHasElapsed) {
            schedulePreviousTransition()
            return
        }

        // transition to the previous step

        oldDot = currentDot
        stepIndex--

        val currentContentLayoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
        val currentLeftMargin = currentContentLayoutParams.leftMargin
        // Slides right by one third of the content width, e.g. width 900 takes the margin from 0
        // back to 300.
        animateStep(currentLeftMargin, binding.contentLayout.width / 3 + currentLeftMargin)

        transitioning = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // drops every pending step transition and the finish callback posted on this handler
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Public entry point; each call advances at most one step, or runs the end transition from the
     * last step.
     */
    fun transitionToNextStep() {
        if (!canTransitionToNextStep) {
            transitionToEndStep()
            return
        }

        // if we can't transition then rescheduled the transition and return
        if (transitioning || !enoughTimeHasElapsed) {
            scheduleTransition()
            return
        }

        // transition to the next step

        oldDot = currentDot
        stepIndex++

        // let's figure out the current left margin
        val currentContentLayoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
        val currentLeftMargin = currentContentLayoutParams.leftMargin
        // Slides left by one third of the content width, e.g. width 900 and margin 300 animate to
        // 0.
        animateStep(currentLeftMargin, currentLeftMargin - binding.contentLayout.width / 3)

        // Set directly as well as by stepListener, so the flag is true as soon as this method
        // returns.
        transitioning = true
    }

    companion object {
        const val DOT_SPACING = 8
    }

    /**
     * Inflates CvWebviewLoaderBinding for the binding property, passing through the parent and the
     * attach flag.
     */
    object BindingInflater: inflation.BindingInflater {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean
        ): CvWebviewLoaderBinding =
            CvWebviewLoaderBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
