// Stand-in for RxBus's EventThread (com.hwangjr.rxbus; see RxBus.java): the thread a subscriber runs on.
package com.hwangjr.rxbus.thread;

public enum EventThread {
    /** The Android main thread. */
    MAIN_THREAD
}
