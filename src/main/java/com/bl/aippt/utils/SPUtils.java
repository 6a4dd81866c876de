/*
 * Reads and writes single values in one private preferences file. The typed SharedPreferences call
 * is chosen from the runtime class of the value or the default. Each write is committed with
 * apply().
 */
package com.bl.aippt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings, in the shared preferences file "aippt_sp". The default value
 * passed to get decides the type read.
 */
public class SPUtils {

    public static final String FILE_NAME = "aippt_sp";

    private static SharedPreferences prefs() {
        return Utils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Other types are stored as their toString() text, so they read back as a String; for example
     * a Double 1.5 is stored as "1.5". A null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() writes to disk in the background; a get made right after still sees the new
        // value in memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
        } catch (ClassCastException e) {
            // Stored under another type: the default stands.
            return defaultValue;
        }
        // A null default or one of another type skips the typed reads and returns whatever is
        // stored under the key, of any type, or else the default.
        return sp.getAll().containsKey(key) ? sp.getAll().get(key) : defaultValue;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
