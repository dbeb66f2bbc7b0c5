/*
 * Computes MD5 checksums from the Java serialization bytes of objects. For a collection, each
 * element is hashed on its own and the hashes are sorted, so element order does not change the
 * result. The sorted hashes are then joined and hashed again.
 */
package ch.lanreto.xpertgolden.toolkits.object;

import ch.lanreto.xpertgolden.toolkits.encryption.XHashUtils;
import ch.lanreto.xpertgolden.toolkits.stream.XStreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class XObjectUtils {

	private static final String SEPERATOR = ".";

	public static String checksum(Serializable object) throws IOException {
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos)) {
			// The hash follows the serialized form, which includes class descriptors as well as
			// field values.
			oos.writeObject(object);
			return XHashUtils.md5(baos.toByteArray());
		}
	}

	public static <T extends Serializable> String checksum(Collection<T> objects) throws IOException {
		return XStreamUtils.nullSafeStream(objects)
				.map(obj -> {
					try {
						return checksum(obj) + SEPERATOR;
					} catch (IOException e) {
						// An element that fails to serialize still adds a bare separator, so it
						// counts but cannot be told apart from other failures.
						return SEPERATOR;
					}
				}).sorted()
				.reduce((first, second) -> StringUtils.join(first, second))
				.map(str -> XHashUtils.md5(str.getBytes()))
				.orElse(StringUtils.EMPTY);
	}
}
