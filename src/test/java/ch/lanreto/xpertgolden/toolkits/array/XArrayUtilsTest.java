/*
 * Tests the array helpers that collect an array through a Collector and subtract one list from
 * another into a new list. Null or empty input must give the collector's empty result or an empty
 * list, and the source list must stay unchanged.
 */
package ch.lanreto.xpertgolden.toolkits.array;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class XArrayUtilsTest {

	@Test
	void fromArraysCollectsAndGivesTheEmptyResultForNullOrEmpty() {
		// The second "a" collapses because the collector builds a set, so the result's shape
		// follows the collector and not the array.
		assertEquals(Set.of("a", "b"), XArrayUtils.fromArrays(new String[] {"a", "b", "a"}, Collectors.toSet()));
		assertTrue(XArrayUtils.fromArrays((String[]) null, Collectors.toList()).isEmpty());
		assertEquals("", XArrayUtils.fromArrays(new String[0], Collectors.joining()));
	}

	@Test
	void subtractRemovesEveryOccurrenceFromACopy() {
		final List<String> source = Arrays.asList("a", "b", "a", "c");
		assertEquals(List.of("b", "c"), XArrayUtils.subtract(source, List.of("a")));
		// The source still holds both "a" entries, so subtract works on a copy.
		assertEquals(List.of("a", "b", "a", "c"), source);
	}

	@Test
	void subtractWithNullSourceOrTarget() {
		assertTrue(XArrayUtils.subtract(null, List.of("a")).isEmpty());
		final List<String> source = List.of("a");
		final List<String> copy = XArrayUtils.subtract(source, null);
		assertEquals(source, copy);
		// The add succeeds although the source came from List.of and is immutable, so the result
		// is a separate, mutable list.
		copy.add("b");
		assertEquals(List.of("a"), source);
	}
}
