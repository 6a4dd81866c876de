package com.bl.aippt.utils;

public class StringUtil {

    /**
     * True for null, "" and text of spaces only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
