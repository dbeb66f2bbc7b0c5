/*
 * Tests formatting numbers by locale or to fixed decimals, and rounding to the nearest multiple of
 * a step.
 */
package ch.lanreto.xpertgolden.toolkits.number;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class XDecimalFormatUtilsTest {

	@Test
	void formatsWithTheLocale() {
		// Without a count, two decimals are shown, with the US grouping comma and decimal point.
		assertEquals("1,234.50", XDecimalFormatUtils.formatDecimal(1234.5, Locale.US));
		// Three places round 1234.5678 to 1234.568, shown with the German grouping dot and decimal
		// comma.
		assertEquals("1.234,568", XDecimalFormatUtils.formatDecimal(1234.5678, 3, Locale.GERMANY));
		assertEquals(",", XDecimalFormatUtils.getDecimalSeparator(Locale.GERMANY));
	}

	@Test
	void formatsBigDecimalRoundingAwayFromZero() {
		// BigDecimal formatting rounds away from zero, not half. 1.231 gives 1.24, and -1.21 at
		// one place gives -1.3.
		assertEquals("1.24", XDecimalFormatUtils.formatDecimal(new BigDecimal("1.231")));
		assertEquals("-1.3", XDecimalFormatUtils.formatDecimal(new BigDecimal("-1.21"), 1));
		assertEquals("", XDecimalFormatUtils.formatDecimal(null));
	}

	@Test
	void roundsToAMultipleHalfAwayFromZero() {
		// 7 / 5 = 1.4 rounds to 1, which gives 5. -7.5 / 5 = -1.5 rounds away from zero to -2,
		// which gives -10. 10 / 3 ≈ 3.33 rounds to 3, which gives 9.
		assertEquals(new BigDecimal("5"), XDecimalFormatUtils.multipleRound(new BigDecimal("7"), new BigDecimal("5")));
		assertEquals(new BigDecimal("-10"), XDecimalFormatUtils.multipleRound(new BigDecimal("-7.5"), new BigDecimal("5")));
		assertEquals(new BigDecimal("9"), XDecimalFormatUtils.multipleRound(new BigDecimal("10"), new BigDecimal("3")));
		// 12.5 / 5 = 2.5 rounds up to 3, which gives 15.0. For the long 12, 12 / 5 = 2.4, which
		// gives 10.0.
		assertEquals(15.0, XDecimalFormatUtils.multipleRound(12.5, 5.0));
		assertEquals(10.0, XDecimalFormatUtils.multipleRound(12L, 5.0));
	}

	@Test
	void nullOrZeroMultipleLeavesTheNumber() {
		// A zero or null multiple returns the number unchanged, and a null number gives null.
		assertEquals(new BigDecimal("7.3"), XDecimalFormatUtils.multipleRound(new BigDecimal("7.3"), BigDecimal.ZERO));
		assertNull(XDecimalFormatUtils.multipleRound((BigDecimal) null, null));
		assertEquals(7.3, XDecimalFormatUtils.multipleRound(7.3, null));
	}
}
