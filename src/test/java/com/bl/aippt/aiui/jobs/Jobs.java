package com.bl.aippt.aiui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.CommonSetting;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/** Shared steps of the job tests: a user logged in through the server, VIP set among the tests alone, waiting. */
final class Jobs {
    private Jobs() {
    }

    static Store.User logIn(StubServer server) throws Exception {
        Store.User user = server.store.login("phone", "13800000000", "", "");
        String token = server.store.openSession(user);
        UserSession.getInstance().update(new JSONObject().put("userId", user.id).put("sessionId", token).put("token", token));
        return user;
    }

    /** The member state where VipManager reads it, and on the server's user; set here only, never by the app. */
    static void makeVip(Store.User user) {
        user.vip = true;
        CommonSetting.instance().setVipStatus("1");
        CommonSetting.instance().setVipEndTime("2099-12-31");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Measures and places a view on a phone-sized screen, as a frame would. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The next screen the activity started, which must be of the given class. */
    static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens a screen the way a user does: through the home screen's button with the given id. */
    static Intent fromHome(int buttonId, Class<?> screen) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return started(main, screen);
    }
}
