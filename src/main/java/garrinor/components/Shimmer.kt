/*
 * Makes a modifier that pulses its content's opacity as a loading placeholder: an infinite
 * transition animates alpha linearly between full and 0.6, and a graphics layer applies the
 * current value on each frame.
 */
package garrinor.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A loading shimmer: the content fades between full and 60% opacity, over and over.
 */
fun Modifier.shimmer(): Modifier = composed {
    // Each 800ms tween runs from 1 to 0.6 and Reverse plays it back, so one full pulse takes
    // 1600ms; composed gives each modified element its own transition.
    val alpha = rememberInfiniteTransition(label = "Shimmer").animateFloat(
        initialValue = 1f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "Shimmer alpha",
    )
    // The value is read inside the layer block rather than during composition, so each frame only
    // updates the layer.
    graphicsLayer { this.alpha = alpha.value }
}
