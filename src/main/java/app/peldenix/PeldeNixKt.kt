/*
 * Draws an animated circular score gauge in Jetpack Compose, along with a text body and a small
 * change badge. PeldeNix measures its Canvas and picks a small or large geometry from the measured
 * width. It then turns the score into a target progress that animateFloatAsState eases toward.
 * Every frame rebuilds a shared wedge Path from that progress; the wedge clips the coloured track
 * segments, and the pointer is placed at a matching angle on the arc. The two text composables pin
 * font scale to 1, so their sp sizes ignore the user's font-size setting.
 */
package app.peldenix

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.TypographyDefaults
import app.ui2.TextIds

/**
 * Geometry for canvases up to 100dp wide: an 8dp round-capped stroke inset 4dp from each edge, a
 * 6dp start offset and gap, an 8px pointer and 12 units of footer padding. Stroke, inset and
 * offsets are scaled by density, but the pointer radii and footer padding are passed unscaled.
 * Example: at density 2 on a 200px canvas, the inset is 8px, the bounds run from 8 to 192 and the
 * radius is (200 - 8) / 2 = 96px.
 */
private fun smallShoeStyle(
    size: IntSize,
    density: Float,
    colors: PeldeNixColors,
): PeldeNixInternalState {
    val stroke =
        Stroke(width = 8 * density, cap = StrokeCap.Round)

    val p = 4 * density
    val shoeWidth = 6f

    val width = size.width.toFloat()
    val height = size.height.toFloat()
    val shoePath = Rect(
        p,
        p,
        width - p, height - p
    )

    return PeldeNixInternalState(
        radius = (width - p) / 2f,
        bounds = shoePath,
        clipBounds = Rect(0f, 0f, width, height),
        inset = p,
        trackStartOffset = shoeWidth * density,
        pathGap = shoeWidth * density,
        trackStrokeStyle = stroke,
        outerRadius = width / 2f,
        colors = colors,
        indicatorOffset = 0f,
        footerPadding = 12f,
        indicatorRadius = 8f,
        indicatorShadowRadius = 10f,
    )
}

/**
 * Geometry for canvases wider than 100dp: a 10dp stroke inset 18dp, a 10dp start offset and gap,
 * pointer offset 16 and no footer padding. Example: at density 3 on a 600px canvas, the inset is
 * 54px, the bounds run from 54 to 546 and the radius is (600 - 54) / 2 = 273px.
 */
private fun largeShoeStyle(
    size: IntSize,
    density: Float,
    colors: PeldeNixColors,
): PeldeNixInternalState {
    val stroke =
        Stroke(width = 10 * density, cap = StrokeCap.Round)
    val shoeXOffset = 18 * density
    val shoeWidth = 10f

    val width = size.width.toFloat()
    val height = size.height.toFloat()
    val shoePath = Rect(
        shoeXOffset,
        shoeXOffset,
        width - shoeXOffset, height - shoeXOffset
    )


    return PeldeNixInternalState(
        radius = (width - shoeXOffset) / 2f,
        bounds = shoePath,
        clipBounds = Rect(0f, 0f, width, height),
        inset = shoeXOffset,
        trackStartOffset = shoeWidth * density,
        pathGap = shoeWidth * density,
        trackStrokeStyle = stroke,
        outerRadius = width / 2f,
        colors = colors,
        indicatorOffset = 16f,
        footerPadding = 0f,
        indicatorRadius = 0f,
        indicatorShadowRadius = 10f,
    )
}

/**
 * Moves the origin to the arc point for angle offset (in radians), measured from the canvas
 * centre, and stacks three circles there. First comes a trackBrush shadow shifted by shadowOffset,
 * then a pointerFill disc. Last is a disc one pixel smaller in indicatorShadowColor, which leaves
 * a 1px pointerFill ring showing.
 */
private fun DrawScope.drawPointer(
    shoeStyle: PeldeNixInternalState,
    offset: Double,
    colors: PeldeNixColors
) {
    translate(
        shoeStyle.xOnArc(offset) + center.x,
        shoeStyle.yOnArc(offset) + center.y,
        block = {
            drawCircle(
                brush = shoeStyle.trackBrush,
                radius = shoeStyle.indicatorShadowRadius,
                center = shoeStyle.shadowOffset
            )
            drawCircle(
                color = AppColors.pointerFill,
                radius = shoeStyle.indicatorRadius,
                center = Offset.Zero
            )
            drawCircle(
                color = colors.indicatorShadowColor,
                radius = shoeStyle.indicatorRadius - 1,
                center = Offset.Zero
            )
        }
    )
}

/**
 * Fills the whole disc of outerRadius (half the canvas width) at the canvas centre as the unfilled
 * background; it is drawn first so that segments and pointer paint over it.
 */
private fun DrawScope.drawTrack(
    colors: PeldeNixColors,
    shoeStyle: PeldeNixInternalState,
) {
    drawCircle(
        color = colors.unfilledTrack,
        radius = shoeStyle.outerRadius,
    )
}

/**
 * Paints every segment in the plain indicator colour first, then repaints the segments in their
 * filledTrack colours clipped to the progress wedge, so colour shows only up to the current
 * progress.
 */
private fun DrawScope.drawCards(
    shoeStyle: PeldeNixInternalState,
    colors: PeldeNixColors,
    clipPath: Path
) {
    shoeStyle.segments.forEach { segment ->
        drawPath(
            segment,
            colors.indicator,
            style = shoeStyle.trackStrokeStyle,
        )
    }

    // Coloured segments are only visible inside the progress wedge.
    this.clipPath(clipPath) {
        // zip pairs segments with colours by index and stops at the shorter list, so segments past
        // the end of the colour list keep only the indicator colour.
        shoeStyle.segments
            .zip(shoeStyle.colors.filledTrack)
            .forEach { (segment, color) ->
                drawPath(segment, color = color,
                    style = shoeStyle.trackStrokeStyle)
            }
    }
}

/**
 * Fixed 34x13dp rounded badge that shows the direction's icon and the delta number in white on
 * direction.color.
 */
@Composable
fun ScoreDeltaIndicator(
    modifier: Modifier,
    changeDelta: Int,
    direction: ScoreChange,
) {
    val density = LocalDensity.current
    // Replacing the density with fontScale 1 keeps the 10sp text inside the fixed 13dp-high badge
    // whatever the system font size is.
    CompositionLocalProvider(LocalDensity provides Density(density.density, 1f)) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .background(direction.color, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(13.dp)
                .padding(horizontal = 3.dp)
        ) {
            Icon(
                painter = painterResource(direction.icon),
                contentDescription = null,
                tint = Color.White
            )
            Spacer(
                modifier = Modifier.width(1.5.dp),
            )
            Text(
                text = "$changeDelta",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight(570),
                fontFamily = TypographyDefaults.fontFamily(),
                textAlign = TextAlign.Center,
                lineHeight = 10.sp,
            )
        }
    }
}

/**
 * Gauge composable that draws the track, coloured progress and pointer on a Canvas. It overlays
 * peldeNixBody in the centre and peldeNixFooter at the bottom. Callers pass the raw score, which
 * is converted to progress here.
 */
@Composable
fun PeldeNix(
    modifier: Modifier,
    score: Int,
    colors: PeldeNixColors = PeldeNixDefaults.colors(),
    animationSpec: AnimationSpec<Float> = tween(1000),
    peldeNixBody: @Composable () -> Unit,
    peldeNixFooter: @Composable () -> Unit
) {

    // A single Path is kept across frames; buildShoePath resets and refills it on every draw, so
    // no path is allocated per frame.
    val path = remember { Path() }

    val density = LocalDensity.current.density

    // Stays at zero until onSizeChanged reports the Canvas size, so the first composition builds a
    // style from a 0x0 size.
    var shoeSize by remember { mutableStateOf(IntSize.Zero) }

    // Saved across configuration changes, so a recreated gauge starts from the last target instead
    // of 0.
    var targetProgress by rememberSaveable { mutableFloatStateOf(0f) }

    // Rebuilt only when the measured size changes; a width above 100dp picks the large geometry.
    // The colours and density in effect at that moment are captured into the style.
    val shoeStyle = remember(shoeSize) {
        if ((shoeSize.width / density).dp > 100.dp) {
            largeShoeStyle(shoeSize, density, colors)
        } else {
            smallShoeStyle(shoeSize, density, colors)
        }
    }

    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = animationSpec,
        label = "score shoe animation",
    )

    // Reruns whenever score changes: it finds the first band whose range contains the score and
    // sets that band's value for it as the target the animation eases toward.
    LaunchedEffect(score) {
        // The `!!` throws when the score lies in no band's range, so callers must pass a score
        // that some CreditGaldeNex covers.
        val curve = CreditScoreBands.all().firstOrNull { score in it.scoreRange }!!
        val scorePercentage = curve.percentageForScore(score)

        targetProgress = scorePercentage.toFloat()
    }

    // Pointer angle along the arc, in radians.
    val offset = remember(progress, shoeStyle) {
        // In degrees this is trackStartOffset / 2 + 123 + progress * (294 - trackStartOffset).
        // Example: with trackStartOffset 12 (small style at density 2), progress 0 gives 129° and
        // progress 1 gives 129 + 282 = 411°. Because it is keyed on progress, it is recomputed on
        // every animation frame.
        Math.toRadians(shoeStyle.trackStartOffset / 2f + 125.0 - 2 + progress * (290.0 - shoeStyle.trackStartOffset + 4))
    }

    Box {
        // onSizeChanged writes shoeSize, which re-keys shoeStyle. The draw order matters: the clip
        // path must be rebuilt for the current progress before drawCards uses it, and the pointer
        // comes last so it stays on top.
        Canvas(
            modifier = modifier.inspectable(debugInspectorInfo { name = "peldeNix" }) {
                Modifier.onSizeChanged { shoeSize = it }
            },
            onDraw = {
                buildShoePath(path, shoeStyle, progress, shoeSize)
                drawTrack(colors, shoeStyle)
                drawCards(shoeStyle, colors, path)
                drawPointer(shoeStyle, offset, colors)
            }
        )

        Box(modifier = Modifier.align(Alignment.Center)) {
            peldeNixBody()
        }
        // footerPadding is read as dp here, so the small style lifts the footer 12dp and the large
        // style not at all.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = shoeStyle.footerPadding.dp)
        ) {
            peldeNixFooter()
        }
    }
}

/**
 * Centred score number above a credit-score label. Font scale is fixed at 1, as in the badge, so
 * the 30sp and 12sp sizes stay constant inside the gauge.
 */
@Composable
fun PeldeNixBody(modifier: Modifier, score: Int) {
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, 1f)) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "$score",
                style = TextStyle(
                    fontSize = 30.sp,
                    fontWeight = FontWeight(570),
                    fontFamily = TypographyDefaults.fontFamily(),
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = stringResource(TextIds.ClpCreditScore),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(380),
                    fontFamily = TypographyDefaults.fontFamily(),
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Refills clipPath with a pie wedge: an arc on the style bounds that starts at 105° and sweeps
 * progress * 290 + 20 degrees, followed by a line to the centre. Example: progress 0 sweeps 20°
 * (105 to 125), 0.5 sweeps 165° and ends at 270°, and 1 sweeps 310° and ends at 415°, which is
 * 55°.
 */
private fun buildShoePath(
    clipPath: Path,
    shoeStyle: PeldeNixInternalState,
    progress: Float,
    size: IntSize
) {
    // The reset is needed because the same Path is reused every frame; without it, arcs from
    // earlier frames would pile up in the clip.
    clipPath.reset()
    val progressAngle = progress * 290.0 + 20.0
    clipPath.addArc(shoeStyle.bounds, 105f, progressAngle.toFloat())
    // Joining the arc to the centre turns it into a filled wedge, so the clip covers the full
    // stroke width of the segments in that sector and not just a thin line.
    clipPath.lineTo(size.center.x.toFloat(), size.center.y.toFloat())
}
