/*
 * Plays a success or failure result animation, then fades the message text out and reveals a title
 * text in its place, with each fade lasting 300 ms. The binding and animator are created in
 * onFinishInflate, so the view must be inflated before showStartText or showResult is called.
 */
package com.dalmefen.phoenix.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.ui3.AnimationEndListener
import app.ui3.LottieResultAnimator
import app.ui.binding.SuccessFailBinding

class SuccessFailAnimationView @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributesSet, style) {

    /**
     * Set in onFinishInflate; accessing it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var animationView: LottieResultAnimator
    private lateinit var binding: SuccessFailBinding

    fun showResult(positive: Boolean, @StringRes transitionText: Int, onAnimationComplete: () -> Unit) {
        // The flag is negated before it reaches the animator; the first lambda starts the text
        // swap, and onAnimationComplete is passed through unchanged.
        animationView.animateResult(!positive,
            { fadeOutThenReveal(transitionText) },
            onAnimationComplete
        )
    }

    fun showStartText(@StringRes startText: Int?) {
        // A null resource keeps the current text but still fades it in.
        startText?.let { binding.messageText.setText(it) }
        binding.messageText.animate()
            .setDuration(300L)
            .alpha(1f)
            .start()
    }

    private fun fadeOutThenReveal(@StringRes transitionText: Int) {
        binding.messageText.animate()
            .setDuration(300L)
            .alpha(0f)
            .setListener(AnimationEndListener {
                revealText(transitionText)
            })
            .start()
    }

    private fun revealText(@StringRes textRes: Int) {
        binding.messageText.visibility = View.GONE
        binding.titleText.setText(textRes)
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.animate()
            .setDuration(300L)
            .alpha(1f)
            .start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SuccessFailBinding.bind(this)
        animationView = LottieResultAnimator(binding.animation)
    }
}
