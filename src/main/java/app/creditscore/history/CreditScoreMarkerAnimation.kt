/*
 * Moves a chart marker from a start pixel position to a target highlight's pixel position over 300
 * ms, one step per display frame. Construction posts the first Choreographer callback. Each frame
 * draws the marker at an eased position and posts itself again. Once the time is up, it clears the
 * animation view's buffer and calls onComplete instead of drawing.
 */
package app.creditscore.history

import android.view.Choreographer
import android.view.animation.DecelerateInterpolator
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.highlight.Highlight

class CreditScoreMarkerAnimation(
    private val animationView: CreditScoreHistoryAnimationView,
    private val marker: IMarker,
    private val startX: Float,
    private val startY: Float,
    targetHighlight: Highlight,
    private val onComplete: () -> Unit
) : Choreographer.FrameCallback {
    private val endTime = System.currentTimeMillis() + 300
    private val startTime = System.currentTimeMillis()
    private val interpolator = DecelerateInterpolator()
    /**
     * The deltas are pixel offsets from the start position to the target highlight's on-screen
     * position.
     */
    private val deltaX = targetHighlight.xPx - startX
    private val deltaY = targetHighlight.yPx - startY

    init {
        Choreographer.getInstance().postFrameCallback(this)
    }

    companion object {}

    override fun doFrame(frameTimeNanos: Long) {
        if (System.currentTimeMillis() > endTime) {
            animationView.clearBuffer()
            onComplete.invoke()
        } else {
            // At 150 ms the progress is 0.5, and the decelerating curve 1-(1-t)² turns that into
            // 0.75, so the marker is three quarters of the way there.
            val progress = (System.currentTimeMillis() - startTime) / 300f
            val percentX = interpolator.getInterpolation(progress) * deltaX
            val percentY = interpolator.getInterpolation(progress) * deltaY
            animationView.drawMarker(marker, startX + percentX, startY + percentY)
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}
