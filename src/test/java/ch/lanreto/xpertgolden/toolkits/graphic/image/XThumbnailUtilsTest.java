/*
 * Tests thumbnails made from image bytes and returned as Base64 text. The image is scaled to fit a
 * width and height bound with its ratio kept. Null or empty bytes give empty text, and a null
 * bound returns the original bytes encoded.
 */
package ch.lanreto.xpertgolden.toolkits.graphic.image;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class XThumbnailUtilsTest {

	/**
	 * Builds a PNG of the given size in memory, so the tests need no image files.
	 */
	private static byte[] png(int width, int height) throws IOException {
		final ByteArrayOutputStream os = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", os);
		return os.toByteArray();
	}

	@Test
	void thumbnailFitsTheBox() throws IOException {
		final String thumbnail = XThumbnailUtils.createThumbnail(png(200, 100), 50, 50);
		// The MIME decoder also accepts line breaks, so the check does not depend on how the
		// thumbnail text is wrapped.
		final BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(thumbnail)));
		assertEquals(50, image.getWidth());
		// 200x100 into 50x50 gives ratios of 0.25 and 0.5, and the smaller one gives 50x25.
		assertEquals(25, image.getHeight());
	}

	@Test
	void noBytesGiveEmptyAndAMissingBoundGivesTheOriginal() throws IOException {
		assertEquals("", XThumbnailUtils.createThumbnail(null, 50, 50));
		assertEquals("", XThumbnailUtils.createThumbnail(new byte[0], 50, 50));
		final byte[] original = png(20, 10);
		// With a null bound, the original bytes come back unscaled as plain Base64 without line
		// breaks.
		assertEquals(Base64.getEncoder().encodeToString(original), XThumbnailUtils.createThumbnail(original, 50, null));
	}
}
