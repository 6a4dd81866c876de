package com.bl.aippt.aiui.template;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.bl.aippt.config.UserSession;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/** What the template tests share: a server with a logged-in user, waiting, and tapping a list row. */
final class TemplateTests {
    private TemplateTests() {
    }

    static StubServer startLoggedIn() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Store.User user = server.store.login("phone", "13800000000", "", "");
        String token = server.store.openSession(user);
        UserSession.getInstance().update(new JSONObject().put("userId", user.id).put("sessionId", token).put("token", token));
        return server;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The template list of the given category code (0 "全部", -1 recently used) in a pager. */
    static TemplateListFragment list(FragmentManager fm, int code) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TemplateListFragment && f.getArguments().getInt("CODE") == code) return (TemplateListFragment) f;
        }
        return null;
    }

    static RecyclerView rows(TemplateListFragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out and taps row i the way a finger would. */
    static void tap(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen opened on the given tab, once that tab's fragment is there. */
    static <T extends Fragment> T openTab(int index, Class<T> type) throws InterruptedException {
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
