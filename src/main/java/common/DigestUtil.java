/*
 * Turns a string into the lowercase hex of its MD5 digest over the UTF-8 bytes, which is always 32
 * characters. A null text throws NullPointerException.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digest of a string (MD5, UTF-8), used for request signatures.
 */
public class DigestUtil {

    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask maps each byte to 0..255 so every byte gives exactly two hex digits;
                // for example byte -1 becomes 255 and then "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers do not have to handle it.
            throw new IllegalStateException(e);
        }
    }
}
