/*
 * Reads a whole file into a byte array, logging read errors and returning an empty array instead
 * of throwing.
 */
package ch.lanreto.xpertgolden.toolkits.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class XFileUtils {
  
  private static final Logger log = Logger.getLogger(XFileUtils.class);
  
  
  /**
   * Take the File and return a byte[].
   *
   * @param file
   * @return bytesArray
   */
  public static byte[] getByteArrayFromFile(final File file) {
    
    // Stays empty if opening or reading fails, because it is assigned only after the full read.
    byte[] bytes = new byte[] {};
    
    try (FileInputStream fis = new FileInputStream(file)) {
      try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
        byte[] buf = new byte[1024];
        
        // Copies in chunks of up to 1024 bytes until read returns -1 at end of file.
        for (int readNum; (readNum = fis.read(buf)) != -1;) {
          bos.write(buf, 0, readNum);
        }
        
        bytes = bos.toByteArray();
      }
    }
    catch (final IOException e) {
      log.error("Error at {0}", e);
    }
    
    return bytes;
  }
  
  

  private XFileUtils() {
  }
}
