/*
 * Immutable day, month and year value with field-wise equality and a conversion to epoch
 * milliseconds.
 */
package registration;

import com.dalmefen.phoenix.domain.format.PhoenixDateFormat;

import java.util.Calendar;

public final class SimpleDate extends registration.NonInstantiableBase {
	private final int dayOfMonth;
	private final int monthOfYear;
	private final int year;

	public SimpleDate(int dayOfMonth, int monthOfYear, int year) {
		super(null);
		this.dayOfMonth = dayOfMonth;
		this.monthOfYear = monthOfYear;
		this.year = year;
	}

	/**
	 * Returns this date at midnight as epoch milliseconds; {@code monthOfYear} is 1-based.
	 */
	public final long toEpochMillis() {
		Calendar calendar = PhoenixDateFormat.INSTANCE.getCalendar();
		// The fields 11, 12, 13 and 14 are Calendar's hour-of-day, minute, second and millisecond;
		// 5, 2 and 1 are day of month, month and year.
		calendar.set(11, 0);
		calendar.set(12, 0);
		calendar.set(13, 0);
		calendar.set(14, 0);
		// Calendar resolves these fields only in getTimeInMillis, and a lenient calendar rolls a
		// value such as day 31 of month 4 into the next month.
		calendar.set(5, dayOfMonth);
		// Calendar months start at zero, so monthOfYear 3 is stored as 2.
		calendar.set(2, monthOfYear - 1);
		calendar.set(1, year);
		return calendar.getTimeInMillis();
	}

	@Override
	public  boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SimpleDate)) {
			return false;
		} else {
			SimpleDate that = (SimpleDate) other;
			if (dayOfMonth != that.dayOfMonth) {
				return false;
			} else if (monthOfYear != that.monthOfYear) {
				return false;
			} else {
				return year == that.year;
			}
		}
	}

	@Override
	public  int hashCode() {
		// Integer.hashCode returns its argument, so 1, 2, 2000 hashes to (1*31+2)*31+2000 = 3023.
		return (Integer.hashCode(dayOfMonth) * 31 + Integer.hashCode(monthOfYear)) * 31 + Integer.hashCode(year);
	}

	@Override
	public  String toString() {
		return "ValidDatePickerValue(dayOfMonth=" + dayOfMonth + ", monthOfYear=" + monthOfYear + ", year=" + year + ')';
	}
}
