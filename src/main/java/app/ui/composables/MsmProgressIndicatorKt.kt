/*
 * Draws a rotating arc that stays hidden for one second and then fades in. An infinite transition
 * turns the canvas layer from 0 to 360 degrees every 800 ms. Separately, a remembered float starts
 * at 0 and a launched effect sets it to 1 after 1000 ms. animateFloatAsState eases that target
 * into an alpha, which the draw step applies to the gradient's end colour. Because rotation goes
 * through graphicsLayer and alpha is read in the draw block, the arc can spin and fade without the
 * composable recomposing.
 */
package app.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material.LocalContentColor
import kotlinx.coroutines.delay

@Composable
fun MsmProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // Target alpha for the fade: 0 while hidden and 1 after the delay. It is remembered so that
    // recomposition does not reset it to hidden.
    val progress = remember { mutableFloatStateOf(0f) }
    // Linear easing keeps the spin speed constant. Since 0 and 360 degrees look the same, each
    // restart of the loop shows no jump.
    val rotation = rememberInfiniteTransition(label = "Progress").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(animation = tween(800, easing = LinearEasing)),
        label = "Progress rotation",
    )
    // Worked timing: the target flips to 1 at about 1000 ms, and the alpha then climbs over 800
    // ms, reaching full opacity at about 1800 ms.
    val opacity = animateFloatAsState(
        targetValue = getProgressValue(progress),
        animationSpec = tween(800),
        label = "Progress fade in",
    )

    // Fade the indicator in after a short delay
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, so leaving and re-entering starts the indicator
        // hidden again.
        delay(1000)
        setProgress(progress, 1f)
    }

    Canvas(
        modifier = modifier
            .graphicsLayer { applyRotation(rotation, this) },
    ) {
        drawProgressArc(color, opacity, this)
    }
}

private fun getProgressValue(progress: MutableFloatState): Float = progress.floatValue

private fun setProgressValue(progress: MutableFloatState, value: Float) {
    progress.floatValue = value
}

private fun getRotationValue(rotation: State<Float>): Float = rotation.value

private fun getFadeValue(fade: State<Float>): Float = fade.value

private fun applyRotation(rotation: State<Float>, layer: GraphicsLayerScope) {
    layer.rotationZ = getRotationValue(rotation)
}

private fun drawProgressArc(color: Color, fade: State<Float>, scope: DrawScope) {
    scope.drawPath(
        path = Path().apply {
            scope.let {
                // The oval fills the whole canvas. Starting at 7 degrees and sweeping 343 ends the
                // arc at 350 degrees, which leaves a 17 degree gap.
                addArc(
                    oval = androidx.compose.ui.geometry.Rect(Offset.Zero, Offset(it.size.width, it.size.height)),
                    startAngleDegrees = 7f,
                    sweepAngleDegrees = 343f,
                )
            }
        },
        brush = Brush.sweepGradient(
            0f to Color.Transparent,
            1f to color.copy(alpha = getFadeValue(fade)),
        ),
        style = Stroke(width = 6f, cap = StrokeCap.Round),
    )
}

private fun setProgress(progress: MutableFloatState, value: Float) {
    setProgressValue(progress, value)
}
