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

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMVJnU8x/z+S/P/Dqa308HiR48tBmPsH1DDOQ/HtcwTlxLxp2BqAIEK+zoDvWww0gGtgFk6WcaFHa/nETj4tEy/5KuYNyPeKTkHUc1918xFWq0Svmoeeiy9qz7/NrrXP05TteA1bWurqTwxyyCLpolrOvn1A5ThummXxN5yP4hzQIDAQAB";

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
