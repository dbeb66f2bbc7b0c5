/*
 * Tests that gzip compression yields Base64 text that decompresses to the same string, non-ASCII
 * characters included, and that decompress tells text that is not Base64 apart from Base64 that is
 * not gzip.
 */
package ch.lanreto.xpertgolden.toolkits.compression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class XGzipTest {

	@Test
	void compressesToBase64AndBack() throws IOException {
		final String text = "Grüezi, 世界! ".repeat(20);
		final String compressed = XGzip.compress(text);
		// This decode only proves the output is valid Base64, since it throws
		// IllegalArgumentException otherwise.
		Base64.getDecoder().decode(compressed);
		assertEquals(text, XGzip.decompress(compressed));
	}

	@Test
	void decompressRejectsWhatIsNotBase64OrNotGzip() {
		assertThrows(IllegalArgumentException.class, () -> XGzip.decompress("not base64!"));
		final String plain = Base64.getEncoder().encodeToString("plain".getBytes(StandardCharsets.UTF_8));
		// Valid Base64 of plain bytes lacks a gzip header, so the failure is an IOException.
		assertThrows(IOException.class, () -> XGzip.decompress(plain));
	}
}
