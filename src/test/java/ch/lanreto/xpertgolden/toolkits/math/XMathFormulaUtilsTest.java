/*
 * Tests a formula validator and calculator. isValidMathFormula takes the decimal symbol as its
 * second argument and accepts variables, nested brackets and a signed operand. calculate takes the
 * number of decimal places as text and throws IllegalArgumentException for an invalid formula or
 * invalid places.
 */
package ch.lanreto.xpertgolden.toolkits.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class XMathFormulaUtilsTest {

	@Test
	void checksNestedFormulas() {
		assertTrue(XMathFormulaUtils.isValidMathFormula("a + (a/(a*(a-2)))", "."));
		// The minus after * is read as the sign of 4, not as a second operator in a row.
		assertTrue(XMathFormulaUtils.isValidMathFormula("(1.5+2)*-4", "."));
	}

	@Test
	void unbalancedBracketsAndTrailingOperatorsAreInvalid() {
		assertFalse(XMathFormulaUtils.isValidMathFormula("(1+2", "."));
		assertFalse(XMathFormulaUtils.isValidMathFormula("(1+2)*", "."));
		assertFalse(XMathFormulaUtils.isValidMathFormula(null, "."));
		// A long run of digits ending in a bad character must be rejected quickly. The preemptive
		// timeout fails the test if the check takes too long on it.
		assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> assertFalse(XMathFormulaUtils.isValidMathFormula("a+" + "1".repeat(30) + "x", ".")));
	}

	@Test
	void decimalSymbolIsDotOrComma() {
		assertTrue(XMathFormulaUtils.isValidMathFormula("1,5*2", ","));
		// With "." as the symbol a comma is refused, and with "," a dot is refused.
		assertFalse(XMathFormulaUtils.isValidMathFormula("1,5*2", "."));
		assertFalse(XMathFormulaUtils.isValidMathFormula("1.5*2", ","));
	}

	@Test
	void calculatesToDecimalPlaces() {
		// (1.5+2)*4/3 is 14/3 = 4.666..., which is 4.67 at two places.
		assertEquals("4.67", XMathFormulaUtils.calculate("(1.5+2)*4/3", "2"));
		// Blanks around the places are ignored, and zero places give "14" with no decimal point.
		assertEquals("14", XMathFormulaUtils.calculate("2*(3+4)", " 0 "));
	}

	@Test
	void calculateRejectsAnInvalidFormulaOrDecimalPlace() {
		assertThrows(IllegalArgumentException.class, () -> XMathFormulaUtils.calculate("1+", "2"));
		// Negative or null decimal places are rejected like an invalid formula.
		assertThrows(IllegalArgumentException.class, () -> XMathFormulaUtils.calculate("1+2", "-1"));
		assertThrows(IllegalArgumentException.class, () -> XMathFormulaUtils.calculate("1+2", null));
	}
}
