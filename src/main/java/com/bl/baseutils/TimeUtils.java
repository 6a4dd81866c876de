package com.bl.baseutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers of the base library, grouped by what they work on.
 */
public class TimeUtils {

    public static class Md5Utils {

        /**
         * The lower-case hex MD5 of the text's UTF-8 bytes; "" for null.
         */
        public static String md5(String text) {
            if (text == null) {
                return "";
            }
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class DateFormatter {

        /**
         * Formats a time given in epoch seconds (as text) with the pattern, in the local zone.
         */
        public static String format(String seconds, String pattern) {
            try {
                long millis = Long.parseLong(seconds.trim()) * 1000L;
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
            } catch (NumberFormatException | NullPointerException e) {
                return "";
            }
        }
    }

    public static class PhoneUtils {

        private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

        /**
         * A mainland China mobile number: 11 digits starting with 13 to 19.
         */
        public static boolean isValidPhone(String phone) {
            return phone != null && MAINLAND_MOBILE.matcher(phone.trim()).matches();
        }
    }

    public static class ToastUtils {

        /**
         * Shows a short toast, from any thread.
         */
        public static void show(Context context, String message) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            } else {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
            }
        }
    }
}
