/*
 * Formats numbers as text and rounds them to multiples. The double overloads use the locale's
 * NumberFormat with a fixed number of fraction digits, two by default. The BigDecimal overloads
 * ignore locale and round up with setScale. The Double and Long multipleRound overloads convert to
 * BigDecimal and delegate to the BigDecimal version.
 */
package ch.lanreto.xpertgolden.toolkits.number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

public class XDecimalFormatUtils {

	public static String formatDecimal(double source, Locale locale) {
		return formatDecimal(source, 2, locale);
	}

	/**
	 * Setting both the maximum and the minimum fixes the digit count, e.g. 1234.5 with 2 digits in
	 * Locale.US gives 1,234.50; DecimalFormat rounds half-even by default.
	 */
	public static String formatDecimal(double source, int decimalDigits, Locale locale) {
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(locale);
		df.setMaximumFractionDigits(decimalDigits);
		df.setMinimumFractionDigits(decimalDigits);
		return df.format(source);
	}

	public static String formatDecimal(BigDecimal source) {
		return formatDecimal(source, 2);
	}
	
	public static String formatDecimal(BigDecimal source, int decimalDigits) {
		if(Objects.isNull(source)) {
			return "";
		}
		// UP rounds away from zero whenever a digit is dropped, e.g. 1.231 with 2 digits gives
		// 1.24 and -1.231 gives -1.24.
		return source.setScale(decimalDigits, RoundingMode.UP).toString();
	}
	
	/**
	 * Gives the locale's separator as a one-character string, e.g. "," for Locale.GERMANY.
	 */
	public static String getDecimalSeparator(Locale locale) {
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(locale);
		return String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator());
	}

	public static BigDecimal multipleRound(BigDecimal numberToRound, BigDecimal multiple) {
		// A zero or null multiple returns the input untouched, which also avoids dividing by zero.
		if (Objects.isNull(multiple) || multiple.compareTo(BigDecimal.ZERO) == 0) {
			return numberToRound;
		}

		// Rounds to the nearest multiple, with halves going away from zero, e.g. 7 with multiple 5
		// gives 7/5 rounded to 1, then 5. A null number gives 0.
		return Optional.ofNullable(numberToRound).map(number -> number.divide(multiple, 0, RoundingMode.HALF_UP))
				.map(number -> number.setScale(0, RoundingMode.HALF_UP)).map(number -> number.multiply(multiple))
				.orElse(BigDecimal.ZERO);
	}

	public static Double multipleRound(Double numberToRound, Double multiple) {
		BigDecimal multipleValue = Optional.ofNullable(multiple).map(BigDecimal::valueOf).orElse(null);
		// BigDecimal.valueOf unboxes numberToRound, so null throws NullPointerException before the
		// zero default is reached; e.g. 7.3 with 0.5 gives 14.6, then 15, then 7.5.
		return multipleRound(BigDecimal.valueOf(numberToRound), multipleValue).doubleValue();
	}
	
	public static Double multipleRound(Long numberToRound, Double multiple) {
		BigDecimal multipleValue = Optional.ofNullable(multiple).map(BigDecimal::valueOf).orElse(null);
		// A long converts exactly, e.g. 12 with multiple 5 gives 2.4, rounded to 2, then 10.0.
		return multipleRound(BigDecimal.valueOf(numberToRound), multipleValue).doubleValue();
	}
}
