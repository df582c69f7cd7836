package donutchart

import androidx.compose.ui.geometry.Size

/**
 * Pixel bounds for an arc.
 *
 * @param insetPx The inset of the bounds, in pixels.
 * @param sizePx The size of the bounds, in pixels.
 */
internal data class ArcBounds(
    val insetPx: Float,
    val sizePx: Size,
)
