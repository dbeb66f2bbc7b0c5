package ch.lanreto.xpertgolden.toolkits.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.time.DateUtils;

public class XDateUtils {
  
  /**
   * Format Date Used.
   */
  public static final String FORMAT_DATE = "yyyy-MM-dd";
  
  
  /**
   * Format Date with Time Used.
   */
  public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
  
  
  
  public static String getDateFormatFromLocale(final Locale lc) {
    return getSimpleDateFormatFromLocale(lc).toPattern();
  }
  
  
  
  /**
   * Returns null when the text cannot be parsed; the SHORT pattern depends on the locale.
   */
  public static Date parseDateFromLocale(final String dateString, final Locale lc) {
    Date date = null;
    
    try {
      date = getSimpleDateFormatFromLocale(lc).parse(dateString);
    }
    catch (final ParseException e) {
      // do nothing
    }

    return date;
  }
  
  
  
  private static SimpleDateFormat getSimpleDateFormatFromLocale(final Locale lc) {
    final DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, lc);
    // Assumes the JDK gives a SimpleDateFormat for this style; another DateFormat subclass would
    // make this cast throw ClassCastException.
    return (SimpleDateFormat) dateFormatter;
  }
  
  
  
  /**
   * Returns null on a parse failure; the formatter uses the default locale and time zone.
   */
  public static Date parseDateFromPattern(final String dateString, final String pattern) {
    Date date = null;
    
    try {
      final SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern);
      date = dateFormatter.parse(dateString);
    }
    catch (final ParseException e) {
      // do nothing
    }

    return date;
  }
  
  
  // Min date 1753-01-01 at the start of the day
  public static Date getMinDate() {
    final LocalDate minLocalDate = LocalDate.of(1753, 1, 1);
    return java.util.Date.from(minLocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
  

  
  /**
   * We converted the value of the day time(millisecond) to date
   * 
   * @param timeInMilliSecond
   * @return convertToTime
   */
  public static java.util.Date convertToTime(final Double timeInMilliSecond) {
    final Calendar cal = Calendar.getInstance();
    // Example: 5400000.0 ms gives hour 1 and min 30; seconds are dropped and the date stays
    // today's.
    final int hour = (int) (timeInMilliSecond / (3600 * 1000));
    final int min = (int) (timeInMilliSecond / 60000 - hour * 60);
    cal.set(Calendar.HOUR_OF_DAY, hour);
    cal.set(Calendar.MINUTE, min);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);

    return cal.getTime();
  }

  
  
  /**
   * We converted the day time(millisecond) from date to double
   * 
   * @param time
   * @return Double-Value
   */
  public static Double convertToInteger(final java.util.Date time) {
    final Calendar cal = Calendar.getInstance();
    cal.setTime(time);
    
    final int hour = cal.get(Calendar.HOUR_OF_DAY);
    final int min = cal.get(Calendar.MINUTE);

    // Inverse of convertToTime at minute precision; 13:45 gives 13*3600000 + 45*60000 =
    // 49500000.0.
    return Double.valueOf(hour * 3600 * 1000 + min * 60000);
  }
  
  
  
  /**
   * Returns the current date set to midnight.
   *
   * @return current date
   */
  public static java.util.Date getCurrentDate() {
    return java.util.Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
  
  
  /**
   * Returns the current date and time.
   *
   * @return current date-time
   */
  public static java.util.Date getCurrentDateTime() {
    final LocalDateTime now = getCurrentLocalDateTime();
    return java.util.Date.from(now.atZone(ZoneId.systemDefault()).toInstant());
  }
  
  
  /**
   * Returns the current local date-time.
   *
   * @return current date-time
   */
  private static LocalDateTime getCurrentLocalDateTime() {
    return java.time.LocalDateTime.now();
  }
  
  
  /**
   * Returns the current date in the FORMAT_DATE format.
   *
   * @return current date
   */
  public static String getCurrentDateString() {
    final DateTimeFormatter dtf = DateTimeFormatter.ofPattern(FORMAT_DATE);
    return getCurrentLocalDateTime().format(dtf);
  }
  
  
  /**
   * Returns the current date-time in the FORMAT_DATE_TIME format.
   *
   * @return current date-time
   */
  public static String getCurrentDateTimeString() {
    final DateTimeFormatter dtf = DateTimeFormatter.ofPattern(FORMAT_DATE_TIME);
    return getCurrentLocalDateTime().format(dtf);
  }
  
  
  
  /**
   * Returns the first day of the current year.
   *
   * @return date first of the current year
   */
  public static java.util.Date getFirstDateOfThisYear() {
    final LocalDate firstDayOfThisYear = LocalDate.of(LocalDate.now().getYear(), 1, 1);
    return java.util.Date.from(firstDayOfThisYear.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
  
  
  
  /**
   * Converts a java.time.LocalDate to a java.util.Date.
   *
   * @param date to convert
   * @return java.util.Date
   */
  public static Date fromLocaleDate(final LocalDate date) {
    return java.util.Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
  
  
  
  /**
   * Converts a java.util.Date to a java.time.LocalDate.
   *
   * @param date to convert
   * @return java.time.LocalDate
   */
  public static LocalDate fromDate(final java.util.Date date) {
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
  }
  
  
  /**
   * Strips the time part from a given date.
   *
   * @param date to strip
   * @return date
   */
  public static Date getOnlyDate(final Date date) {
    final LocalDate lDate = fromDate(date);
    return fromLocaleDate(lDate);
  }
  
  
  /**
   * Returns the short date format for the given locale.
   *
   * @param locale
   * @return date format
   */
  public static DateFormat getApplicationDateFormat(final Locale locale) {
    return DateFormat.getDateInstance(DateFormat.SHORT, locale);
  }
  
  
  
  /**
   * Method to format the given date.
   *
   * @param date
   * @param locale
   * @return formatted date
   */
  public static String formatDate(final Date date, final Locale locale) {
    return getApplicationDateFormat(locale).format(date);
  }
  
  
  
  /**
   * Returns the current time of day on the date 1.1.1753.
   *
   * @return current time on the minimum date
   */
  public static java.util.Date getCurrentTime() {
    final Calendar cal = Calendar.getInstance();
    // Only year, month and day are changed, so the current time of day is kept.
    cal.set(1753, Calendar.JANUARY, 1);
    return cal.getTime();
  }
  
  
  
  /**
   * Checks if a date is 1.1.1753 or 1.1.1970 at midnight.
   *
   * @param date
   * @return true, if database default date
   */
  public static boolean isDefaultDatabaseDate(final Date date) {
    final Calendar cal = Calendar.getInstance();
    cal.set(1753, Calendar.JANUARY, 1, 0, 0, 0);
    // Milliseconds must be cleared as well, otherwise equals would compare against the current
    // millisecond.
    cal.set(Calendar.MILLISECOND, 0);

    if (date.equals(cal.getTime())) {
      return true;
    }

    // Look for unix init time
    cal.set(Calendar.YEAR, 1970);
    if (date.equals(cal.getTime())) {
      return true;
    }

    return false;
  }
  
  
  
  /**
   * Combine a java.util.Date with date year, month, and day with another java.util.Date with hours and minutes.
   * Note that we are using the default time-zone.
   * 
   * @param date
   * @param time
   * @return combined
   */
  public static Date of(final Date date, final Date time) {
    // Returns null when either argument is null.
    if (Objects.isNull(date) || Objects.isNull(time)) {
      return null;
    }
    
    final ZoneId defaultZone = ZoneId.systemDefault();
    final LocalDate localDate = date.toInstant().atZone(defaultZone).toLocalDate();
    // Seconds and fractions of a second from time are kept as well as hours and minutes.
    final LocalTime localTime = time.toInstant().atZone(defaultZone).toLocalTime();
    final LocalDateTime localDateTime = LocalDateTime.of(localDate, localTime);
    
    return Date.from(localDateTime.atZone(defaultZone).toInstant());
  }  
 
  
  
  /**
   * Checks whether both dates are on the same day.
   */
  public static boolean isSameDay(final Date date1, final Date date2) {
    // Throws IllegalArgumentException when either date is null.
    return DateUtils.isSameDay(date1, date2);
  }
  
  

  private XDateUtils() {
  }
}
