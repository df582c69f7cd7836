/*
 * Swaps the view's current animation for a one-shot success or fail Lottie animation the next time
 * it repeats. Both compositions load asynchronously in init and stay null until loaded.
 * animateResult either finishes at once when system animations are off, or attaches a
 * RepeatCompletionListener. On the next repeat, that listener plays the chosen composition and
 * reports transitionComplete. animationComplete follows when that animation ends.
 */
package app.ui3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.provider.Settings
import app.resources2.StyleResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

class LottieResultAnimator(private val animationView: LottieAnimationView) {
    private var successComposition: LottieComposition? = null
    private var failComposition: LottieComposition? = null

    init {
        LottieCompositionFactory.fromRawRes(animationView.context, StyleResourceIds.successAnimation).addListener { compositionResult ->
            successComposition = compositionResult
        }
        LottieCompositionFactory.fromRawRes(animationView.context, StyleResourceIds.failAnimation).addListener { compositionResult ->
            failComposition = compositionResult
        }
    }

    /**
     * True when the global animator duration scale is 0, the setting that turns animations off. An
     * unset value counts as 1.
     */
    private val AnimatorScaleZero: Boolean
        get() {
            return Settings.Global.getFloat(
                animationView.context.contentResolver,
                "animator_duration_scale",
                1f
            ) == 0f
        }

    private fun playAnimation(composition: LottieComposition, onComplete: () -> Unit) {
        animationView.apply {
            // Drops earlier listeners, including the RepeatCompletionListener, so they cannot fire
            // again for the new composition.
            removeAllAnimatorListeners()
            setComposition(composition)
            progress = 0f
            repeatCount = 0
            playAnimation()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Removes itself before calling back, so animationComplete runs once per play.
                    animationView.removeAllAnimatorListeners()
                    onComplete()
                }
            })
        }
    }

    private fun invokeCallback(function: () -> Unit) {
        function()
    }

    fun animateResult(preferFail: Boolean, transitionComplete: () -> Unit, animationComplete: () -> Unit) {

        // System animations are disabled: complete right away.
        if (AnimatorScaleZero) {
            animationView.cancelAnimation()
            transitionComplete()
            // Posted so that animationComplete runs after transitionComplete, on a later pass of
            // the view's message queue.
            animationView.post { invokeCallback(animationComplete) }
        } else {
            animationView.addAnimatorListener(RepeatCompletionListener(preferFail, this, animationComplete, transitionComplete))
        }
    }

    private class RepeatCompletionListener(
        private val preferFail: Boolean,
        private val animator: LottieResultAnimator,
        private val animationComplete: () -> Unit,
        private val transitionComplete: () -> Unit
    ) : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            val failComposition = animator.failComposition
            val successComposition = animator.successComposition
            // Falls back to success when fail is not loaded. When no chosen composition is loaded,
            // nothing plays and animationComplete is not called, yet transitionComplete still
            // runs.
            if (preferFail && failComposition != null) {
                animator.playAnimation(failComposition, animationComplete)
            } else if (successComposition != null) {
                animator.playAnimation(successComposition, animationComplete)
            }
            transitionComplete()
        }
    }
}
