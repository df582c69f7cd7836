package app.borrowing

import i2.Color

/**
 * Pairs a weight with its colour; private, so only usable here.
 */
private data class BorrowingSegment(
    val weight: Double,
    val color: Color
)
