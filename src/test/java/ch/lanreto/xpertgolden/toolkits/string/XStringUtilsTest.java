/*
 * Tests trim over an object graph, plus small string helpers. String fields are trimmed through
 * superclasses and cycles, while final fields and JDK objects are left alone.
 */
package ch.lanreto.xpertgolden.toolkits.string;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class XStringUtilsTest {

	/**
	 * Gives Node an inherited String field, so trimming must also reach fields declared in
	 * superclasses.
	 */
	static class Base {
		String inherited = " base ";
	}

	/**
	 * Node covers the cases trim must follow or skip: a final field, a cycle through next, a list
	 * of children and a JDK-type field.
	 */
	static class Node extends Base {
		final String fixed;
		String name;
		Node next;
		List<Node> children = new ArrayList<>();
		StringBuilder outside = new StringBuilder(" jdk ");

		Node(String name) {
			this.fixed = name;
			this.name = name;
		}
	}

	@Test
	void trimsTheStringFieldsOfTheGraph() {
		final Node root = new Node(" root ");
		final Node child = new Node(" child ");
		root.children.add(child);
		root.next = child;
		// The two nodes point at each other, so the walk has to stop at objects it has already
		// seen in order to end.
		child.next = root;
		XStringUtils.trim(root);
		assertEquals("root", root.name);
		assertEquals("base", root.inherited);
		assertEquals("child", child.name);
		// The final field keeps its spaces.
		assertEquals(" root ", root.fixed);
		// The StringBuilder is a JDK object and keeps its spaces.
		assertEquals(" jdk ", root.outside.toString());
	}

	@Test
	void smallHelpers() {
		assertTrue(Stream.of("Hello").anyMatch(XStringUtils.containIgnoreCase("ELL")));
		assertEquals("5", XStringUtils.safeNullString(5));
		assertEquals("", XStringUtils.safeNullString(null));
		// Tags are removed and the text between them is kept.
		assertEquals("This is bold!", XStringUtils.removeHtmlTags("This is <b>bold</b>!"));
		assertEquals("", XStringUtils.removeHtmlTags(null));
	}
}
