package app.borrowing

import androidx.compose.ui.graphics.Color

/**
 * Pairs a weight with its colour: one segment of the borrowing bar.
 */
internal data class BorrowingSegment(
    val weight: Double,
    val color: Color
)
