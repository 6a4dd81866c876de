/*
 * Application subclass that sets up the app's logging, storage and third-party SDKs, and tracks
 * activity lifecycles. onCreate does the early setup and registers this class for activity
 * callbacks. Those callbacks keep a list of live activities, a count of started activities and an
 * idle timer, so the class can tell when the app moves between background and foreground. initSdks
 * runs the rest of the setup and ends in initBaseConfig. That step builds the shared CommonSdk
 * config and asks for the OAID; the OAID callback then stores the ID, records it, and starts the
 * conversion SDK through initAppConvert.
 */
package com.bl.aippt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.aippt.aiui.activity.SplashActivity;
import com.bl.aippt.aiui.activity.personal.PersonalInfoCache;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.core.ThreadHelper;
import com.bl.aippt.core.log.LogUtil;
import com.bl.aippt.db.AppDatabase;
import com.bl.aippt.network.bean.PersonalInfo;
import com.bl.aippt.sdk.SdkInitializer;
import com.bl.aippt.service.CustomerServiceEvent;
import com.bl.aippt.utils.AdUtils;
import com.bl.aippt.utils.GlideImageLoader;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.HookUtil;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils;
import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.mingyang.common.CommonSdk;
import com.mingyang.common.bean.BaseConfig;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, ThreadHelper {


    /**
     * Created in onCreate, where it is given the channel and this context.
     */
    CryptographicUtils cryptoUtils;

    /**
     * Activities that have been started and not yet destroyed, each listed once. restartApp walks
     * this list to finish every activity.
     */
    private List<Activity> activityStack = new ArrayList<>();

    /**
     * Set from outside through setPendingSync. The next activity start fetches the remote config
     * and then clears this flag, so each request fetches once.
     */
    private boolean pendingSync = false;
    /**
     * Cleared when the app goes to the background and set by IdleTimerTask once the refresh delay
     * has passed.
     */
    private boolean timedOut = false;
    /**
     * Activities between onStart and onStop; zero means no activity is visible.
     */
    private int startedCount = 0;
    private Timer idleTimer = new Timer();
    /**
     * Counts how many times initAppConvert has been put off while waiting for the Android ID. It
     * is never reset, so after 10 tries later calls go ahead at once.
     */
    int retryCount = 0;

    public static Activity currentActivity;

    /**
     * The framework constructs the Application, so this stores the running instance for
     * getInstance.
     */
    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.attachBaseContext(base);
    }

    private void initAutoSize() {
        // The design size is chosen again before every activity is adapted, so a window that is
        // resized or moved between screens gets the right scale.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {

                if (activity == null) {
                    return;
                }

                int[] windowSize = new int[]{activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels};

                LogUtil.DebugLog.d("windowSize[0] = " + windowSize[0] + " ;windowSize[0] = " + windowSize[1]);

                LogUtil.DebugLog.d("ScreenUtils.isLargeScreen(activity) = " + ScreenUtils.isLargeScreen(activity));

                // Three cases. A large screen with a large window uses a 1768x867 design. A large
                // screen with a smaller window uses 867x414. Any other screen uses 414x867. Only
                // the last case keeps dp and sp scaling on.
                if (ScreenUtils.isLargeScreen(activity)) {

                    LogUtil.DebugLog.d("ScreenUtils.isLargeWindow(activity) = " + ScreenUtils.isLargeWindow(activity));

                    if (ScreenUtils.isLargeWindow(activity)) {
                        LogUtil.DebugLog.d("setDesignSize 1768 867");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(false).setSupportDP(false).setDesignSize(1768, 867);
                    } else {
                        LogUtil.DebugLog.d("setDesignSize 867 414");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(false).setSupportDP(false).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(867, 414);

                    }

                } else {
                    LogUtil.DebugLog.d("setDesignSize 414 867");

                    AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(true).setSupportDP(true).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(414, 867);
                }

            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // The contains check keeps the list free of duplicates when an activity is started again
        // after being stopped.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }

        startedCount++;

        // A cancelled java.util.Timer cannot schedule new tasks, so it is dropped here and a new
        // one is made when the app goes to the background again.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }


        // currentActivity is null while the splash screen is in front, so callers never receive
        // the splash activity.
        if (!activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
            currentActivity = activity;
        } else {
            currentActivity = null;
        }

        if (pendingSync) {
            RemoteConfigManager.getInstance().fetchRemoteConfig(null);
            pendingSync = false;
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {


        // This pairs with the increment in onActivityStarted; moving from one activity to another
        // starts the new one before the old one stops, so the count only reaches 0 when the app
        // leaves the foreground.
        startedCount--;

        // The app went to the background: start counting the idle time
        if (startedCount == 0) {

            if (idleTimer == null) {
                idleTimer = new Timer();
            }
            // The delay comes from the remote config's splash-ad refresh time. timedOut becomes
            // true only if no activity starts before the delay ends, because onActivityStarted
            // cancels the timer.
            idleTimer.schedule(new IdleTimerTask(), RemoteConfigManager.getInstance().getSplashAdRefreshTime());
            timedOut = false;
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the activity here keeps restartApp from finishing an activity that is already
        // destroyed.
        activityStack.remove(activity);
    }

    public static String placeholderText;
    public static Context appContext;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        // appContext is set before any other setup so the static context is ready for code that
        // runs during it. Only light setup happens here; the other SDKs wait for initSdks.
        super.onCreate();

        appContext = this;
        AppDatabase.init(this);
        ToastUtils.init(this);
        ToastUtils.setDebugMode(false);

        LogUtil.DebugLog.init(false, "KLog");

        AppConstants.sChannel = Utils.getAppChannel();
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", Utils.getAppChannel());
        SdkInitializer.INSTANCE.init(this);


        cryptoUtils = new CryptographicUtils();
        cryptoUtils.initAppinfo("1", AppConstants.sChannel, "1", "", this);

        // Registering here, after the setup calls, makes the lifecycle callbacks begin with the
        // first activity.
        registerActivityLifecycleCallbacks(this);
        initAutoSize();
    }

    public void setPendingSync(boolean pending) {
        pendingSync = pending;
    }

    /**
     * Inner (non-static) task so it can set the outer timedOut flag.
     */
    class IdleTimerTask extends TimerTask {

        @Override
        public void run() {
            timedOut = true;
        }
    }

    /**
     * Returns "-1" when the SDK config cannot be read, for example before setConfig has run.
     */
    public String fetchOaid() {
        try {
            return CommonSdk.getInstance().getConfig().getOaid();
        } catch (Exception e) {
            LogUtil.DebugLog.d(e.getMessage());
        }
        return "-1";
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    /**
     * Callbacks are unregistered first so that finishing activities no longer updates
     * activityStack or startedCount. FLAG_ACTIVITY_NEW_TASK is needed because the splash is
     * started from the application context. The process is then killed so the app starts fresh.
     */
    public void restartApp() {
        try {
            unregisterActivityLifecycleCallbacks(this);
            if (activityStack != null && activityStack.size() > 0) {
                for (Activity activity : activityStack) {
                    activity.finishAffinity();
                    activity.finish();
                }
            }
            activityStack.clear();
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private YSFOptions createYsfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.sdkEvents = new SDKEvents();
        // The factory returns CustomerServiceEvent only for event type 5 and null for every other
        // type.
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                if (eventType == 5) {
                    return new CustomerServiceEvent(BaseApplication.getInstance());
                } else {
                    return null;
                }
            }
        };
        return options;
    }


    /**
     * Needs the device info, user session and remote config to be ready. After the config is
     * registered, the OAID request's callback does the rest of the setup.
     */
    public void initBaseConfig() {

        DeviceInfoReporter.getInstance().collectDeviceInfo();

        BaseConfig config = new BaseConfig();

        config.setSha1("YOUR_APP_SIGNATURE_SHA1");
        config.setDf(AppConstants.sChannel);
        // Called only for its side effect before the static userId and sessionId are read.
        UserSession.getInstance();
        config.setUserid(UserSession.userId);
        config.setSid(UserSession.sessionId);
        config.setDeviceid(DeviceInfoReporter.getInstance().deviceId);
        config.setOsid(DeviceInfoReporter.getInstance().osName);
        config.setLg(DeviceInfoReporter.getInstance().language);
        config.setVersion(DeviceInfoReporter.getInstance().appVersion);
        config.setUa(DeviceInfoReporter.getInstance().deviceInfo);
        config.setAp("wifi");
        config.setAppid("andpptsje");
        config.setUag(DeviceInfoReporter.getInstance().userAgent);
        config.setImei("");
        config.setIp("");
        config.setIdfa("");


        config.setDebug(false);

        try {
            // The track ID is read only once; later calls reuse the value cached in AppConstants.
            // A failure is logged, and the config is still registered without it.
            if (StringUtil.isEmpty(AppConstants.sTrackId)) {
                AppConstants.sTrackId = AdUtils.getTrackId(getInstance(), "com.mingyangtek.andpptsje");
            }
            config.setTrackId(AppConstants.sTrackId);
        } catch (Exception e) {
            LogUtil.DebugLog.d(e.getMessage());
        }

        config.setAdUrl(RemoteConfigManager.getInstance().getAdUrl());

        CommonSdk.getInstance().setConfig("andpptsje", config);
        CommonSdk.getInstance().getOaid(BaseApplication.this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // The value is stored first, so getOaid() returns this same value.
                saveOaid(oaid);
                AppConstants.sOaid = getOaid();
                LogUtil.DebugLog.d("oaid:: " + oaid);
                // recordPersonalInfo, and so shortOaid, runs only for a non-empty OAID, but
                // initAppConvert and the tracker run in every case.
                if (!StringUtil.isEmpty(oaid)) {
                    recordPersonalInfo();
                }
                initAppConvert();
                CommonSdk.getInstance().initTracker("appTracker", false);
            }
        });

        config.setAndroidid(Utils.getAndroidId());
        config.setAndroididmd5(TimeUtils.Md5Utils.md5(Utils.getAndroidId()));


    }

    private static String shortOaid;
    private static String oaid;

    /**
     * Stores the ID in the static field read by getOaid and by the conversion SDK's OAID callback,
     * and returns it.
     */
    static String saveOaid(String newOaid) {
        oaid = newOaid;
        return oaid;
    }

    /**
     * Logs the Android ID and returns it unchanged.
     */
    static String logCustomAndroidId(String androidId) {
        LogUtil.DebugLog.d("setCustomAndroidIDCallback Utils.getAndroidId() = " + androidId);
        return androidId;
    }

    private void recordPersonalInfo() {
        // Adds a timestamped record of the OAID to the list saved under oaidKeyAlt. The time is in
        // seconds, formatted for display, and the raw millisecond time is kept as well.
        List<PersonalInfo> personalInfos = PersonalInfoCache.getInstance().getPersonalInfo(PersonalInfoCache.oaidKeyAlt);
        PersonalInfo info = new PersonalInfo();
        info.time = TimeUtils.DateFormatter.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info.content = oaid;
        info.timestamp = System.currentTimeMillis() + "";
        personalInfos.add(info);
        PersonalInfoCache.getInstance().savePersonalInfo(PersonalInfoCache.oaidKeyAlt, personalInfos);
        // Long OAIDs are shortened to their hash
        if (!StringUtil.isEmpty(oaid)) {
            // An OAID longer than 50 characters is replaced by its MD5 hash; one of 50 or fewer is
            // kept as it is.
            if (oaid.length() > 50) {
                shortOaid = TimeUtils.Md5Utils.md5(oaid);
            } else {
                shortOaid = oaid;
            }
        }
    }

    private void initAppConvert() {
        LogUtil.DebugLog.d("initAppConvert" + Thread.currentThread().getName());
        String androidId = Utils.getAndroidId();
        // The Android ID may not be ready yet: retry up to 10 times, once per second
        if (StringUtil.isEmpty(androidId) && retryCount < 10) {
            retryCount++;
            postDelayed(() -> initAppConvert(), 1000);
            return;
        }
        post(() -> {
            try {
                // The Android ID is always written, even when empty, but its MD5 is set only when
                // the ID is non-empty, so an empty ID is never hashed.
                CommonSdk.getInstance().getConfig().setAndroidid(androidId);

                if (StringUtil.isNotEmpty(androidId)) {
                    CommonSdk.getInstance().getConfig().setAndroididmd5(TimeUtils.Md5Utils.md5(androidId));
                }

                if (Snowplow.getTracker("appTracker") != null) {
                    // The tracker's app ID becomes the whole CommonSdk config as JSON, so it
                    // carries the Android ID set just above.
                    Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(CommonSdk.getInstance().getConfig()));
                } else {
                    LogUtil.DebugLog.e("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            com.bytedance.ads.convert.config.BDConvertConfig config = new com.bytedance.ads.convert.config.BDConvertConfig();
            config.setAutoSendLaunchEvent(true);
            config.setEnableLog(false);
            config.setPlaySessionEnable(true);
            config.setEnableOAID(true);


            // The callback reads the static oaid each time it runs, so a later saveOaid changes
            // what the SDK gets. The Android ID, by contrast, is fixed at this call.
            config.setCustomOaidCallback(() -> {
                LogUtil.DebugLog.d("setCustomOaidCallback oaid = " + oaid);
                return oaid;
            });
            config.setCustomAndroidIDCallback(new ValueProvider(androidId));


            com.bytedance.ads.convert.BDConvert.init(BaseApplication.getInstance(), config);

        });
    }

    /**
     * Hawk is built before initBaseConfig, which must stay last because it starts the OAID request
     * and, from its callback, the conversion SDK.
     */
    public void initSdks() {

        HookUtil.initProvider(this);
        Utils.setRefreshHeaderAndFooter();
        Utils.UMInit(appContext);

        Unicorn.init(this, "YOUR_QIYU_APP_KEY", createYsfOptions(), new GlideImageLoader(this));
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSharedPrefStorage(this))
                .setLogLevel(LogLevel.NONE)
                .build();

        initBaseConfig();
    }

    /**
     * Null until recordPersonalInfo has run for a non-empty OAID.
     */
    public static String getShortOaid() {
        return shortOaid;
    }

    static String getOaid() {
        return oaid;
    }

}
