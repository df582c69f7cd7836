/*
 * Builds shadow modifiers in two ways. The msmShadows functions and their aliases all end in
 * msmShadowsCore, which applies Compose's shadow with a rounded-rectangle shape at a preset
 * elevation: 3dp for Xs and 4dp for the Sm-based wrappers. advancedShadow instead paints a
 * blurred, offset rounded rectangle behind the content through the platform paint's shadow layer.
 * shadowsCore is that same path with the color fixed to black.
 */
package app.ui.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The ambient color is full black when shadows are enabled and half-alpha black otherwise, while
 * the spot color stays at 75% black in both cases.
 */
fun Modifier.msmShadowsCore(
    shadowsEnabled: Boolean,
    elevation: Dp,
    cornerRadius: Dp
): Modifier {
    // Disabling shadows drops the elevation to zero, so no shadow is drawn.
    return this.shadow(
        elevation = if (shadowsEnabled) elevation else 0.dp,
        shape = RoundedCornerShape(cornerRadius),
        ambientColor = if (shadowsEnabled) Color.Black else Color.Black.copy(
            alpha = 0.5f
        ),
        spotColor = Color.Black.copy(alpha = 0.75f)
    )
}

fun Modifier.msmShadowsXs(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier {
    // Extra-small preset: 3dp elevation.
    return this.msmShadowsCore(shadowsEnabled, 3.dp, cornerRadius)
}

fun Modifier.msmShadowsSm(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier {
    // Small preset: 4dp elevation; coreShadows, shadowsSm, shadow and themedShadows all forward
    // here.
    return this.msmShadowsCore(shadowsEnabled, 4.dp, cornerRadius)
}

/**
 * Draws a rounded-rectangle drop shadow behind the content using the framework
 * paint's shadow layer.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier {

    // The alpha argument replaces the color's own alpha rather than scaling it, so a 50%-alpha
    // color with alpha 1f gives an opaque shadow; toArgb packs it for the framework paint.
    val shadowColor = color.copy(
        alpha = alpha
    ).toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()


    return drawBehind {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()

            // A fully transparent fill keeps the rectangle itself invisible, leaving only its
            // shadow layer on screen.
            frameworkPaint.setColor(transparent)
            // The framework call takes pixels, so each Dp is converted with the draw scope's
            // density; offsetY 4dp at density 2 moves the shadow 8px down.
            frameworkPaint.setShadowLayer(
                blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadowColor
            )
            // The rectangle covers the full layout bounds, so the shadow follows the content's
            // size.
            canvas.drawRoundRect(
                0f, 0f, size.width, size.height, cornerRadius.toPx(), cornerRadius.toPx(),
                paint
            )
        }
    }
}

/**
 * The app's card shadow: the core shadow at [elevation] (4dp by default, as [msmShadowsSm]).
 */
fun Modifier.cardShadow(
    elevation: Dp = 4.dp,
    cornerRadius: Dp = 8.dp,
    shadowsEnabled: Boolean = true
): Modifier = this.msmShadowsCore(shadowsEnabled, elevation, cornerRadius)

/** The small card shadow, under the name some screens use. */
fun Modifier.coreShadows(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier = this.msmShadowsSm(shadowsEnabled, cornerRadius)

fun Modifier.shadowsSm(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier = this.msmShadowsSm(shadowsEnabled, cornerRadius)

/**
 * Takes only shadowsEnabled and cornerRadius, so a call with none of Compose's required shadow
 * elevation argument picks this 4dp alias.
 */
fun Modifier.shadow(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier = this.msmShadowsSm(shadowsEnabled, cornerRadius)

/**
 * One more name for the 4dp shadow.
 */
fun Modifier.themedShadows(
    shadowsEnabled: Boolean = true, cornerRadius: Dp = 8.dp
): Modifier = this.msmShadowsSm(shadowsEnabled, cornerRadius)

/**
 * A drop shadow drawn with [advancedShadow], black at [alpha].
 */
fun Modifier.shadowsCore(
    alpha: Float,
    borderRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
): Modifier = this.advancedShadow(
    color = Color.Black,
    alpha = alpha,
    cornerRadius = borderRadius,
    blurRadius = blurRadius,
    offsetY = offsetY,
    offsetX = offsetX
)
