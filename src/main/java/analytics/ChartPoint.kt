/*
 * The Component keyed "chartPoint", also returned by ActionPoint.ChartPoint.
 */
package analytics

object ChartPoint : Component("chartPoint")
