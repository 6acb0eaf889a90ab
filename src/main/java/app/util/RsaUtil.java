package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of login secrets (RSA/ECB/PKCS1Padding, Base64 text out).
 * The built-in key is the public half of the pair whose private half the gateway holds.
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApN+cQ/9sL/IsZJZQU+zmq75Y4zbvHsbKVV+p8olwWOSHT7ck4LguZyCMiyUu3aNmBOKLjN63/rl+yMZl/2VUESjm0WThWoX8DYe6At9ILy2da7bDemf7q9bzodryZwACBH5EwfnaG2Ehb8CjBIQuV1VacPd04t4aQvZ8s95bMnYn+KWPgJ/b6LJBuqhuxKlqneG4LdAmwClEo3/3s5tDqGG4qqWiNIGl1JEQf0PEnKNYhTjNTORKVOhh7JebGN9SpuSIYtrMzH8IiVuTpGv1L9niPl7c07oPDzuAIIIeh/J+vN0HYj86xW/9fJ9kh9sJKhk5IYvzY/OU4TJ+K/ppywIDAQAB";

    public static PublicKey getPublicKey(String base64) throws Exception {
        byte[] keyBytes = Base64.decode(base64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static String encrypt(String content, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Encrypts with the built-in key; the result has no line breaks.
     */
    public static String encrypt(String content) {
        try {
            return encrypt(content, getPublicKey(PUBLIC_KEY)).replaceAll("\\s", "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String content) {
        return encrypt(content);
    }
}
