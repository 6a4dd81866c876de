// Stand-in for Umeng's MobclickAgent (Umeng is not served by a registry): records an analytics event
// in the device log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + ": " + label);
    }
}
