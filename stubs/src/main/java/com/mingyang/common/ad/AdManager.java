// Stand-in for the vendor SDK's AdManager (com.mingyang, private, not served). No ad network is
// reachable here: each call writes a log line and reports the ad closed at once.
package com.mingyang.common.ad;

import android.content.Context;
import android.util.Log;

public final class AdManager {

    /** Told when an ad is done (here: at once, as none is shown). */
    public interface AdListener {
        void onAdClosed();
    }

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitialAd(Context context, String pageName, String eventName, String extParams, AdListener listener) {
        none("interstitial " + pageName + "/" + eventName, listener);
    }

    public void showBannerAd(Context context, AdListener listener) {
        none("banner", listener);
    }

    public void showRewardAd(Context context, AdListener listener) {
        none("reward", listener);
    }

    public void showSplashAd(Context context, AdListener listener) {
        none("splash", listener);
    }

    public void showFeedAd(Context context, AdListener listener) {
        none("feed", listener);
    }

    private static void none(String kind, AdListener listener) {
        Log.i("AdManager", kind + " ad: no ad network on this device");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
