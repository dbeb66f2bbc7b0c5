package ch.lanreto.xpertgolden.toolkits.compression;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Gzip compression of strings to Base64, using `commons-io` and `java.util.zip`.
 */
public class XGzip {
  
  /**
   * Charset of the plain text.
   */
  private static final Charset TEXT_CHARSET = StandardCharsets.UTF_8;
  
  
  /**
   * Charset of the Base64 text.
   */
  private static final Charset BASE64_CHARSET = StandardCharsets.ISO_8859_1;
  
  
  /**
   * @param data
   * @return compressed as Base64
   * @throws IOException
   */
  public static String compress(final String data) throws IOException {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final GZIPOutputStream gzos = new GZIPOutputStream(baos);
    final byte[] bytesData = toBytes(data);
    gzos.write(bytesData);
    // Closing the gzip stream writes the trailer; the buffer would be incomplete if it were read
    // before this call.
    gzos.close();
    final byte[] compressed = baos.toByteArray();
    baos.close();

    return toBase64(compressed);
  }
  
  
  
  /**
   * @param compressedData
   * @return original data
   * @throws IOException
   */
  public static String decompress(final String compressedData) throws IOException {
    // Throws IllegalArgumentException for text that is not valid Base64, and IOException if the
    // bytes are not gzip data.
    final byte[] bytesData = fromBase64(compressedData);
    final ByteArrayInputStream bais = new ByteArrayInputStream(bytesData);
    final GZIPInputStream gzis = new GZIPInputStream(bais);
    // The Commons method
    final byte[] decompressed = IOUtils.toByteArray(gzis);
    gzis.close();
    bais.close();
    
    return toString(decompressed);
  }
  
  
  
  /**
   * @param data
   * @return the bytes for de data
   */
  private static byte[] toBytes(final String data) {
    return data.getBytes(TEXT_CHARSET);
  }
  
  
  
  /**
   * @param data
   * @return the String representation of the byte array
   */
  private static String toString(final byte[] data) {
    return new String(data, TEXT_CHARSET);
  }
  
  
  
  /**
   * @param data
   * @return base64 string
   */
  private static String toBase64(final byte[] data) {
    final byte[] encodedBytes = Base64.getEncoder().encode(data);
    // Base64 output is pure ASCII, so this single-byte charset maps each byte to one character and
    // back without loss.
    return new String(encodedBytes, BASE64_CHARSET);
  }
  
  
  
  /**
   * @param base64
   * @return bytes
   */
  private static byte[] fromBase64(final String base64) {
    final byte[] encodedBytes = base64.getBytes(BASE64_CHARSET);
    return Base64.getDecoder().decode(encodedBytes);
  }
}
