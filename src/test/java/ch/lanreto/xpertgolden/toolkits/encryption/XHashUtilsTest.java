/*
 * Tests that md5 and sha256 return upper-case hex digests of the given bytes, using the known
 * digests of "abc".
 */
package ch.lanreto.xpertgolden.toolkits.encryption;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class XHashUtilsTest {

	@Test
	void givesUpperCaseHexDigests() {
		final byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
		// MD5 gives 32 hex digits for 128 bits, and SHA-256 gives 64.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", XHashUtils.md5(abc));
		assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", XHashUtils.sha256(abc));
	}
}
