/*
 * Precomputes the drawing geometry for an arc gauge: stroke, shadow brush, one arc Path per credit
 * score band, and helpers that place the indicator on a circle. Every derived value is computed at
 * construction, so copying with a new indicatorOffset rebuilds the radius and paths.
 */
package app.peldenix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin

data class PeldeNixInternalState(
    val radius: Float,
    val bounds: Rect,
    val clipBounds: Rect,
    val inset: Float,
    val indicatorRadius: Float,
    val indicatorShadowRadius: Float,
    val trackStrokeStyle: Stroke,
    val outerRadius: Float,
    val colors: PeldeNixColors,
    val footerPadding: Float,
    val pathGap: Float,
    val trackStartOffset: Float,
    val indicatorOffset: Float = 0f
) {
    val shadowOffset = Offset(1f, 2f)

    val trackBrush = Brush.radialGradient(
        listOf(colors.indicatorShadowColor.copy(alpha = .5f), colors.indicator.copy(alpha = .0f)),
        center = Offset(3f, 5f),
        radius = indicatorShadowRadius
    )

    /**
     * The indicator centre runs indicatorRadius inside the track radius, shifted outward by
     * indicatorOffset.
     */
    val indicatorTrackRadius: Float = radius - indicatorRadius + indicatorOffset
    private val startAngle = 120f
    private val arcSpan = 300f

    // One arc path per credit score band, separated by pathGap
    val segments = CreditScoreBands.all().mapIndexed { i, band ->
        val offset = if (i > 0) pathGap / 2 else 0f
        // The arc starts at 120° and covers 300°, minus trackStartOffset at each end. With offset
        // 0, a band starting at 0.25 with span 0.25 starts at 195° and sweeps 75°. Each band after
        // the first starts pathGap/2 later and sweeps pathGap/2 less.
        val segmentStart = (startAngle + trackStartOffset + band.percentageRange.start * (arcSpan - trackStartOffset * 2) + offset).toFloat()
        val sweep = ((arcSpan - trackStartOffset * 2) * band.percentageSpan - offset).toFloat()
        Path().apply {
            addArc(bounds, segmentStart, sweep)
        }
    }

    /**
     * The angle is in radians, unlike the degree-based arc, and the result is an offset from the
     * circle's centre rather than a canvas coordinate.
     */
    fun xOnArc(angle: Double): Float = (cos(angle) * indicatorTrackRadius).toFloat()
    fun yOnArc(angle: Double): Float = (sin(angle) * indicatorTrackRadius).toFloat()
}
