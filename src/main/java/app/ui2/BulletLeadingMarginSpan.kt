package app.ui2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Implement BulletLeadingMarginSpan to customize the Bullet Span in Android Html String element
 * like <ul><li>first item</li></ul> . The bullet item spanned here is a Circle.
 *
 * @param radius radius of the bullet point
 * @param gap gap between the bullet point and the text
 *
 */
class BulletLeadingMarginSpan @JvmOverloads constructor(
    private val radius: Int = 6,
    private val gap: Int = DEFAULT_GAP
) : LeadingMarginSpan {

    // Path used to draw the bullet on hardware-accelerated canvases.
    private var circlePath: Path? = null

    companion object {
        private const val DEFAULT_GAP = 30
    }

    /**
     * The margin fits the bullet's diameter plus the gap. With the defaults this is 6 * 2 + 30 =
     * 42.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return radius * 2 + gap
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        lineStart: Int,
        lineEnd: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line where this span starts is drawn on, so an item that wraps gets a single
        // bullet.
        if ((text as Spanned).getSpanStart(this) == lineStart) {
            // The caller's paint style is kept and put back after drawing, so later drawing with
            // this paint is unchanged.
            val style = paint.style
            paint.style = Paint.Style.FILL

            // Without a layout the bullet is centred between top and bottom.
            var yPosition: Float = (top + bottom) / 2f
            if (layout != null) {
                val line = layout.getLineForOffset(lineStart)
                // For example, a baseline of 40 and a radius of 6 put the bullet centre at y 28.
                val lineBaseline = layout.getLineBaseline(line)

                // Place the bullet one diameter above the line's baseline.
                yPosition = lineBaseline - 2 * radius.toFloat()
            }
            // The centre sits one radius from x in the paragraph direction: dir is 1 for
            // left-to-right and -1 for right-to-left.
            val xPosition = (x + dir * radius).toFloat()

            if (canvas.isHardwareAccelerated) {
                // The path is built once around the origin and reused. The translate below moves
                // it to the bullet centre.
                if (circlePath == null) {
                    circlePath = Path()
                    circlePath!!.addCircle(0.0f, 0.0f, radius.toFloat(), Path.Direction.CW)
                }
                // save and restore undo the translate, so later drawing on the canvas is not
                // shifted.
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, radius.toFloat(), paint)
            }

            paint.style = style
        }
    }
}
