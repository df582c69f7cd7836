/*
 * Holds the three dp measurements that size a donut chart's outer ring, inner ring and the gap
 * between them, with text output, hashing and equality all based on these three values.
 */
package donutchart

import androidx.compose.ui.unit.Dp

class DonutChartMetrics(
    val ringWidth: Dp,
    val innerWidth: Dp,
    val innerGap: Dp,
) {
    override fun toString(): String =
        "DonutChartMetrics(ringWidth=$ringWidth, innerWidth=$innerWidth, innerGap=$innerGap)"

    /**
     * Folds the field hashes together with the multiply-by-31 scheme, so instances that are equal
     * by value share a hash code.
     */
    override fun hashCode(): Int {
        var result = ringWidth.hashCode()
        result = 31 * result + innerWidth.hashCode()
        result = 31 * result + innerGap.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonutChartMetrics) return false
        if (this.ringWidth != other.ringWidth) return false
        if (this.innerWidth != other.innerWidth) return false
        return this.innerGap == other.innerGap
    }
}
