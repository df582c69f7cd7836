/*
 * A Component keyed "daysOutSeeAll"; the key leaves out the "Button" of its name.
 */
package analytics

object DaysOutSeeAllButton : Component("daysOutSeeAll")
