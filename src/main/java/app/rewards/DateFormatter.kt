/*
 * Converts date strings from one fixed text layout to another by parsing with one pattern and
 * formatting with a second, using UTC and English month names throughout. Each override pairs an
 * input format with an output format. Any parse or format failure returns an empty string instead
 * of throwing.
 */
package app.rewards

import app.channel.StringFormatter
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

internal object DateFormatter : StringFormatter {
    private fun createUtcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
    }

    private val isoDateFormat = createUtcFormat("yyyy-MM-dd")
    private val ukDateFormat = createUtcFormat("dd/MM/yyyy")
    private val isoDateTimeFormat = createUtcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    private val ukDateTimeFormat = createUtcFormat("dd/MM/yyyy HH:mm")
    private val yearMonthFormat = createUtcFormat("yyyy-MM")
    private val monthYearFormat = createUtcFormat("MMMM yyyy")

    /**
     * Both formats use UTC, so a time read from the ISO form with its literal Z keeps the same
     * hour and minute when printed. The seconds are dropped in the dd/MM/yyyy HH:mm result.
     */
    override fun normalizeText(date: String): String =
        ukDateTimeFormat.safeFormat(isoDateTimeFormat.safeParse(date))

    override fun escapeText(date: String): String =
        ukDateFormat.safeFormat(isoDateFormat.safeParse(date))

    override fun maskText(date: String): String =
        monthYearFormat.safeFormat(yearMonthFormat.safeParse(date))

    private fun SimpleDateFormat.safeFormat(date: Any): String = try {
        format(date)
    } catch (exception: Exception) {
        ""
    }

    // An unparsable date yields "", which safeFormat then turns into ""
    private fun SimpleDateFormat.safeParse(date: String): Any = try {
        parse(date)
    } catch (exception: Exception) {
        ""
    }
}
