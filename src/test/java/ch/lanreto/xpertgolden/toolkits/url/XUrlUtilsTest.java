/*
 * Tests adding a scheme to URLs and checking that links are valid.
 */
package ch.lanreto.xpertgolden.toolkits.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XUrlUtilsTest {

	@Test
	void formatsAndChecksUrls() {
		assertEquals("http://example.com", XUrlUtils.formatURL("example.com"));
		assertEquals("https://example.com", XUrlUtils.formatURL("https://example.com"));
		assertTrue(XUrlUtils.isValidLink("https://example.com/a?b=c"));
		assertTrue(XUrlUtils.isValidLink("http://localhost:8080/"));
		// Only http and https links pass, and a host with a port is accepted.
		assertFalse(XUrlUtils.isValidLink("ftp://example.com"));
	}
}
