/*
 * Holds a picked date as day, month and year, and turns it into a timestamp through the calendar
 * PhoenixDateFormat supplies.
 */
package registration

import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import java.util.Calendar

data class SimpleDate(
    val day: Int,
    val month: Int,
    val year: Int
) : NonInstantiableBase() {

    /**
     * Returns this date at midnight as epoch milliseconds; [month] is 1-based.
     */
    fun toEpochMillis(): Long {
        val calendar = PhoenixDateFormat.getCalendar()
        // Clearing the time fields keeps whatever time of day the calendar held out of the result.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // Calendar months count from 0, so month 3 (March) is set as 2.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.YEAR, year)
        return calendar.timeInMillis
    }
}
