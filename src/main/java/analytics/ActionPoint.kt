package analytics

/**
 * The chart's points under the name the credit score history chart uses (`ActionPoint.ChartPoint`).
 */
object ActionPoint {
    val ChartPoint: Component get() = analytics.ChartPoint
}
