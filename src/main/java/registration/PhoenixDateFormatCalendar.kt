package registration

import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import java.util.Calendar

/**
 * A calendar for the current time in UTC, as [PhoenixDateFormat.getCalendar] gives it.
 */
internal val PhoenixDateFormat.calendar: Calendar
    get() = getCalendar()
