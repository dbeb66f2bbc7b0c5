/*
 * Tests that a token becomes a Bearer authorization value, with a single space after the scheme.
 */
package ch.lanreto.xpertgolden.toolkits.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AuthorizationHeaderTest {

	@Test
	void createsABearerValue() {
		assertEquals("Bearer abc.def", AuthorizationHeader.createAuthorizationValue("abc.def"));
	}
}
