/*
 * Stores lists of PersonalInfo in Hawk under string keys and reads them back, through a lazily
 * created shared instance. Hawk is built on first use, with medium encryption, SharedPreferences
 * storage and no logging. Both the read and the write call initStorage first, so callers need no
 * setup step of their own. The public static strings are the keys and display labels used with
 * this store.
 */
package com.bl.aippt.aiui.activity.personal;

import android.content.Context;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoCache {
    private static PersonalInfoCache instance = null;

    /**
     * Static, and set again by every constructor call to the application instance.
     */
    private static Context appContext;

    public PersonalInfoCache() {
        appContext = BaseApplication.getInstance();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static PersonalInfoCache getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoCache.class) {
                if (instance == null) {
                    instance = new PersonalInfoCache();
                }
            }
        }

        return instance;
    }

    /**
     * Some keys share the same value, such as androidIdKey and androidIdKeyAlt, snKey and
     * snKeyAlt, and oaidKey and oaidKeyAlt, so each pair reads and writes the same stored entry.
     */
    public static String packageInfoKey = "package_info";
    public static String ipInfoKey = "ip_info";
    public static String systemVersionKey = "system_version";
    public static String systemLogKey = "system_log";
    public static String systemLogLabel = "系统日志";
    public static String clipboardKey = "clipboard";
    public static String clipboardLabel = "剪切板";
    public static String androidIdKey = "AndroidID";
    public static String androidIdKeyAlt = "AndroidID";
    public static String deviceModelTitle = "硬件型号(Model)";
    public static String snKey = "SN";
    public static String operatorKey = "运营商";
    public static String oaidKey = "OAID";
    public static String appInstallInfoKey = "App安装信息";
    public static String thirdUserInfoKey = "userinfo_third";
    public static String thirdLoginLabel = "三方登录";
    public static String snKeyAlt = "SN";
    public static String oaidKeyAlt = "OAID";
    public static String modelKey = "model";
    public static String loginIpInfoLabel = "登录IP信息";

    public static String phoneUserInfoKey = "userinfo_phone";
    public static String phoneLoginLabel = "手机号登录";
    public static String osVersionLabel = "操作系统版本";
    public static String resolutionLabel = "分辨率";
    public static String screenDisplayKey = "screen_display";

    /**
     * WiFi状态
     */
    public static String wifiStatusKey = "wifi_status";

    /**
     * 获取缓存的个人信息
     */
    public List<PersonalInfo> getPersonalInfo(String key) {
        initStorage();
        // A key that was never saved gives a new empty list instead of going to Hawk. The cast to
        // List<PersonalInfo> is unchecked, so a key holding another type would fail only when its
        // elements are used.
        if (Hawk.contains(key)) {
            return Hawk.get(key);
        }
        return new ArrayList<>();
    }

    /**
     * 保存缓存的个人信息
     */
    public void savePersonalInfo(String key, List<PersonalInfo> infos) {
        initStorage();
        // Replaces the whole list stored under the key; nothing is merged.
        Hawk.put(key, infos);
    }

    /**
     * 初始化缓存
     */
    public void initStorage() {
        // The isBuilt guard makes the build run only the first time, so repeated calls cost just
        // this check.
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                    .setStorage(HawkBuilder.newSharedPrefStorage(appContext))
                    .setLogLevel(LogLevel.NONE)
                    .build();
        }
    }

}
