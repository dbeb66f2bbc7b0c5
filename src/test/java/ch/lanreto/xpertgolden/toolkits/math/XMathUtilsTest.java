/*
 * Tests that random includes both bounds and that preciseSum avoids binary rounding error.
 */
package ch.lanreto.xpertgolden.toolkits.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class XMathUtilsTest {

	@Test
	void randomIncludesBothEnds() {
		final Set<Long> seen = new TreeSet<>();
		for (int i = 0; i < 1000; i++) {
			// 1000 draws over four values make missing one practically impossible, so the set
			// shows that both -1 and 2 are reachable.
			seen.add(XMathUtils.random(-1, 2));
		}
		assertEquals(Set.of(-1L, 0L, 1L, 2L), seen);
	}

	@Test
	void preciseSum() {
		// Plain double addition would give 0.30000000000000004 here.
		assertEquals(0.3, XMathUtils.preciseSum(0.1, 0.2));
	}
}
