package datetime

import java.util.Calendar

/**
 * Returns whether the calendar day of [millis] lies before this calendar's day.
 * The calendar's original time is restored afterwards.
 */
fun Calendar.isBeforeDate(millis: Long): Boolean {
    val originalMillis = timeInMillis
    val year = get(Calendar.YEAR)
    val month = get(Calendar.MONTH)
    val day = get(Calendar.DAY_OF_MONTH)

    // The fields are read in this calendar's time zone, so both days are judged in that zone.
    timeInMillis = millis
    // Compares year, then month, then day, so an earlier time on the same day is not before.
    val isBefore = get(Calendar.YEAR) < year ||
        (get(Calendar.YEAR) == year && get(Calendar.MONTH) < month) ||
        (get(Calendar.YEAR) == year && get(Calendar.MONTH) == month && get(Calendar.DAY_OF_MONTH) < day)

    timeInMillis = originalMillis

    return isBefore
}
