/*
 * Pairs a percentage range with an integer score range and gives the percentage span as a
 * fraction, e.g. 20.0..50.0 yields 0.3.
 */
package com.dalmefen.phoenix.ui

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntRange

internal data class GaldeNex(
    val percentageRange: ClosedFloatingPointRange<Double>,
    val scoreRange: IntRange
) {
    val percentageWidth: Double
        get() = (percentageRange.endInclusive - percentageRange.start) / 100
}
