/*
 * Builds a SimpleDate from a Calendar, shifting its zero-based month to one-based.
 */
package registration

import java.util.Calendar

fun Calendar.fromCalendar(): SimpleDate = SimpleDate(
    day = this[Calendar.DAY_OF_MONTH],
    month = this[Calendar.MONTH] + 1,
    year = this[Calendar.YEAR]
)
