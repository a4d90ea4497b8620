/*
 * Generates random 16-character key strings and encrypts and decrypts text with AES, passing
 * ciphertext around as Base64. A key from getKey works directly with encrypt and decrypt. decrypt
 * reverses encrypt only when given the same key string, and both return an empty string on any
 * failure.
 */
package com.valvolio.yingchuang.util;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.xutils.common.util.MD5;

public class AESSecurity {
    /**
     * Public and non-final, so any caller can reassign it.
     */
    public static String publicKey = "YOUR_AES_KEY_16B";

    public static String getKey() {
        String key = null;
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            key = Base64.encodeToString(keyGenerator.generateKey().getEncoded(), Base64.NO_WRAP);
            key = MD5.md5(key);
            // Keeps characters 8 to 23 of the MD5 text, giving 16 characters; as single-byte
            // characters these make the 16-byte key length AES accepts.
            key = key.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null when no AES key generator is available.
        return key;
    }

    /**
     * AES加密
     *
     * @param key 密钥
     * @param src 明文
     */
    public static String encrypt(String key, String src) {
        String encResult = "";
        // getBytes uses the platform charset, and the byte count must be 16, 24 or 32, or init
        // fails and an empty string is returned. A null key throws here, outside the try.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher enCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            enCipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] b = enCipher.doFinal(src.getBytes());
            encResult = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encResult;
    }

    public static String decrypt(String key, String src) {
        String decResult = "";
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher deCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            deCipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] b = deCipher.doFinal(Base64.decode(src.getBytes(), Base64.DEFAULT));
            decResult = new String(b);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decResult;
    }
}
