/*
 * Tests stream helpers. They turn a null array or collection into an empty stream, find the first
 * match, keep only one type, keep the first element per key, copy a set to a list and join streams
 * in order.
 */
package ch.lanreto.xpertgolden.toolkits.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class XStreamUtilsTest {

	@Test
	void nullSafeHelpers() {
		assertEquals(List.of("a", "b"), XStreamUtils.nullSafeStream(new String[] {"a", "b"}).collect(Collectors.toList()));
		assertEquals(Optional.of("bb"), XStreamUtils.findFirst(List.of("a", "bb", "cc"), s -> s.length() == 2));
		// The first element for each length is kept: "a" for 1 and "bb" for 2. "c" and "dd" repeat
		// a length and are dropped.
		assertEquals(List.of("a", "bb"), Stream.of("a", "bb", "c", "dd").filter(XStreamUtils.distinctByKey(String::length))
				.collect(Collectors.toList()));
		// Neither 1 nor null is an instance of String, so only "a" remains.
		assertEquals(List.of("a"), XStreamUtils.onlyType(new Object[] {1, "a", null}, String.class).collect(Collectors.toList()));
		assertEquals(List.of(1), XStreamUtils.onlyType(List.of(1, "a"), Integer.class).collect(Collectors.toList()));
		assertEquals(List.of("a"), XStreamUtils.fromSetToList(Set.of("a")));
		// The streams are joined in argument order.
		assertEquals(List.of(1, 2, 3), XStreamUtils.compose(Stream.of(1), Stream.of(2, 3)).collect(Collectors.toList()));
	}

	@Test
	void nullSourceGivesAnEmptyStream() {
		assertEquals(0, XStreamUtils.nullSafeStream((Collection<String>) null).count());
		assertEquals(0, XStreamUtils.nullSafeStream((String[]) null).count());
		assertEquals(0, XStreamUtils.onlyType((Object[]) null, String.class).count());
		// With no streams at all, the result is an empty stream.
		assertEquals(0, XStreamUtils.compose().count());
	}
}
