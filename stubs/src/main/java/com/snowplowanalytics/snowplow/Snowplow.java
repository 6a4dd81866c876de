// Stand-in for Snowplow's entry point (Snowplow's Android tracker is not served by a registry): the
// trackers by namespace; getTracker gives null until createTracker has made one.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Snowplow {

    private static final Map<String, TrackerController> TRACKERS = new ConcurrentHashMap<>();

    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, String namespace) {
        return TRACKERS.computeIfAbsent(namespace, TrackerController::new);
    }

    public static TrackerController getTracker(String namespace) {
        return TRACKERS.get(namespace);
    }
}
