/*
 * Draws a score gauge as a ring of five bands with rounded ends, separated by gaps and open at the
 * bottom. It fills the bands with a two-colour gradient up to a progress point and marks that
 * point with a white knob. Setting scoreValue finds the band whose score range holds the score and
 * turns it into a fraction of the arc, and setProgress turns that fraction into an angle. Band
 * angles are fixed at construction from the attributes and SEGMENTS. Pixel geometry (bounds,
 * radius, clip path, dot positions, gradient) is recomputed by updateLayout on attach and on each
 * size change, and onDraw only reads it.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.ui2.DimenIds
import app.ui2.StyleableRes
import app.ui2.TextIds
import kotlin.math.cos
import kotlin.math.sin

class CreditGaugeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : View(context, attributeSet, style) {

    /**
     * A score outside every band's range, below 0 or above 710, leaves the progress unchanged but
     * still updates the content description and redraws.
     */
    var scoreValue: Int = 0
        set(value) {
            // Assigned before updateContentDescription, which reads scoreValue, so the description
            // carries the new score.
            field = value
            updateContentDescription()
            // The score's place in its band's score range is its place in the band's share of the
            // arc: 620 lies 16/23 of the way through 604..627, so at 75.9% + 16/23 of 8.8%.
            SEGMENTS.firstOrNull { value in it.scoreRange }?.let {
                setProgress((it.percentageRange.start / 100 + it.percentageWidth *
                    (value - it.scoreRange.first) / (it.scoreRange.last - it.scoreRange.first)).toFloat())
            }
            postInvalidate()
        }

    /**
     * All are set only by readAttributes: sizes in pixels, strokeWidth as a plain float.
     * gapDegrees keeps 80 when there is no attribute set, but becomes 65 when a set lacks that
     * attribute.
     */
    private var ringWidth = 0
    private var strokeWidth = 0f
    private var insetPadding = 0f
    private var gapDegrees = 80f
    private var segmentColor = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    /**
     * The same progress held two ways: degrees measured from the arc's start, and the absolute
     * angle in radians with the start offset added. Only setProgress writes them.
     */
    private var progressAngle = 0.0
    private var progressRadians = 0.0

    /**
     * radius is the circle just inside the middle of the ring band, where the dots and knob sit.
     * It is 0 until updateLayout runs.
     */
    private var radius = 0f
    private var shadowRadius = 0f
    private var outerPadding = 0f

    private var progress = 0f
    private val arcBounds = RectF()
    private val innerBounds = RectF()
    private val ringPath = Path()
    private val holePath = Path()

    /**
     * One point per band for each end, repositioned in place on each layout, so drawing creates no
     * new points.
     */
    private val knobCenter = PointF()
    private val outerDots = List(SEGMENTS.size) { PointF() }
    private val innerDots = List(SEGMENTS.size) { PointF() }

    private val dotRadius: Float
    private val segmentStartAngles: List<Float>
    private val segmentSweepAngles: List<Float>

    private val segmentPaint: Paint
    private val progressPaint: Paint
    private val knobPaint: Paint
    private val strokePaint: Paint
    private val shadowPaint: Paint

    init {
        // Must come first, because dotRadius and both angle lists read ringWidth and gapDegrees.
        readAttributes(attributeSet)

        dotRadius = ringWidth / 2f
        segmentStartAngles = computeStartAngles()
        segmentSweepAngles = computeSweepAngles()

        // Progress is floored at 0.015, so before any score is set the knob already sits slightly
        // past the start, 4.2° with gapDegrees 80.
        setProgress(0f)

        segmentPaint = Paint().apply {
            color = segmentColor
            isAntiAlias = true
        }
        progressPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        knobPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            this.style = Paint.Style.FILL
        }
        strokePaint = Paint().apply {
            isAntiAlias = true
            this.style = Paint.Style.STROKE
            strokeWidth = this@CreditGaugeView.strokeWidth
        }
        shadowPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            // Runs before any layout, while radius is still 0, so the blur radius works out to
            // ringWidth * 0.75 + shadowRadius, with the shadow offset downward by shadowRadius.
            setShadowLayer(
                getGaugeDiameter() + shadowRadius, 0f, shadowRadius,
                Color.LTGRAY
            )
        }
    }

    /**
     * Each band sweeps its share of the open arc: with gapDegrees 80 the arc spans 280°, so a
     * width of 0.1 sweeps 28°.
     */
    private fun computeSweepAngles() = SEGMENTS.map {
        getArcSpanInDegrees() * it.percentageWidth.toFloat()
    }

    /**
     * Each band starts where the previous one ended, plus one spacing. The spacing is built from
     * the share the widths leave over, so the bands and the SEGMENTS.size - 1 spacings add up to
     * the whole span, and the last band ends exactly at start plus span.
     */
    private fun computeStartAngles(): List<Float> {
        val startAngles = mutableListOf<Float>()
        var current = getStartInDegrees()
        SEGMENTS.forEach {
            startAngles += current
            current +=
                getArcSpanInDegrees() * it.percentageWidth.toFloat() + getSpacingBetweenSegmentsInDegrees().toFloat()
        }
        return startAngles
    }

    private fun getStartAngleRadians() = Math.toRadians(getStartInDegrees().toDouble())

    /**
     * Example with gapDegrees 80: progress 0.5 gives progressAngle 140 and an absolute angle of
     * -50 + 140 = 90°.
     */
    private fun setProgress(progress: Float) {
        this.progress = if (progress < 0.015f) 0.015f else progress
        progressAngle = (this.progress * getArcSpanInDegrees()).toDouble()
        progressRadians = Math.toRadians(progressAngle + getStartInDegrees())
        postInvalidate()
    }

    /**
     * Without an attribute set only ringWidth, insetPadding and strokeWidth are filled. The
     * colours stay 0, which is fully transparent, and shadowRadius and outerPadding stay 0.
     */
    private fun readAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            context.obtainStyledAttributes(
                attributeSet,
                StyleableRes.CreditGaugeView
            ).apply {
                ringWidth = getDimensionPixelSize(
                    StyleableRes.CreditGaugeView_ringWidth,
                    context.resources.getDimensionPixelSize(DimenIds.defaultRingWidth)
                )

                strokeWidth = getFloat(StyleableRes.CreditGaugeView_strokeWidth, 10f)

                insetPadding = getDimensionPixelSize(
                    StyleableRes.CreditGaugeView_insetPadding,
                    context.resources.getDimensionPixelSize(DimenIds.defaultInsetPadding)
                ).toFloat()

                gapDegrees = getFloat(StyleableRes.CreditGaugeView_gapDegrees, 65f)

                segmentColor = getColor(StyleableRes.CreditGaugeView_segmentColor, Color.LTGRAY)

                gradientStartColor = getColor(StyleableRes.CreditGaugeView_gradientStartColor, Color.BLACK)

                gradientEndColor = getColor(StyleableRes.CreditGaugeView_gradientEndColor, Color.DKGRAY)

                shadowRadius = getDimensionPixelSize(StyleableRes.CreditGaugeView_shadowRadius, context.resources.getDimensionPixelSize(DimenIds.defaultShadowRadius))
                    .toFloat()

                // This default of 30 is raw pixels, not scaled by density.
                outerPadding = getDimensionPixelSize(StyleableRes.CreditGaugeView_outerPadding, 30).toFloat()

                // Hands the TypedArray back, so every value must be read before this line.
                recycle()
            }
        } else {
            ringWidth = context.resources.getDimensionPixelSize(DimenIds.defaultRingWidth)
            insetPadding = context.resources.getDimensionPixelSize(DimenIds.defaultInsetPadding).toFloat()
            strokeWidth = 10f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The background circle uses a shadow layer, and on hardware-accelerated canvases before
        // API 28 shadow layers draw only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The view may not be measured yet at attach, which gives zero-sized bounds; onSizeChanged
        // reruns this with the real size.
        updateLayout(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackgroundCircle(canvas)
        // Angles are laid out with the opening centred at -90°, the top. Turning the canvas 180°
        // about the centre moves the opening to the bottom, so with gapDegrees 80 the arc runs
        // clockwise on screen from 130° to 50°.
        canvas.rotate(180f, arcBounds.centerX(), arcBounds.centerY())

        // The rotation comes before save, so after restore the knob is still drawn in the rotated
        // frame that progressRadians assumes, but outside the ring clip.
        canvas.save()
        clipToRing(canvas)

        drawSegments(canvas)
        drawProgressSegments(canvas)
        canvas.restore()

        drawKnob(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout(w, h)
    }

    /**
     * The start point of each band on the dot circle, where a dot rounds the band's starting end.
     */
    private fun updateOuterDots() {
        for (i in segmentStartAngles.indices) {
            val angle = Math.toRadians(segmentStartAngles[i].toDouble())
            outerDots[i].set(
                arcBounds.centerX() + (radius * cos(angle)).toFloat(),
                arcBounds.centerY() + (radius * sin(angle)).toFloat()
            )
        }
    }

    /**
     * The end point of each band (start plus sweep), where a dot rounds the band's far end.
     */
    private fun updateInnerDots() {
        for (i in segmentSweepAngles.indices) {
            val angle = Math.toRadians(segmentSweepAngles[i] + segmentStartAngles[i].toDouble())
            innerDots[i].set(
                arcBounds.centerX() + (radius * cos(angle)).toFloat(),
                arcBounds.centerY() + (radius * sin(angle)).toFloat()
            )
        }
    }

    /**
     * arcBounds is inset by insetPadding more than innerBounds, so the background circle reaches
     * past the ring by that much. Example: a 400×400 view with shadowRadius 10, outerPadding 30,
     * insetPadding 20 and ringWidth 24 gives arcBounds 280 wide, radius (280 − 24) / 2 − 1 = 127,
     * a hole of radius 116 and a background circle of radius 160.
     */
    private fun updateLayout(w: Int, h: Int) {
        val padding = shadowRadius + outerPadding
        arcBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        arcBounds.inset(insetPadding + padding, insetPadding + padding)
        innerBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        innerBounds.inset(padding, padding)
        radius = (arcBounds.width() - ringWidth) / 2f - 1
        updateRingPath()
        // Point on the arc at the gauge's start angle
        knobCenter[
            arcBounds.centerX() + (radius * cos(getStartAngleRadians())).toFloat()] =
            arcBounds.centerY() + (radius * sin(getStartAngleRadians())).toFloat()

        updateOuterDots()
        updateInnerDots()
        applyGradient {
            progressPaint.shader = it
            strokePaint.shader = it
        }
    }

    /**
     * The rectangle minus the inner circle. Used as a clip, it cuts the hole out of the pie wedges
     * that drawArc draws with useCenter, leaving only the band between the hole and the arcBounds
     * oval.
     */
    private fun updateRingPath() {
        ringPath.reset()
        holePath.reset()
        ringPath.addRect(arcBounds, Path.Direction.CW)
        holePath.addCircle(
            arcBounds.centerX(), arcBounds.centerY(),
            arcBounds.width() / 2f - ringWidth,
            Path.Direction.CW
        )
        ringPath.op(holePath, Path.Op.DIFFERENCE)
    }

    private fun clipToRing(canvas: Canvas) {
        canvas.clipPath(ringPath)
        if (isInEditMode) canvas.clipOutPath(holePath)
    }

    /**
     * Paints every band in segmentColor as a clipped wedge, with a dot at each end.
     */
    private fun drawSegments(canvas: Canvas) {
        for (x in segmentStartAngles.indices) {
            val startAngle = segmentStartAngles[x]
            val sweepAngle = segmentSweepAngles[x]
            canvas.drawArc(
                arcBounds,
                startAngle,
                sweepAngle,
                true,
                segmentPaint
            )
            canvas.drawCircle(innerDots[x].x, innerDots[x].y, dotRadius, segmentPaint)
            canvas.drawCircle(outerDots[x].x, outerDots[x].y, dotRadius, segmentPaint)
        }
    }

    /**
     * Only bands the progress point has passed get gradient paint. For a band still filling, the
     * sweep is progressAngle minus the earlier sweeps and i spacings, which equals the absolute
     * progress angle minus this band's start. Its far-end dot is skipped, so the knob marks the
     * leading edge. Progress that falls inside a gap counts the band before it as complete.
     */
    private fun drawProgressSegments(canvas: Canvas) {
        for (i in segmentStartAngles.indices) {
            if (isSegmentReached(i)) {
                if (isSegmentPartial(i)) {
                    canvas.drawArc(
                        arcBounds,
                        segmentStartAngles[i],
                        progressAngle.toFloat() - segmentSweepAngles.subList(0, i).sum() -
                            (getSpacingBetweenSegmentsInDegrees().toFloat() * i),
                        true,
                        progressPaint
                    )
                } else {
                    canvas.drawArc(
                        arcBounds,
                        segmentStartAngles[i],
                        segmentSweepAngles[i],
                        true,
                        progressPaint
                    )
                }
                canvas.drawCircle(outerDots[i].x, outerDots[i].y, dotRadius, progressPaint)
                if (!isSegmentPartial(i)) {
                    canvas.drawCircle(innerDots[i].x, innerDots[i].y, dotRadius, progressPaint)
                }
            }
        }
    }

    /**
     * The spacing is the arc share the band widths leave unused, split evenly. Widths totalling
     * 0.8 across five bands leave 0.2, so each of the four gaps gets 0.05 of the arc, which is 14°
     * with gapDegrees 80.
     */
    private fun getSpacingBetweenSegmentsInDegrees() = getArcSpanInDegrees() * segmentGapFraction

    /**
     * Two circles at the progress point: a white fill, then an outline drawn with the gradient
     * strokePaint.
     */
    private fun drawKnob(canvas: Canvas) {
        canvas.drawCircle(
            arcBounds.centerX() + (radius * cos(progressRadians)).toFloat(),
            arcBounds.centerY() + (radius * sin(progressRadians)).toFloat(),
            dotRadius,
            knobPaint
        )
        canvas.drawCircle(
            arcBounds.centerX() + (radius * cos(progressRadians)).toFloat(),
            arcBounds.centerY() + (radius * sin(progressRadians)).toFloat(),
            dotRadius,
            strokePaint
        )
    }

    private fun updateContentDescription() {
        contentDescription =
            context.getString(
                TextIds.scoreContentDescription,
                context.getString(TextIds.scoreContentDescriptionStart),
                scoreValue, context.getString(TextIds.scoreContentDescriptionEnd)
            )
    }

    /**
     * progressAngle is measured from the arc's start, so adding the first band's start angle puts
     * it on the same absolute scale as segmentStartAngles.
     */
    private fun isSegmentReached(index: Int): Boolean =
        progressAngle.toFloat() + segmentStartAngles[0] > segmentStartAngles[index]

    /**
     * True while the progress point lies before this band's end; for a band that has been reached,
     * this means it is only partly filled.
     */
    private fun isSegmentPartial(index: Int): Boolean =
        progressAngle.toFloat() + segmentStartAngles[0] < segmentStartAngles[index] +
            segmentSweepAngles[index]

    /**
     * The arc is the circle minus the opening. Its start lies half the opening clockwise from
     * -90°, which centres the opening on -90°: gapDegrees 80 gives a 280° arc that starts at -50°.
     */
    private fun getArcSpanInDegrees(): Float = 360 - gapDegrees

    private fun getStartInDegrees(): Float = -90f + gapDegrees / 2

    private fun drawBackgroundCircle(canvas: Canvas) {
        canvas.drawCircle(
            innerBounds.centerX(), innerBounds.centerY(),
            innerBounds.width() / 2, shadowPaint
        )
    }

    /**
     * Used only for the shadow blur set up in init.
     */
    private fun getGaugeDiameter() = radius + ringWidth * 0.75f

    /**
     * The coordinates use innerBounds' size but not its offset. Because the paths are drawn after
     * the 180° rotation, the gradient turns with the canvas. One shader serves both progressPaint
     * and strokePaint, so the filled bands and the knob outline share their colours.
     */
    private fun applyGradient(block: (Shader) -> Unit) {
        block(
            LinearGradient(
                innerBounds.width() * 0.75f,
                innerBounds.height() * 0.25f,
                0f,
                innerBounds.height(),
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
            )
        )
    }

    companion object {
        /**
         * Each entry pairs a stretch of the arc, given in percent, with the scores drawn there.
         * The score ranges run contiguously from 0 to 710 in arc order, and computeStartAngles and
         * the firstOrNull lookup in scoreValue both follow that order.
         */
        private val SEGMENTS = listOf(
            GaldeNex(0.0..37.7, 0..550),
            GaldeNex(42.9..54.9, 551..565),
            GaldeNex(60.1..70.7, 566..603),
            GaldeNex(75.9..84.7, 604..627),
            GaldeNex(90.0..100.0, 628..710)
        )

        /**
         * totalWeight is the share of the arc the bands take up. segmentGapFraction splits the
         * remainder evenly over the SEGMENTS.size - 1 gaps between neighbouring bands.
         */
        private val totalWeight = SEGMENTS.sumOf { it.percentageWidth }

        private val segmentGapFraction = (1.0 - totalWeight) / (SEGMENTS.size - 1)
    }
}
