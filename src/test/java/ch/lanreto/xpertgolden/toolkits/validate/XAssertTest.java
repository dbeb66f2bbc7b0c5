/*
 * Tests a fluent check built by that, nonNull or equal. orElseThrow throws when the check fails
 * and thenThrow throws when it holds. Otherwise each returns the same object, so the calls chain.
 * A string argument throws IllegalArgumentException with that message, and an exception argument
 * is thrown as given, checked ones included.
 */
package ch.lanreto.xpertgolden.toolkits.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class XAssertTest {

	@Test
	void orElseThrowThrowsWhenTheCheckFails() throws IOException {
		final XAssert<String> holds = XAssert.that(s -> s.isEmpty(), "");
		// A passing check returns itself through every orElseThrow, so the end of the chain equals
		// the start.
		assertEquals(holds, holds.orElseThrow("empty").orElseThrow(new IllegalStateException()).orElseThrow(new IOException()));
		assertEquals("null", assertThrows(IllegalArgumentException.class, () -> XAssert.nonNull(null).orElseThrow("null")).getMessage());
		assertThrows(IllegalStateException.class, () -> XAssert.that(() -> false).orElseThrow(new IllegalStateException()));
		assertThrows(IOException.class, () -> XAssert.equal("a", "b").orElseThrow(new IOException()));
	}

	@Test
	void thenThrowThrowsWhenTheCheckHolds() throws IOException {
		final XAssert<Object> fails = XAssert.nonNull(null);
		// A failing check returns itself through every thenThrow.
		assertEquals(fails, fails.thenThrow("null").thenThrow(new IllegalStateException()).thenThrow(new IOException()));
		// Two nulls count as equal, so thenThrow throws.
		assertThrows(IllegalArgumentException.class, () -> XAssert.equal(null, null).thenThrow("equal"));
		assertThrows(IllegalStateException.class, () -> XAssert.that(() -> true).thenThrow(new IllegalStateException()));
		assertThrows(IOException.class, () -> XAssert.that(s -> true, "x").thenThrow(new IOException()));
	}
}
