// Stand-in for Hawk 1.x's Storage (see Hawk.java): where Hawk keeps its encoded records.
package com.orhanobut.hawk;

public interface Storage {
    boolean put(String key, String value);

    String get(String key);

    boolean delete(String key);

    boolean contains(String key);
}
