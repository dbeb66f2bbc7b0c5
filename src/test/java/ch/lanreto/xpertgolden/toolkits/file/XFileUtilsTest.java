/*
 * Tests reading a whole file into a byte array, for a 2500-byte file and for a missing file, which
 * gives an empty array rather than an exception.
 */
package ch.lanreto.xpertgolden.toolkits.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XFileUtilsTest {

	@Test
	void readsAFileLargerThanTheBuffer(@TempDir Path dir) throws IOException {
		final byte[] content = new byte[2500];
		for (int i = 0; i < content.length; i++) {
			// The cast wraps the index into a byte, so the content cycles through 256 values and
			// any misplaced or skipped chunk would show.
			content[i] = (byte) i;
		}
		final Path file = Files.write(dir.resolve("data.bin"), content);
		assertArrayEquals(content, XFileUtils.getByteArrayFromFile(file.toFile()));
	}

	@Test
	void missingFileGivesAnEmptyArray(@TempDir Path dir) {
		// A missing file gives a zero-length array, not null.
		assertEquals(0, XFileUtils.getByteArrayFromFile(dir.resolve("missing").toFile()).length);
	}
}
