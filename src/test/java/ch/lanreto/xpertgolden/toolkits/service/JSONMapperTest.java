/*
 * Tests JSON writing and reading through Jackson. Parsing into a class or a TypeReference returns
 * an Optional that is empty for blank or broken input.
 */
package ch.lanreto.xpertgolden.toolkits.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.core.type.TypeReference;

class JSONMapperTest {

	/**
	 * Public fields and a static nested class let Jackson bind without getters and without an
	 * outer instance.
	 */
	public static class Item {
		public String name;
		public int count;
	}

	@Test
	void writesAndParsesObjects() {
		final Item item = new Item();
		item.name = "pen";
		item.count = 2;
		final String json = JSONMapper.asString(item);
		// Fields are written in declaration order, with no spaces.
		assertEquals("{\"name\":\"pen\",\"count\":2}", json);
		assertEquals("pen", JSONMapper.parse(json, Item.class).get().name);
	}

	@Test
	void genericListKeepsItsElementType() {
		// The anonymous TypeReference subclass carries List<Item>, so the elements are bound as
		// Item objects.
		final List<Item> items = JSONMapper.parse("[{\"name\":\"pen\",\"count\":2}]", new TypeReference<List<Item>>() {}).get();
		assertEquals(2, items.get(0).count);
	}

	@Test
	void blankOrBrokenJsonGivesEmpty() {
		assertEquals(Optional.empty(), JSONMapper.parse(" ", Item.class));
		// Truncated JSON gives empty instead of throwing.
		assertTrue(JSONMapper.parse("{\"name\":", new TypeReference<List<Item>>() {}).isEmpty());
	}
}
