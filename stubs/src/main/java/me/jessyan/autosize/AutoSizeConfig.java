// Stand-in for AndroidAutoSize's AutoSizeConfig (not served by a registry). Once a listener is set it
// watches the application's activities: for each created activity it calls the listener, then (when
// dp is adapted) sets the display density so that the design width in dp fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private onAdaptListener listener;
    private boolean customFragment;
    private boolean log;
    private boolean watching;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener adaptListener) {
        listener = adaptListener;
        Application app = currentApplication();
        // Activities are adapted only once a listener has been set here. The library starts
        // watching at app start by itself, whether or not a listener is set.
        if (!watching && app != null) {
            watching = true;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { adapt(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean custom) {
        // This value is only stored and nothing reads it. In the library, turning it on makes
        // fragments get adapted as well.
        customFragment = custom;
        return this;
    }

    public AutoSizeConfig setLog(boolean on) {
        log = on;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    private void adapt(Activity activity) {
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (unitsManager.isSupportDP() && unitsManager.getDesignWidth() > 0) {
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            float fontScale = system.scaledDensity / system.density;
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            float density = dm.widthPixels / unitsManager.getDesignWidth();
            for (DisplayMetrics m : new DisplayMetrics[]{dm, activity.getApplication().getResources().getDisplayMetrics()}) {
                m.density = density;
                m.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
                if (unitsManager.isSupportSP()) {
                    m.scaledDensity = density * fontScale;
                }
            }
            if (log) {
                Log.d("AutoSize", activity.getClass().getName() + " density " + density);
            }
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    /** The running application, taken from the framework (the library starts itself the same way, without the app's help). */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
