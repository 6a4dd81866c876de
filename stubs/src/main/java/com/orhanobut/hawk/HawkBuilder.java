// Stand-in for Hawk 1.x's HawkBuilder (see Hawk.java): the encryption method, the storage
// (newSharedPrefStorage gives the SharedPreferences one) and the log level.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HawkBuilder {

    public enum EncryptionMethod {
        /** Values are encrypted with AES-GCM under a key kept in this app's private preferences. */
        MEDIUM
    }

    private static final String PREFS = "Hawk2";
    private static final String KEY_NAME = "hawk.aes.key";

    private final Context context;
    private EncryptionMethod encryptionMethod;
    Storage storage;
    private LogLevel logLevel = LogLevel.NONE;
    private SecretKeySpec key;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The storage on this app's private SharedPreferences. */
    public static Storage newSharedPrefStorage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new Storage() {
            @Override
            public boolean put(String key, String value) {
                return prefs.edit().putString(key, value).commit();
            }

            @Override
            public String get(String key) {
                return prefs.getString(key, null);
            }

            @Override
            public boolean delete(String key) {
                return prefs.edit().remove(key).commit();
            }

            @Override
            public boolean contains(String key) {
                return prefs.contains(key);
            }
        };
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        this.encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    /**
     * The level is only kept here: this stub writes no log lines at any level, whereas Hawk logs
     * its calls when the level is LogLevel.FULL.
     */
    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        if (storage == null) {
            storage = newSharedPrefStorage(context);
        }
        if (encryptionMethod == EncryptionMethod.MEDIUM) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS + ".key", Context.MODE_PRIVATE);
            String saved = prefs.getString(KEY_NAME, null);
            byte[] raw;
            if (saved == null) {
                raw = new byte[16];
                new SecureRandom().nextBytes(raw);
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
            } else {
                raw = Base64.decode(saved, Base64.NO_WRAP);
            }
            key = new SecretKeySpec(raw, "AES");
        }
        Hawk.onBuilt(this);
    }

    String encode(String plain) {
        if (key == null) {
            return plain;
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Hawk: encryption failed", e);
        }
    }

    String decode(String stored) {
        if (key == null) {
            return stored;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Hawk: decryption failed", e);
        }
    }
}
