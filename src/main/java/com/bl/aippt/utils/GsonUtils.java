package com.bl.aippt.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static final Gson GSON = buildGson();

    /**
     * A Gson that keeps nulls out, leaves HTML characters as they are and reads lenient JSON.
     */
    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().setLenient().create();
    }

    /**
     * The bean as JSON; its toString() for a platform object Gson cannot look into (an Intent).
     */
    public static String beanToJson(Object bean) {
        try {
            return GSON.toJson(bean);
        } catch (com.google.gson.JsonIOException e) {
            return String.valueOf(bean);
        }
    }

    /**
     * The bean read from json; null for empty or malformed text.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The items of a JSON array; an empty list for empty or malformed text.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (StringUtil.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonArray()) {
                for (JsonElement item : root.getAsJsonArray()) {
                    list.add(GSON.fromJson(item, clazz));
                }
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }
}
