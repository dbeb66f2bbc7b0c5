/*
 * Hashes a byte array with a named MessageDigest algorithm and returns the digest as an uppercase
 * hex string.
 */
package ch.lanreto.xpertgolden.toolkits.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.DatatypeConverter;

public class XHashUtils {
  
  public static final String MD5 = "MD5";  
  
  
  public static final String SHA256 = "SHA256";  
  
  
  
  public static String md5(byte[] bytes) {
    return hash(bytes, MD5);
  }
  
  
  
  public static String sha256(byte[] bytes) {
    return hash(bytes, SHA256);
  }
  
  
  
  private static String hash(byte[] bytes, String method) {
    try {
      MessageDigest md = MessageDigest.getInstance(method);
      byte[] checksum = md.digest(bytes);
      
      return DatatypeConverter.printHexBinary(checksum);      
    } 
    catch (NoSuchAlgorithmException e) {
      // do nothing
    }
    
    // Reached only when the algorithm name is not available, so callers get an empty string
    // instead of an exception.
    return "";
  }
}
