/*
 * Adapts a no-argument lambda to Animator.AnimatorListener, running it when an animation ends and
 * ignoring start, repeat and cancel events.
 */
package app.ui3

import android.animation.Animator

class AnimationEndListener(private val onComplete: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing.
    }

    override fun onAnimationEnd(animation: Animator) {
        onComplete()
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing.
    }

    override fun onAnimationStart(animation: Animator) {
        // do nothing.
    }

}
