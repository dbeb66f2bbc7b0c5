/*
 * Tests a checked cast wrapper. instanceOf and instanceOfObject hold a value and a target class. A
 * then action runs only on a match and an orElseDo action only otherwise. get, orElse, orElseThrow
 * and map read the result. Both action methods return the wrapper, so the actions chain before the
 * reads.
 */
package ch.lanreto.xpertgolden.toolkits.clazz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class XClassCastTest {

	@Test
	void castsAndChainsActions() throws Exception {
		final List<Object> seen = new ArrayList<>();
		final CharSequence text = "abc";
		// then receives the String and records it and orElseDo stays silent, so seen holds only
		// "abc".
		final XClassCast<CharSequence, String> cast = XClassCast.instanceOf(text, String.class)
				.then(seen::add).orElseDo(other -> seen.add("else"));
		assertEquals(List.of("abc"), seen);
		assertTrue(cast.check());
		assertEquals("abc", cast.get());
		assertEquals("abc", cast.orElse("other"));
		assertEquals("abc", cast.orElseThrow(new IllegalStateException()));
		assertEquals(Optional.of(3), cast.map(String::length));
	}

	@Test
	void wrongTypeSkipsThenAndFallsBack() {
		final List<Object> seen = new ArrayList<>();
		final XClassCast<?, String> cast = XClassCast.instanceOfObject(42, String.class).then(seen::add);
		assertTrue(seen.isEmpty());
		assertFalse(cast.check());
		// get on a failed cast throws ClassCastException, while orElse and orElseThrow give the
		// fallback or the given exception instead.
		assertThrows(ClassCastException.class, cast::get);
		assertEquals("other", cast.orElse("other"));
		assertThrows(IllegalStateException.class, () -> cast.orElseThrow(new IllegalStateException()));
		assertEquals(Optional.empty(), cast.map(String::length));
	}

	@Test
	void orElseDoRunsForNullAndMapOfNullResultIsEmpty() {
		final List<Object> seen = new ArrayList<>();
		// A null value counts as no match, so the else action runs once with it.
		XClassCast.instanceOf((String) null, String.class).orElseDo(seen::add);
		assertEquals(1, seen.size());
		// A mapping function that returns null gives an empty Optional rather than an error.
		assertEquals(Optional.empty(), XClassCast.instanceOf("abc", String.class).map(s -> null));
	}
}
