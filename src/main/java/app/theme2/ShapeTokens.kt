package app.theme2

import androidx.compose.ui.text.font.FontWeight

/**
 * The two font weights of the app's text styles: the default weight and the heavier one that titles
 * and labels use.
 */
object ShapeTokens {
    val defaultShape: FontWeight = FontWeight(400)
    val largeShape: FontWeight = FontWeight(570)
}
