package com.mitano.authentication;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the server's auth token before it is stored as the AUTH_KEY preference.
 */
public class Authentication {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * AES/CBC/PKCS5 encryption of plainText with the UTF-8 bytes of key and iv, returned as
     * Base64 without line breaks. The key bytes are zero-padded (or cut) to the next AES key size
     * (16, 24 or 32 bytes) and the iv bytes to 16, so any key and iv text can be used.
     *
     * @throws Exception when plainText is null or the cipher is unavailable
     */
    public String encryptPlainText(String plainText, String key, String iv) throws Exception {
        if (plainText == null) {
            throw new IllegalArgumentException("Nothing to encrypt");
        }
        SecretKeySpec keySpec = new SecretKeySpec(fitKey(bytes(key)), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOf(bytes(iv), IV_LENGTH));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static byte[] bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] fitKey(byte[] key) {
        int length = key.length <= 16 ? 16 : key.length <= 24 ? 24 : 32;
        return Arrays.copyOf(key, length);
    }
}
