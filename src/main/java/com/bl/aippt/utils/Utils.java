/*
 * Static helpers used across the app: finding the application context, reading app and device
 * facts, building agreement page addresses, starting analytics and customer service, asking for
 * permissions, adjusting windows, language and views, keeping template history in SPUtils, and
 * formatting numbers. The context from getContext feeds most helpers and SPUtils. getDeviceId
 * stores a fallback context for when the running application cannot be found. Several helpers
 * return an empty string, false or 0 instead of throwing when the context or input is missing.
 */
package com.bl.aippt.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.chat.ApiCallbacks;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * App-wide helpers: device and app facts, status bar, language, small dialogs and number formats.
 */
public class Utils {

    /** Request code of the permission request goPermission makes. */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    /** Most recently used templates that saveUsedTemp keeps. */
    private static final int USED_TEMP_MAX = 20;

    /**
     * Fallback context, set only by getDeviceId and read only when the running application cannot
     * be reached.
     */
    private static Context sContext;
    /**
     * Time of the last isFastDoubleClick call, shared by every caller: a tap on one button makes a
     * tap on another within the interval count as fast.
     */
    private static long lastClickTime;

    /**
     * The running application's context (the one handed to getDeviceId when there is none).
     */
    public static Context getContext() {
        try {
            // Asks the framework by reflection for the current Application, which needs no stored
            // context. Outside a running app the class or method is missing, and the catch falls
            // back to sContext.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (Exception | LinkageError ignored) {
            // No running app (plain JVM): the context given earlier, if any.
        }
        return sContext;
    }

    /**
     * The channel from the manifest meta-data "CHANNEL"; "official" when there is none.
     */
    public static String getAppChannel() {
        Context context = getContext();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get("CHANNEL") != null) {
                    return String.valueOf(meta.get("CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Falls through to the default channel.
            }
        }
        return "official";
    }

    public static String getAndroidId() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The android id, or when there is none an id made once and kept in SPUtils.
     */
    public static String getDeviceId(Context context) {
        // Keeps the application context rather than the one given, so an activity passed here is
        // not the one stored.
        if (context != null) {
            sContext = context.getApplicationContext();
        }
        String id = getAndroidId();
        if (!StringUtil.isEmpty(id)) {
            return id;
        }
        // With a String default, SPUtils.get returns a String (the default when another type is
        // stored), so the cast holds.
        String saved = (String) SPUtils.get("device_id", "");
        if (StringUtil.isEmpty(saved)) {
            // A random UUID without dashes, 32 hex characters, made once and reused on later
            // calls.
            saved = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put("device_id", saved);
        }
        return saved;
    }

    public static String getVersionName() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isHasNet(Context context) {
        // Connected means a network link is up; it does not test that any server can be reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the previous call came less than intervalMs ago.
     */
    public static synchronized boolean isFastDoubleClick(int intervalMs) {
        long now = System.currentTimeMillis();
        // Example with 500: calls at 1000 and 1300 ms give false then true, and a third call at
        // 1900 gives false. Each call, fast or not, moves the reference time.
        boolean fast = now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAgreementurl() {
        return serverUrl() + "html/agreement.html";
    }

    public static String getPricacyUrl() {
        return serverUrl() + "html/privacy.html";
    }

    public static String getUserStatementUrl() {
        return serverUrl() + "html/user_statement.html";
    }

    private static String serverUrl() {
        Context context = getContext();
        // The page paths are appended directly, so the server_url string resource has to end with
        // a slash.
        return context != null ? context.getString(R.string.server_url) : "http://127.0.0.1:8866/";
    }

    /**
     * Starts Umeng with the app key and this install's channel (after consent).
     */
    public static void UMInit(Context context) {
        // The analytics channel comes from getAppChannel, so it matches the manifest CHANNEL value
        // or "official".
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Opens the online customer service; type says which entry the user came from.
     */
    public static void goService(int type, Activity activity) {
        // The consult source records the calling activity's class name and title, and the entry
        // type as text, for example type 2 becomes "2".
        ConsultSource source = new ConsultSource(activity.getClass().getName(), String.valueOf(activity.getTitle()), String.valueOf(type));
        Unicorn.openServiceActivity(activity, "在线客服", source);
    }

    /**
     * Opens the login screen: the overseas (Google) one on the google channel.
     */
    public static void goLogin(Activity activity) {
        Intent intent = new Intent();
        // The activities are named by string, so a renamed login activity fails only at run time,
        // when startActivity finds no match.
        intent.setClassName(activity, "google".equals(AppConstants.sChannel)
                ? "com.bl.aippt.aiui.activity.mine.AbroadLoginActivity" : "com.bl.aippt.aiui.activity.mine.LoginActivity");
        activity.startActivity(intent);
    }

    /**
     * A tip with two buttons: left reports 0, right reports 1.
     */
    public static void showTip(Activity activity, String message, String left, String right, ApiCallbacks.DialogItemClickListener listener) {
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons; each
        // click also dismisses it.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(left, (dialog, which) -> listener.onItemsClick(0))
                .setPositiveButton(right, (dialog, which) -> listener.onItemsClick(1))
                .show();
    }

    /**
     * Explains why the permissions are needed, then asks for them. All-files access has no
     * runtime dialog: its settings page is opened instead.
     */
    public static void goPermission(Activity activity, ArrayList<String> reasons, ArrayList<String> permissions) {
        StringBuilder message = new StringBuilder();
        // One reason per line with no trailing newline; the permissions are asked for only when
        // the user taps the positive button.
        for (String reason : reasons) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(reason);
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message.toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> requestPermissions(activity, permissions))
                .show();
    }

    private static void requestPermissions(Activity activity, ArrayList<String> permissions) {
        ArrayList<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            // On API 30+, all-files access opens the app's settings page and is left out of the
            // runtime request; below 30 it becomes the two storage permissions. Example on API 29
            // with [CAMERA, MANAGE_EXTERNAL_STORAGE]: the request is CAMERA, WRITE, READ.
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                } else {
                    runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                runtime.add(permission);
            }
        }
        if (!runtime.isEmpty()) {
            // The result reaches the activity's onRequestPermissionsResult with
            // PERMISSION_REQUEST_CODE; when only the settings page was opened, no result arrives
            // there.
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Lets the window draw under a transparent status bar.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the bar
        // background is drawn; the layout flags then let content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Pushes the title view's content below the status bar.
     */
    public static void setStatusBar(Activity activity, View view) {
        if (view == null) {
            return;
        }
        int height = 0;
        Resources resources = activity.getResources();
        // Reads the system dimension by name; if it is not found, the top padding becomes 0. The
        // view's own top padding is replaced, not added to.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = resources.getDimensionPixelSize(id);
        }
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Applies "zh" (simplified Chinese), "en" or "zh-CN" (following the system: English on an
     * English system, else simplified Chinese) to the activity's resources.
     */
    public static void setLanguage(Activity activity, String language) {
        // && binds tighter than ||, so "en" always gives English, "zh-CN" gives English only on an
        // English system, and any other value, null included, gives simplified Chinese.
        boolean english = "en".equals(language) || "zh-CN".equals(language) && "en".equals(Locale.getDefault().getLanguage());
        Locale locale = english ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only this activity's resources change. Views already inflated keep their text, and later
        // resource lookups use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Sets the drawable above the text; -1 for a size keeps the drawable's own size.
     */
    public static void setTopDrawable(Context context, TextView textView, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // Bounds are required because setCompoundDrawables uses them as set; for example a
            // 48×48 drawable with width -1 and height 30 gets bounds 48×30.
            drawable.setBounds(0, 0, width == -1 ? drawable.getIntrinsicWidth() : width,
                    height == -1 ? drawable.getIntrinsicHeight() : height);
        }
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Puts the template first in the "USED_TEMP_LIST" history, once, keeping the newest ones.
     */
    public static void saveUsedTemp(String id, String cover, String fileName) {
        try {
            // The history is stored as JSON text: the new entry first, then the old entries in
            // order without any that share its id, capped at 20. Example: [B, A, C] saving A gives
            // [A, B, C].
            JSONArray old = new JSONArray((String) SPUtils.get("USED_TEMP_LIST", "[]"));
            JSONArray list = new JSONArray();
            list.put(new JSONObject().put("id", id).put("cover", cover).put("fileName", fileName));
            for (int i = 0; i < old.length() && list.length() < USED_TEMP_MAX; i++) {
                JSONObject item = old.optJSONObject(i);
                if (item != null && !String.valueOf(id).equals(item.optString("id"))) {
                    list.put(item);
                }
            }
            SPUtils.put("USED_TEMP_LIST", list.toString());
        } catch (JSONException e) {
            // Unreadable history is reset to an empty list, and the entry being saved is dropped
            // with it.
            SPUtils.put("USED_TEMP_LIST", "[]");
        }
    }

    public static boolean canVerticalScroll(EditText editText) {
        Layout layout = editText.getLayout();
        if (layout == null) {
            return false;
        }
        int scrollY = editText.getScrollY();
        // scrollRange is the text height minus the visible text area: 600 px of text in a 200 px
        // area gives 400. A negative range means the text fits and the result is false.
        int scrollRange = layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Makes the app's working folders.
     */
    public static void createDirectory() {
        // CommonConfig supplies the paths. mkdirs results are not checked, so existing folders are
        // left as they are and a folder that cannot be made is not reported.
        String[] paths = {CommonConfig.getRootPath(), CommonConfig.getConfPath(), CommonConfig.getMusicPath(),
                CommonConfig.getImagePath(), CommonConfig.getTmpPath(), CommonConfig.getWorksPath()};
        for (String path : paths) {
            new java.io.File(path).mkdirs();
        }
    }

    public static String setFormat(String pattern, String value) {
        try {
            // Formats in the default locale; for example pattern "0.00" with "3.14159" gives
            // "3.14". Unreadable or null text is returned unchanged.
            return new DecimalFormat(pattern).format(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /**
     * a / b rounded half-up to scale decimals; 0 when b is zero or a number cannot be read.
     */
    public static float div(String a, String b, int scale) {
        try {
            BigDecimal divisor = new BigDecimal(b);
            if (divisor.signum() == 0) {
                return 0f;
            }
            // Example: div("10", "3", 2) gives 3.33, and div("2", "3", 0) gives 1 because 0.67
            // rounds half-up.
            return new BigDecimal(a).divide(divisor, scale, RoundingMode.HALF_UP).floatValue();
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    /** Gives every refresh layout a header and footer in the app's theme colour. */
    public static void setRefreshHeaderAndFooter() {
        // Registers default factories, so only refresh layouts created after this call get the
        // themed header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> themedIndicator(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> themedIndicator(context));
    }

    private static TextView themedIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(android.view.Gravity.CENTER);
        view.setTextSize(13);
        view.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        return view;
    }

    /** True when the touch falls outside the focused input field. */
    public static boolean isTouchOutsideView(View v, android.view.MotionEvent ev) {
        // Only EditText views count; any other view gives false. Raw screen coordinates are used
        // on both sides, so a field at x 100 with width 300 treats raw x 450 as outside.
        if (!(v instanceof EditText)) return false;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        float x = ev.getRawX(), y = ev.getRawY();
        return x < loc[0] || x > loc[0] + v.getWidth() || y < loc[1] || y > loc[1] + v.getHeight();
    }

    public static void hideKeyboard(View v) {
        if (v == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the view's window; focus is cleared only when
            // the input method service is found.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.clearFocus();
        }
    }
}
