/*
 * Tests checksums of 32 upper-case hex digits that depend only on content and, for a collection,
 * not on element order.
 */
package ch.lanreto.xpertgolden.toolkits.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class XObjectUtilsTest {

	@Test
	void checksumOfAnObjectFollowsItsContent() throws IOException {
		final String checksum = XObjectUtils.checksum("ab");
		assertTrue(checksum.matches("[0-9A-F]{32}"));
		// The same content gives the same checksum on every call, and a single changed character
		// changes it.
		assertEquals(checksum, XObjectUtils.checksum("ab"));
		assertNotEquals(checksum, XObjectUtils.checksum("ac"));
	}

	@Test
	void checksumOfACollectionIgnoresOrder() throws IOException {
		final String checksum = XObjectUtils.checksum(List.of("a", "b", "c"));
		// The same elements in another order give the same checksum, and dropping one changes it.
		assertEquals(checksum, XObjectUtils.checksum(List.of("c", "a", "b")));
		assertNotEquals(checksum, XObjectUtils.checksum(List.of("a", "b")));
		// An empty collection gives the empty string.
		assertEquals("", XObjectUtils.checksum(List.<String>of()));
	}
}
