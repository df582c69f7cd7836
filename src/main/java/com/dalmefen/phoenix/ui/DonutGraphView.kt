/*
 * Draws a circular progress ring. It paints a full background disc, then a pie wedge for the
 * filled share starting at 12 o'clock, then round caps at both ends of the wedge, and finally a
 * centre disc that hollows the shape into a ring. Attributes read in the constructor set the
 * direction, fill, colours and ring width. Setters change the fill and its colour at runtime and
 * trigger a redraw.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import app.ui2.StyleableRes

class DonutGraphView : View {

    /**
     * Percent of a full turn, so 25 maps to 90 degrees. Only negative values are clamped.
     */
    private var fillPercent = 0f

    private var clockwise = false

    private var donutWidthDp = 10f

    private var reverse = false

    /**
     * The lazy paints are created on first use inside the constructor, and only then are the
     * attribute colours applied over the defaults.
     */
    private val donutPaint: Paint by lazy {
        createDonutPaint()
    }

    private val donutCentrePaint: Paint by lazy {
        createDonutCentrePaint()
    }

    /**
     * Resolved on first draw, so it uses the donutWidthDp read from attributes.
     */
    private val donutWidth: Float by lazy {
        computeDonutWidthPx(context, this)
    }

    private val indicatorColourPaint: Paint by lazy {
        createIndicatorColourPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        attrs?.let {

            val typedArray = context.obtainStyledAttributes(it, StyleableRes.donutGraphViewAttrs)

            clockwise = typedArray.getBoolean(StyleableRes.clockwise, false)

            fillPercent = typedArray.getFloat(StyleableRes.fillPercent, 0f)

            indicatorColourPaint.color = typedArray.getColor(StyleableRes.indicatorColour, 0xff48a415.toInt())

            donutPaint.color = typedArray.getColor(StyleableRes.donutColour, 0xffdfe3e5.toInt())

            donutCentrePaint.color = typedArray.getColor(StyleableRes.donutCentreColour, 0xffffffff.toInt())

            donutWidthDp = typedArray.getFloat(StyleableRes.donutWidth, 10f)

            reverse = typedArray.getBoolean(StyleableRes.reverse, false)

            typedArray.recycle()
        }
    }

    fun getFillColour() = indicatorColourPaint.color

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        // The width alone gives centre x, centre y and outer radius, so a width of 200px gives
        // centre (100, 100) and radius 100.
        val centre = measuredWidth / 2f

        canvas.drawCircle(centre, centre, centre, donutPaint)

        // With no fill, the wedge and both caps are skipped, leaving only the background ring.
        if (fillPercent > 0) {

            // Draw the donut fill section
            canvas.drawArc(0f,
                           0f,
                           measuredWidth.toFloat(),
                           measuredHeight.toFloat(),
                           -90f,
                           fillDegrees,
                           true,
                           indicatorColourPaint)

            // Draw a circle at the start of the fill degrees
            canvas.drawCircle(centre, donutWidth / 2, donutWidth / 2, indicatorColourPaint)

            // Saving here lets restore undo the rotation before the centre disc is drawn.
            canvas.save()

            // Rotate the canvas so we can draw an circle at the end of the fill degrees
            canvas.rotate(fillDegrees, centre, centre)

            // Draw a circle at the end of the fill degrees
            canvas.drawCircle(centre, donutWidth / 2, donutWidth / 2, indicatorColourPaint)

            canvas.restore()
        }

        // Draw the donut centre
        canvas.drawCircle(centre, centre, centre - donutWidth, donutCentrePaint)
    }

    /**
     * A negative sweep runs anticlockwise. At 25% fill this gives 90 clockwise or -90 otherwise,
     * and with reverse it gives 270 clockwise or -270 otherwise.
     */
    private val fillDegrees: Float
        get() = when {
            reverse -> if (clockwise) 360f - (fillPercent / 100 * 360f) else (360f - (fillPercent / 100 * 360f)) * -1
            clockwise -> fillPercent / 100 * 360f
            else -> fillPercent / 100 * 360f * -1
        }

    fun setFillAmount(amount: Float) {
        fillPercent = max(amount, 0f)
        invalidate()
    }

    fun setFillColour(colour: Int) {
        indicatorColourPaint.color = colour
        invalidate()
    }

    companion object {

        private fun createDonutPaint() = Paint().apply {
            isAntiAlias = true
            color = 0xffdfe3e5.toInt()
        }

        private fun createDonutCentrePaint() = Paint().apply {
            isAntiAlias = true
            color = 0xffffffff.toInt()
        }

        /**
         * A density of 2 with a width of 10dp gives 20px.
         */
        private fun computeDonutWidthPx(context: Context, donut: DonutGraphView) = context.resources.displayMetrics.density * donut.donutWidthDp

        private fun createIndicatorColourPaint() = Paint().apply {
            isAntiAlias = true
            color = 0xff48a415.toInt()
        }
    }
}
