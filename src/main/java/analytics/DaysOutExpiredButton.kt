/*
 * A Component keyed "daysOutExpired"; the key leaves out the "Button" of its name.
 */
package analytics

object DaysOutExpiredButton : Component("daysOutExpired")
