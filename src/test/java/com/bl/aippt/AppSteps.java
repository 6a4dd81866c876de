package com.bl.aippt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.CommonSetting;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/** Steps the screen tests share: a user logged in on the server replacement, VIP set among the tests alone, waiting, the home screen. */
public final class AppSteps {
    private AppSteps() {
    }

    /** The server replacement at the app's server_url with a user logged in, as a login leaves the app. */
    public static StubServer startLoggedIn() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        logIn(server);
        return server;
    }

    public static Store.User logIn(StubServer server) throws Exception {
        Store.User user = server.store.login("phone", "13800000000", "", "");
        String token = server.store.openSession(user);
        UserSession.getInstance().update(new JSONObject().put("userId", user.id).put("sessionId", token).put("token", token));
        return user;
    }

    /** VIP until 2099 where VipManager reads it and on the server's user; set here only, never by the app. */
    public static void makeVip(Store.User user) {
        user.vip = true;
        user.vipEndTime = 4102358400000L;
        CommonSetting.instance().setVipStatus("1");
        CommonSetting.instance().setVipEndTime("2099-12-31 00:00:00");
    }

    /** Lets the server answer and the main thread run until the condition holds (at most 20 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the server's answers arrive and the main thread handle them, for steps with nothing to wait on. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits out ChatRequests' 800 ms refusal of the same request again, on the wall clock and on the app's (Robolectric's) clock. */
    public static void waitOutRepeatWindow() throws InterruptedException {
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Measures and places a view on a phone-sized screen, as a frame would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The next screen the activity started, which must be of the given class. */
    public static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The outline screen of the request, once its streamed outline has arrived. */
    public static PPTOutlineStreamActivity outlineOf(Intent request) throws InterruptedException {
        PPTOutlineStreamActivity outline = Robolectric.buildActivity(PPTOutlineStreamActivity.class, request).setup().get();
        waitFor(() -> outline.getBinding().outlineEdit.length() > 0);
        return outline;
    }

    /** Opens a screen the way a user does: through the home screen's button with the given id. */
    public static Intent fromHome(int buttonId, Class<?> screen) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return started(main, screen);
    }

    /** The home screen opened on the given tab, once that tab's fragment is there. */
    public static <T extends Fragment> T openTab(int index, Class<T> type) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
