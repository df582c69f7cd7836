package ui

import android.view.View

private const val SLIDE_DURATION_MS = 300L

/**
 * Shows the view by sliding it up from a quarter of its height below its place while fading it in.
 */
fun View.slideAndFadeInFromBottom() {
    animate().cancel()
    alpha = 0f
    translationY = (if (height > 0) height else resources.displayMetrics.heightPixels) / 4f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(SLIDE_DURATION_MS)
        .start()
}
