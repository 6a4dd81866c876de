/*
 * Forwards each kind of ad request to the shared AdManager singleton, passing null as the final
 * argument every time, so callers get ads through getInstance without touching AdManager directly.
 */
package com.bl.aippt.config;

import android.content.Context;

import com.mingyang.common.ad.AdManager;

/**
 * 广告分发
 */
public class AdDispatcher {

    // 单例模式
    private static AdDispatcher instance;


    /**
     * Lazily creates the one dispatcher, checking twice so threads that race past the first null
     * check still build only one instance under the class lock.
     */
    public static AdDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 插屏广告
     *
     * @param context 上下文
     */
    public void showInterstitialAd(Context context, String pageName, String eventName, String extParams) {
        // Page name, event name and extra params are handed to AdManager unchanged.
        AdManager.getInstance().showInterstitialAd(context, pageName, eventName, extParams, null);
    }

    /**
     * 顶部banner广告
     */
    public void showBannerAd(Context context) {
        AdManager.getInstance().showBannerAd(context, null);
    }
    /**
     * 激励广告
     */
    public void showRewardAd(Context context, String rewardCode) {
        AdManager.getInstance().showRewardAd(context, null);
    }

    /**
     * 开屏广告
     */
    public void showSplashAd(Context context) {
        AdManager.getInstance().showSplashAd(context, null);
    }
    /**
     * 信息流广告
     */
    public void showFeedAd(Context context) {
        AdManager.getInstance().showFeedAd(context, null);
    }


}
