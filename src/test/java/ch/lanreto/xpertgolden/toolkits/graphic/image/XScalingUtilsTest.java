/*
 * Tests fitting a size into a bound while keeping its ratio, with the smaller of the two ratios
 * deciding.
 */
package ch.lanreto.xpertgolden.toolkits.graphic.image;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class XScalingUtilsTest {

	@Test
	void keepsTheRatioAndTheSmallerRatioWins() {
		// The bound comes first. For 100x200 into 50x50, the ratios are 0.5 and 0.25, and 0.25
		// gives 25x50.
		final XSize byHeight = XScalingUtils.getScaledSize(new XSize(50, 50), new XSize(100, 200));
		assertEquals(25, byHeight.getWidth());
		assertEquals(50, byHeight.getHeight());
		// Into 50x400 the ratios are 0.5 and 2, so 0.5 gives 50x100.
		final XSize byWidth = XScalingUtils.getScaledSize(new XSize(50, 400), new XSize(100, 200));
		assertEquals(50, byWidth.getWidth());
		assertEquals(100, byWidth.getHeight());
	}
}
