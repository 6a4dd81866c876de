package com.bl.aippt;

import java.util.function.Supplier;

/**
 * Gives the ad conversion SDK the Android id the app read, when the SDK asks.
 */
public class ValueProvider implements Supplier<String> {

    private final String androidId;

    public ValueProvider(String androidId) {
        this.androidId = androidId;
    }

    @Override
    public String get() {
        return androidId;
    }
}
