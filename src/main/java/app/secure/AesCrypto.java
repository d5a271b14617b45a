/*
 * Decrypts AES/CBC/PKCS5Padding data, either as raw bytes or as Base64 text, using a 16-character
 * key and an IV kept in static fields. The static block fills key and iv once through
 * StringDecoder; if that throws, both fields stay null.
 */
package app.secure;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * description : AES 解密
 */
public class AesCrypto {
    public static String key;
    public static String iv;

    static {
        try {
            key = StringDecoder.decode("aes_key");
            iv = StringDecoder.decode("aes_iv");
        } catch (Throwable ignored) {
        }
    }

    public static byte[] decrypt(byte[] content, String key) {
        // Only 16-character keys get through. With single-byte characters, getBytes gives 16
        // bytes, which is an AES-128 key.
        if (key == null || key.length() != 16) {
            return null;
        }
        try {
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV always comes from the static field. If that field is null, getBytes throws
            // and the catch below returns null.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            return cipher.doFinal(content);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The flag goes straight to android.util.Base64, so 0 means DEFAULT. A malformed string throws
     * IllegalArgumentException to the caller, because decoding is outside any try.
     */
    public static byte[] decryptBase64(String content, String key, int flag) {
        byte[] result = Base64.decode(content, flag);
        return result == null ? null : decrypt(result, key);
    }
}
