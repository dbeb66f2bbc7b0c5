package ch.lanreto.xpertgolden.toolkits.graphic.image;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class XPhotoUtils {
	
	/**
	 *
	 * Converts base64-encoded string to binary representation
	 * Returns the converted binary byte[] or null if no valid base64 encoded string provided
	 */
	public static byte[] decodeBase64ToBinary(String photo) {
		// Base64.isBase64 also accepts whitespace-only and empty input, so an empty string decodes
		// to an empty array rather than null.
		if (photo != null && Base64.isBase64(photo))
			return Base64.decodeBase64(photo);
		return null;
	}

	/**
	 *
	 * Converts binary byte[] to base64-encoded String
	 * Returns the converted base64 string or empty string if no valid byte[] provided
	 */
	public static String encodeBinaryToBase64(byte[] byteArray) {
		if(byteArray != null)
			return new String(Base64.encodeBase64(byteArray), StandardCharsets.UTF_8);
		// A null array gives an empty string, the same result as encoding an empty array.
		return "";
	}
}
