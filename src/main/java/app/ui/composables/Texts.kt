/*
 * Wraps Material Text in the app's typography so screens share title, heading and body styles. The
 * lowercase functions do the styling. TitleText and BodyText forward to them with a different
 * parameter order, and BodyText never passes a line height.
 */
package app.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.theme2.AppTypography

/**
 * A screen or dialog title in the theme's title style.
 */
@Composable
fun titleText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // A null textAlign leaves alignment to Text's default. headingText, by contrast, centres
    // unless told otherwise.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = AppTypography.title3
    )
}

/**
 * Same as titleText with color listed before textAlign, so callers that use named arguments get
 * identical output.
 */
@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
) = titleText(modifier = modifier, text = text, textAlign = textAlign, color = color)

/**
 * A heading above body text, smaller than a title.
 */
@Composable
fun headingText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = TextAlign.Center,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // The default is TextAlign.Center here, unlike the other text functions.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = AppTypography.headline
    )
}

/**
 * Running text. [lineHeight] is a multiple of the font size; without it the style's line height
 * is used.
 */
@Composable
fun bodyText(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
    lineHeight: Float? = null,
    text: String,
) {
    // lineHeight multiplies the style's font size. If the body style were 16sp, a lineHeight of
    // 1.5f would give 24sp. A null passes TextUnit.Unspecified, so the style's own line height
    // applies.
    val style = AppTypography.body
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight?.let { style.fontSize * it } ?: TextUnit.Unspecified,
        style = style
    )
}

/**
 * Never passes lineHeight, so the body style's line height always applies.
 */
@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
) = bodyText(modifier = modifier, color = color, textAlign = textAlign, text = text)
