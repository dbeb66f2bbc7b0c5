/*
 * Tests keyword search in which + joins terms that must all be found and terms separated by spaces
 * are alternatives. Matching ignores case, and the terms may be found across different values.
 */
package ch.lanreto.xpertgolden.toolkits.string;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class XSearchUtilsTest {

	private static final List<String> VALUES = List.of("An Apple", "no PEAR here");

	@Test
	void plusMeansAndOtherTermsAreAlternatives() {
		// "apple" is in one value and "pear" in the other, which is enough for the group.
		assertTrue(XSearchUtils.isFoundByMultipleKeyword("apple + pear", VALUES));
		assertFalse(XSearchUtils.isFoundByMultipleKeyword("apple + kiwi", VALUES));
		// kiwi is missing, so the + group fails, and the alternative plum is missing as well.
		assertFalse(XSearchUtils.isFoundByMultipleKeyword("apple + pear + kiwi plum", VALUES));
		// PEAR is found in the second value, so the alternative holds although kiwi is missing.
		assertTrue(XSearchUtils.isFoundByMultipleKeyword("kiwi PEAR", VALUES));
	}

	@Test
	void convertsInfixToPostfix() {
		// The + goes after its two operands, and c follows as a separate term.
		assertEquals(List.of("a", "b", "+", "c"), XSearchUtils.convertFromInfixToPostfix("a + b c"));
	}

	@Test
	void splitsKeywordsAndStripsEdgeOperators() {
		// A + at either end is dropped, spaces around + are optional, and a run of spaces splits
		// only once.
		assertEquals(List.of("a", "+", "b", "c"), XSearchUtils.splitKeywords(" +a+b  c+ "));
		assertEquals(List.of(), XSearchUtils.splitKeywords(null));
	}
}
