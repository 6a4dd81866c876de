// Stand-in for Hawk 1.x's LogLevel (see Hawk.java).
package com.orhanobut.hawk;

public enum LogLevel {
    NONE
}
