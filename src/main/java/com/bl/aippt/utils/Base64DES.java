package com.bl.aippt.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol cipher of the app's encrypted request bodies and page keys: DES (ECB, PKCS5) under a
 * key made from the app key and the request code, then Base64. The server reads them with {@link #cipher}.
 */
public class Base64DES {
    private static final String APP_KEY = "aippt";

    /** Encrypts a JSON request for the request with the given code. */
    public static String encrypt(String json, String code) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, code).doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cipher of one request code, for either direction. */
    public static Cipher cipher(int mode, String code) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((APP_KEY + code).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest, 0, 8, "DES"));
        return cipher;
    }
}
