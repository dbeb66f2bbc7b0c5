/*
 * Tests Base64 encoding of image bytes and decoding them back. Null input to the encoder gives
 * empty text, and text that is null or not Base64 decodes to null.
 */
package ch.lanreto.xpertgolden.toolkits.graphic.image;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class XPhotoUtilsTest {

	@Test
	void encodesBytesToBase64AndBack() {
		final byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 0, -1};
		final String base64 = XPhotoUtils.encodeBinaryToBase64(photo);
		// Six bytes are two 3-byte groups, so the Base64 text is exactly eight characters with no
		// padding.
		assertEquals("iVBORwD/", base64);
		assertArrayEquals(photo, XPhotoUtils.decodeBase64ToBinary(base64));
	}

	@Test
	void nullBytesGiveEmptyAndTextThatIsNotBase64GivesNull() {
		assertEquals("", XPhotoUtils.encodeBinaryToBase64(null));
		// Invalid Base64 gives null rather than throwing.
		assertNull(XPhotoUtils.decodeBase64ToBinary("not base64!"));
		assertNull(XPhotoUtils.decodeBase64ToBinary(null));
	}
}
