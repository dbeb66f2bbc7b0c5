/*
 * Turns image bytes into a base64 string, either the bytes as they are or a PNG thumbnail that
 * Thumbnailator resizes to fit within the given width and height.
 */
package ch.lanreto.xpertgolden.toolkits.graphic.image;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Base64OutputStream;

public class XThumbnailUtils {

	public static String createThumbnail(byte[] byteArray, Integer width, Integer height) throws IOException {
		if (Objects.isNull(byteArray) || byteArray.length == 0)
			return "";

		// Without both dimensions no image is decoded, so the input is base64-encoded unchanged
		// and need not be a readable image.
		if (Objects.isNull(width) || Objects.isNull(height))
			return new String(Base64.encodeBase64(byteArray), StandardCharsets.UTF_8);

		ByteArrayInputStream bs = new ByteArrayInputStream(byteArray);
		// Keeping the ratio fits the image inside the box, e.g. 400x200 into 100x100 gives 100x50.
		BufferedImage bi = Thumbnails.of(bs).size(width, height).keepAspectRatio(true).asBufferedImage();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		OutputStream b64 = new Base64OutputStream(os);
		ImageIO.write(bi, "png", b64);
		// closing writes the final base64 block
		b64.close();
		// Base64 output is plain ASCII, so decoding it as UTF-8 gives the exact text.
		return os.toString("UTF-8");
	}

	private XThumbnailUtils() {
	}
}
