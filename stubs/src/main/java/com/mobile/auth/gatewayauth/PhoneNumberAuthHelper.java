// Stand-in for Aliyun one-click login's PhoneNumberAuthHelper (the SDK is not served by a registry).
// No carrier gateway is reachable: a token request answers "page shown" (600001) and then a token
// (600000) for this device's number, "local-onekey:<number>". The number is the SIM's line number
// when the phone state may be read, else an 11-digit mobile number made once on this device and kept
// in the app's preferences. The app's server turns the token back into the number (request 1092).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.security.SecureRandom;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;
    public static final String TOKEN_PREFIX = "local-onekey:";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private boolean landscapeFullScreen;
    private int serviceType;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthListener(TokenResultListener tokenListener) {
        listener = tokenListener;
    }

    /**
     * This only keeps the type: no check runs and the listener gets nothing, whereas the SDK
     * reports the check's outcome to the token listener.
     */
    public void checkEnvAvailable(int type) {
        serviceType = type;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    /**
     * ctx and timeoutMillis are ignored and no page is shown, so the SDK's timeout failure through
     * onTokenFailed never happens here.
     */
    public void getLoginToken(Context ctx, int timeoutMillis) {
        String token = TOKEN_PREFIX + phoneNumber();
        log("token for this device's number");
        main.post(() -> {
            if (listener != null) {
                listener.onTokenSuccess(new TokenRet("600001", "auth page shown", null).toJson());
            }
            if (listener != null) {
                listener.onTokenSuccess(new TokenRet("600000", "token", token).toJson());
            }
        });
    }

    /**
     * The body is empty here, unlike the SDK, where this hides the auth page's loading view.
     */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        log("auth page closed");
    }

    private String phoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = tm == null ? null : tm.getLine1Number();
            if (line != null && line.replaceAll("\\D", "").length() >= 11) {
                String digits = line.replaceAll("\\D", "");
                return digits.substring(digits.length() - 11);
            }
        } catch (SecurityException e) {
            log("phone state not readable: " + e.getMessage());
        }
        SharedPreferences prefs = context.getSharedPreferences("gatewayauth_local", Context.MODE_PRIVATE);
        String number = prefs.getString("number", null);
        if (number == null) {
            StringBuilder sb = new StringBuilder("13");
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 9; i++) {
                sb.append(random.nextInt(10));
            }
            number = sb.toString();
            prefs.edit().putString("number", number).apply();
        }
        return number;
    }

    private void log(String line) {
        if (reporter.loggerEnabled) {
            Log.d("PhoneNumberAuthHelper", line);
        }
    }
}
