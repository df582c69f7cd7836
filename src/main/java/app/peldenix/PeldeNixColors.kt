/*
 * Groups the colours for drawing the gauge: background, unfilled and multi-colour filled track,
 * indicator and indicator shadow.
 */
package app.peldenix

import androidx.compose.ui.graphics.Color

data class PeldeNixColors(
    val background: Color,
    val unfilledTrack: Color,
    val filledTrack: List<Color>,
    val indicator: Color,
    val indicatorShadowColor: Color
)
