/*
 * Draws a square circular progress chart: a full track ring, a value arc running clockwise from
 * twelve o'clock with thin separators at both ends, and an optional thinner inner arc set inside
 * it with caller content centred in the remaining space. The composable clamps inputs and converts
 * dp metrics to pixels. The canvas then derives arc bounds and radii from one diameter and calls
 * the draw helpers in order, so later arcs paint over the track.
 */
package donutchart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun DonutChart(
    progress: Float,
    modifier: Modifier = Modifier,
    innerProgress: Float? = null,
    colors: DonutChartColors = DonutChartDefaults.colors(),
    metrics: DonutChartMetrics = DonutChartDefaults.metrics(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Out-of-range progress is clamped, so 1.5 draws a full circle and -0.2 draws no value arc.
    val value = progress.coerceIn(0f, 1f)
    // A null innerProgress stays null, which skips the inner arc and keeps the larger content
    // area.
    val innerValue = innerProgress?.coerceIn(0f, 1f)
    val density = LocalDensity.current
    val ringWidthPx = with(density) { metrics.ringWidth.toPx() }
    val innerWidthPx = with(density) { metrics.innerWidth.toPx() }
    // Separators are a fixed 1dp hairline whatever the ring width.
    val separatorWidthPx = with(density) { 1.dp.toPx() }
    BoxWithConstraints(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        // The box is forced square by aspectRatio(1f), so the maximum width alone sizes the
        // canvas.
        val chartSize = maxWidth
        Canvas(modifier = Modifier.size(chartSize)) {
            val diameter = size.minDimension
            val cx = size.width / 2f
            val cy = size.height / 2f
            // Bounds and radii come from the same diameter and stroke width, so the separator
            // lines span exactly the stroked ring.
            val arc = ringSize(diameter, ringWidthPx)
            val radii = gapRange(diameter, ringWidthPx)

            // The track is drawn first so the value arc, which shares its bounds and width, paints
            // over it.
            drawBackgroundArc(this, colors.track, -90f, ringWidthPx, arc)
            drawValueArc(this, value, colors, ringWidthPx, arc, radii, separatorWidthPx, cx, cy)
            drawInnerArc(
                this,
                innerValue,
                colors,
                innerWidthPx,
                ringWidthPx,
                arc,
                diameter,
                with(density) { metrics.innerGap.toPx() },
            )
        }

        // The content area excludes the outer ring and, when shown, the inner ring with its gap.
        val innerSize = if (innerProgress != null && metrics.innerWidth > 0.dp) {
            // Example: a 200dp chart with a 20dp ring, 4dp gap and 8dp inner ring leaves 200 - 2 *
            // 32 = 136dp.
            chartSize - 2 * (metrics.ringWidth + metrics.innerGap + metrics.innerWidth)
        } else {
            chartSize - 2 * metrics.ringWidth
        }
        // Metrics wider than the chart would give a negative size, which is clamped to zero here.
        Box(
            modifier = Modifier.size(innerSize.coerceAtLeast(0.dp)).padding(4.dp),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * A stroke is centred on its path, so the arc rectangle is inset by half the stroke; diameter 200
 * and stroke 20 give a 180-wide rectangle at offset 10, whose stroke spans 0 to 200.
 */
private fun ringSize(diameter: Float, strokeWidth: Float): ArcBounds {
    val arcDiameter = diameter - strokeWidth
    return ArcBounds(strokeWidth / 2f, Size(arcDiameter, arcDiameter))
}

/**
 * Returns inner, middle and outer radii of the stroke; diameter 200 and stroke 20 give 80, 90 and
 * 100, so the outer edge touches the canvas border.
 */
private fun gapRange(diameter: Float, strokeWidth: Float): RingRadii {
    val midR = (diameter - strokeWidth) / 2f
    val halfRing = strokeWidth / 2f
    return RingRadii(midR - halfRing, midR, halfRing + midR)
}

private fun drawBackgroundArc(
    drawScope: DrawScope,
    color: Color,
    startDeg: Float,
    strokeWidth: Float,
    arcBounds: ArcBounds,
) {
    drawScope.drawArc(
        color = color,
        startAngle = startDeg,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(arcBounds.insetPx, arcBounds.insetPx),
        size = arcBounds.sizePx,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Butt),
    )
}

private fun drawValueArc(
    drawScope: DrawScope,
    progress: Float,
    colors: DonutChartColors,
    strokeWidth: Float,
    arcBounds: ArcBounds,
    radii: RingRadii,
    separatorWidth: Float,
    cx: Float,
    cy: Float,
) {
    val value = progress.coerceIn(0f, 1f)
    // Zero progress draws neither the arc nor its separators.
    if (value <= 0f) return
    val sweep = value * 360f
    drawScope.drawArc(
        color = colors.progress,
        startAngle = -90f,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(arcBounds.insetPx, arcBounds.insetPx),
        size = arcBounds.sizePx,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Butt),
    )
    // Separators across the ring at both ends of the value arc.
    drawSeparator(drawScope, -90f, Color.LightGray, separatorWidth, cx, cy, radii.innerR, radii.outerR)
    // The end angle is start plus sweep; progress 0.25 gives -90 + 90 = 0 degrees, the three
    // o'clock position.
    drawSeparator(drawScope, sweep + -90f, Color.LightGray, separatorWidth, cx, cy, radii.innerR, radii.outerR)
}

private fun drawSeparator(
    drawScope: DrawScope,
    angleDeg: Float,
    color: Color,
    strokeWidth: Float,
    cx: Float,
    cy: Float,
    r1: Float,
    r2: Float,
) {
    drawScope.drawLine(
        color = color,
        start = polarOffset(cx, cy, angleDeg, r1),
        end = polarOffset(cx, cy, angleDeg, r2),
        strokeWidth = strokeWidth,
    )
}

/**
 * Angles run clockwise from three o'clock because y grows downward; -90 degrees at radius 80
 * around (100, 100) gives (100, 20), straight up.
 */
private fun polarOffset(cx: Float, cy: Float, angleDeg: Float, r: Float): Offset {
    val a = Math.toRadians(angleDeg.toDouble())
    val cosA = cos(a).toFloat()
    val sinA = sin(a).toFloat()
    return Offset(cx + cosA * r, cy + r * sinA)
}

private fun drawInnerArc(
    drawScope: DrawScope,
    innerValue: Float?,
    colors: DonutChartColors,
    innerWidth: Float,
    ringWidth: Float,
    arcBounds: ArcBounds,
    diameter: Float,
    gap: Float,
) {
    // The inner arc has no track, so only its filled part is ever drawn.
    if (innerValue == null) return
    // Steps past the outer ring's inner edge and the gap, then half the inner stroke to its
    // centreline; outer inset 10, ring 20, gap 4 and inner width 8 give 28, leaving a 144-pixel
    // diameter.
    val inset = arcBounds.insetPx + ringWidth / 2f + innerWidth / 2f + gap
    val innerDiameter = diameter - 2f * inset
    val innerArc = ArcBounds(inset, Size(innerDiameter, innerDiameter))
    val sweep = innerValue.coerceIn(0f, 1f) * 360f
    drawScope.drawArc(
        color = colors.inner,
        startAngle = -90f,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(innerArc.insetPx, innerArc.insetPx),
        size = innerArc.sizePx,
        style = Stroke(width = innerWidth, cap = StrokeCap.Butt),
    )
}
