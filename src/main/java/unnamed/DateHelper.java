/*
 * Wraps a Calendar set to a given Date, so days can be added with month and year rollover and then
 * read back in Date's numbering.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day that can be moved by days; year, month and day are read as Date reads them (year - 1900, month from 0). */
final class DateHelper {
	private final Calendar calendar = Calendar.getInstance();

	DateHelper(Date date) {
		calendar.setTime(date);
	}

	/**
	 * Calendar.add carries into the month and year. For example, 31 January plus 1 reads as month
	 * 1, day 1.
	 */
	void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	int getYear() {
		// For example, a year of 2000 reads as 100.
		return calendar.get(Calendar.YEAR) - 1900;
	}

	int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
