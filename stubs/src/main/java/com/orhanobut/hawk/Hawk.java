// Stand-in for Hawk 1.x (com.orhanobut:hawk; the registry serves only 2.x, whose API differs): a
// key-value store that keeps Gson-serialised values, with their types, in a Storage, encrypted when
// the builder asks for it.
package com.orhanobut.hawk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class Hawk {

    private static HawkBuilder built;
    private static final Gson GSON = new Gson();

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(HawkBuilder builder) {
        built = builder;
    }

    public static boolean isBuilt() {
        return built != null;
    }

    private static HawkBuilder builder() {
        if (built == null) {
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context)...build() first");
        }
        return built;
    }

    /** Stores the value with its type (for lists and maps, the type of their first entry). */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return builder().storage.delete(key);
        }
        String kind = "O", first = value.getClass().getName(), second = "";
        if (value instanceof List) {
            kind = "L";
            List<?> list = (List<?>) value;
            first = list.isEmpty() || list.get(0) == null ? Object.class.getName() : list.get(0).getClass().getName();
        } else if (value instanceof Map) {
            kind = "M";
            Map<?, ?> map = (Map<?, ?>) value;
            Map.Entry<?, ?> entry = map.isEmpty() ? null : map.entrySet().iterator().next();
            first = entry == null || entry.getKey() == null ? Object.class.getName() : entry.getKey().getClass().getName();
            second = entry == null || entry.getValue() == null ? Object.class.getName() : entry.getValue().getClass().getName();
        }
        String record = kind + "|" + first + "|" + second + "|" + GSON.toJson(value);
        return builder().storage.put(key, builder().encode(record));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = builder().storage.get(key);
        if (stored == null) {
            return null;
        }
        String[] parts = builder().decode(stored).split("\\|", 4);
        try {
            Type type;
            if ("L".equals(parts[0])) {
                type = TypeToken.getParameterized(List.class, Class.forName(parts[1])).getType();
            } else if ("M".equals(parts[0])) {
                type = TypeToken.getParameterized(Map.class, Class.forName(parts[1]), Class.forName(parts[2])).getType();
            } else {
                type = Class.forName(parts[1]);
            }
            return (T) GSON.fromJson(parts[3], type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Hawk: stored type of " + key + " is unknown", e);
        }
    }

    public static boolean contains(String key) {
        return builder().storage.contains(key);
    }
}
