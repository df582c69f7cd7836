/*
 * Converts API date strings and timestamps into display strings, using UTC and English month names
 * throughout. Each public method parses with one fixed pattern and formats with another through
 * safeParse and safeFormat. Both helpers log failures and return an empty result instead of
 * throwing. A failed parse therefore hands a non-Date to safeFormat, which fails again and also
 * returns empty. The parseTo methods instead expose that failure as null.
 */
package com.dalmefen.phoenix.domain.format

import app.logging.LogFacade
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PhoenixDateFormat {

  private val dateTimeParseFormat = getDateParseFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
  private val dateTimeDisplayFormat = getDateParseFormat("d MMMM")
  private val dateParseFormat = getDateParseFormat("yyyy-MM-dd")
  private val dateDisplayFormat = getDateParseFormat("d MMMM yyyy")
  private val numericalDateDisplayFormat = getDateParseFormat("dd/MM/yyyy")
  private val monthYearDisplayFormat = getDateParseFormat("MMMM yyyy")
  private val statsDateTimeDisplayFormat = getDateParseFormat("yyyy-MM-dd'T'HH:mm:ss")
  private val shortHandDisplayFormat = getDateParseFormat("MMM yy")
  private val shortHandDisplayFormatWithDay = getDateParseFormat("d MMM yyyy")

  fun formatNumericalDate(timestamp: Long): String {
    val date = Date(timestamp)
    return numericalDateDisplayFormat.safeFormat(date)
  }

  fun formatNumericalDate(date: String): String {
    val d = dateParseFormat.safeParse(date)
    return numericalDateDisplayFormat.safeFormat(d)
  }

  fun formatShortMonth(calendar: Calendar): String {
    val date = calendar.time
    return shortHandDisplayFormatWithDay.safeFormat(date)
  }

  fun formatShortMonth(date: String): String {
    // Expects the full UTC timestamp pattern, unlike formatShortDate, which takes a date-only
    // string.
    val d = dateTimeParseFormat.safeParse(date)
    return shortHandDisplayFormatWithDay.safeFormat(d)
  }

  /**
   * Pinning UTC keeps the parsed instant and the displayed day in agreement. Locale.ENGLISH fixes
   * month names whatever the device locale.
   */
  private fun getDateParseFormat(dateFormat: String): SimpleDateFormat =
      SimpleDateFormat(dateFormat, Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
      }

  /**
   * Takes Any? because safeParse may return a non-Date; format rejects such a value with an
   * exception, which is logged and turned into "".
   */
  private fun SimpleDateFormat.safeFormat(date: Any?) =
      try {
        format(date)
      } catch (e: Exception) {
        LogFacade.warn("Unable to format date: $date, Exception: $e")
        ""
      }

  /**
   * Returns a Date on success and the empty string on failure. Callers either pass the result on
   * to safeFormat or filter it with an is-Date check.
   */
  private fun SimpleDateFormat.safeParse(date: String): Any =
      try {
        this.parse(date)
      } catch (e: Exception) {
        LogFacade.warn("Unable to parse date: $date, Exception: $e")
        ""
      }

  fun formatDate(date: String): String {
    val d = dateParseFormat.safeParse(date)
    return dateDisplayFormat.safeFormat(d)
  }

  fun formatDateTime(dateString: String): String {
    val date = dateTimeParseFormat.safeParse(dateString)
    return dateTimeDisplayFormat.safeFormat(date)
  }

  fun formatDateTimeToMonthYear(dateString: String): String {
    val date = dateTimeParseFormat.safeParse(dateString)
    return monthYearDisplayFormat.safeFormat(date)
  }

  fun formatDateToMonthYear(dateString: String): String {
    val date = dateParseFormat.safeParse(dateString)
    return monthYearDisplayFormat.safeFormat(date)
  }

  fun formatShortDate(date: String, withDay: Boolean = false): String {
    // Without the day, this shows an abbreviated month and a two-digit year.
    val format = if (withDay) shortHandDisplayFormatWithDay else shortHandDisplayFormat
    val d = dateParseFormat.safeParse(date)
    return format.safeFormat(d)
  }

  /**
   * @return a calendar for the current time in the UTC time zone
   */
  fun getCalendar(): Calendar {
    // Unlike the formatters, this returns a fresh Calendar on each call.
    return Calendar.getInstance(TimeZone.getTimeZone("UTC"))
  }

  fun parseToDate(dateString: String): Date? {
    val date = dateParseFormat.safeParse(dateString)
    // The is-Date check turns the parse-failure placeholder into null.
    return if (date is Date) date else null
  }

  fun parseToDateTime(dateString: String): Date? {
    val date = dateTimeParseFormat.safeParse(dateString)
    return if(date is Date) date else null
  }

  fun statsDateString(timestamp: Long): String {
    // Prints the instant in UTC without a zone suffix.
    return statsDateTimeDisplayFormat.safeFormat(Date(timestamp))
  }
}
