/*
 * Provides IntRange helpers for the presenter's axis calculation: clamping one range into another,
 * begin and end aliases, and an overlap test.
 */
package app.creditscore.history

private fun IntRange.clampToRange(score: Int): Int = when {
    score < begin -> begin
    score > end -> end
    else -> score
}

/**
 * Each end is clamped into other. For example, 70..210 clamped into 150..500 gives 150..210.
 */
fun IntRange.clampRange(other: IntRange): IntRange {
    return IntRange(other.clampToRange(start), other.clampToRange(endInclusive))
}

val IntRange.begin: Int
    get() = start

val IntRange.end: Int
    get() = endInclusive

infix fun IntRange.overlaps(other: IntRange): Boolean {
    // True when the two ranges share at least one integer.
    return !intersect(other).isEmpty()
}
