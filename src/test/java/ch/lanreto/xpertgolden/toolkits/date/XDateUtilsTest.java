/*
 * Tests date helpers that work between java.util.Date, Calendar and java.time. They cover locale
 * short formats, pattern parsing, time of day as milliseconds, current dates, the database default
 * dates and combining a day with a time. Expected values are built in the system default zone
 * through at, so the tests hold in whatever zone the machine runs.
 */
package ch.lanreto.xpertgolden.toolkits.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class XDateUtilsTest {

	private static final LocalDate DAY = LocalDate.of(2024, 3, 5);

	/**
	 * Turns a local date-time into a Date in the system zone, the same zone the helpers use for
	 * their results.
	 */
	private static Date at(LocalDateTime dateTime) {
		return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	@Test
	void shortFormatOfALocale() {
		// The German short style is day, month and two-digit year, separated by dots.
		assertEquals("dd.MM.yy", XDateUtils.getDateFormatFromLocale(Locale.GERMANY));
		assertEquals("dd.MM.yy", ((SimpleDateFormat) XDateUtils.getApplicationDateFormat(Locale.GERMANY)).toPattern());
		final Date date = XDateUtils.fromLocaleDate(DAY);
		assertEquals("05.03.24", XDateUtils.formatDate(date, Locale.GERMANY));
		assertEquals(date, XDateUtils.parseDateFromLocale("05.03.24", Locale.GERMANY));
		// Text that does not fit the format gives null instead of an exception.
		assertNull(XDateUtils.parseDateFromLocale("5th of March", Locale.GERMANY));
	}

	@Test
	void parseDateFromPattern() {
		assertEquals(at(DAY.atTime(13, 45)), XDateUtils.parseDateFromPattern("2024-03-05 13:45", "yyyy-MM-dd HH:mm"));
		assertNull(XDateUtils.parseDateFromPattern("March", XDateUtils.FORMAT_DATE));
	}

	@Test
	void timeOfDayToMillisecondsAndBackDropsSeconds() {
		// 5400000 ms is 1:30 and 59000 ms adds 59 seconds. The time lands on today's date, and
		// converting back keeps only hours and minutes, which gives 5400000.0.
		final Date time = XDateUtils.convertToTime(5400000.0 + 59000);
		assertEquals(LocalDate.now(), XDateUtils.fromDate(time));
		assertEquals(5400000.0, XDateUtils.convertToInteger(time));
	}

	@Test
	void currentDatesAndStrings() {
		final LocalDate today = LocalDate.now();
		assertEquals(XDateUtils.fromLocaleDate(today), XDateUtils.getCurrentDate());
		assertEquals(today, XDateUtils.fromDate(XDateUtils.getCurrentDateTime()));
		assertEquals(today.toString(), XDateUtils.getCurrentDateString());
		assertTrue(XDateUtils.getCurrentDateTimeString().matches(today + " \\d{2}:\\d{2}:\\d{2}"));
		assertEquals(XDateUtils.fromLocaleDate(today.withDayOfYear(1)), XDateUtils.getFirstDateOfThisYear());
		final Calendar time = Calendar.getInstance();
		time.setTime(XDateUtils.getCurrentTime());
		// getCurrentTime puts the time of day on 1 January 1753, the same day that getMinDate
		// returns.
		assertEquals(1753, time.get(Calendar.YEAR));
		assertEquals(1, time.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	void convertsBetweenDateAndLocalDateAndStripsTheTime() {
		assertEquals(DAY, XDateUtils.fromDate(XDateUtils.fromLocaleDate(DAY)));
		// getOnlyDate sets the time of day to midnight and keeps the day.
		assertEquals(at(DAY.atStartOfDay()), XDateUtils.getOnlyDate(at(DAY.atTime(13, 45))));
	}

	@Test
	void databaseDefaultDates() {
		// The minimum date is 1 January 1753 at midnight in the system zone.
		assertEquals(at(LocalDate.of(1753, 1, 1).atStartOfDay()), XDateUtils.getMinDate());
		// Built with Calendar as isDefaultDatabaseDate does: before 1900 it may differ from java.time.
		final Calendar midnight = Calendar.getInstance();
		// clear resets every field, milliseconds included, so only the date set next remains and
		// the time is exactly midnight.
		midnight.clear();
		midnight.set(1753, Calendar.JANUARY, 1);
		assertTrue(XDateUtils.isDefaultDatabaseDate(midnight.getTime()));
		// One millisecond past midnight is no longer a default date, so the comparison is exact.
		assertFalse(XDateUtils.isDefaultDatabaseDate(new Date(midnight.getTimeInMillis() + 1)));
		// Midnight of 1 January 1970 is accepted as a default database date too.
		assertTrue(XDateUtils.isDefaultDatabaseDate(at(LocalDate.of(1970, 1, 1).atStartOfDay())));
	}

	@Test
	void combinesADateWithATime() {
		final Date time = at(LocalDate.of(2000, 1, 1).atTime(13, 45, 10));
		// The day comes from the first argument and the time from the second. 8:00 on 5 March
		// combined with 13:45:10 gives 13:45:10 on 5 March.
		assertEquals(at(DAY.atTime(13, 45, 10)), XDateUtils.of(at(DAY.atTime(8, 0)), time));
		// If either argument is null, the result is null.
		assertNull(XDateUtils.of(null, time));
		assertNull(XDateUtils.of(time, null));
	}

	@Test
	void sameDay() {
		assertTrue(XDateUtils.isSameDay(at(DAY.atTime(0, 1)), at(DAY.atTime(23, 59))));
		// One minute before and one minute after midnight fall on different days.
		assertFalse(XDateUtils.isSameDay(at(DAY.atTime(23, 59)), at(DAY.plusDays(1).atTime(0, 1))));
		// A null date is rejected with IllegalArgumentException rather than giving false.
		assertThrows(IllegalArgumentException.class, () -> XDateUtils.isSameDay(null, new Date()));
	}
}
