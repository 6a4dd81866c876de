package com.bl.aippt.aiui.template;

import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;
import server.StubServer;

/** What the template tests need: more templates, a template list in a pager, its rows, tapping a row, pulling and paging a list. */
public final class TemplateTests {
    private TemplateTests() {
    }

    /** The template list of the given category code (0 "全部", -1 recently used) in a pager. */
    public static TemplateListFragment list(FragmentManager fm, int code) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TemplateListFragment && f.getArguments().getInt("CODE") == code) return (TemplateListFragment) f;
        }
        return null;
    }

    public static RecyclerView rows(TemplateListFragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out and taps row i the way a finger would. */
    public static void tap(RecyclerView list, int i) {
        AppSteps.layOut(list);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** n more templates of the category on the server, named 模板0, 模板1, ... */
    static void addTemplates(Store store, int n, int category) {
        for (int i = 0; i < n; i++) {
            Store.Template t = new Store.Template();
            t.id = Store.newId();
            t.name = "模板" + i;
            t.background = "FFFFFF";
            t.accent = "3D7CFF";
            t.text = "333333";
            t.category = category;
            store.templates.put(t.id, t);
        }
    }

    /**
     * A finger pulling the list down (dy > 0: refresh) or up (dy < 0: load more) a second after the
     * last request (ChatRequests refuses the same request within 800 ms), once the list is laid out.
     */
    static void pull(SmartRefreshLayout layout, int dy) throws InterruptedException {
        AppSteps.waitOutRepeatWindow();
        AppSteps.layOut(layout);
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 900 + dy / 4}, {MotionEvent.ACTION_MOVE, 900 + dy}, {MotionEvent.ACTION_UP, 900 + dy}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 540, m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The text of the layout's header (0: refresh) or footer (1: load more). */
    static String indicator(SmartRefreshLayout layout, int which) {
        return ((TextView) layout.getChildAt(which)).getText().toString();
    }

    /**
     * A list of 20 + total - 20 templates (the category's extra ones named 模板0..模板19) paged as a user
     * does: load more without a network fails, once back it shows the last rows (reported as
     * inserted), one more shows "no more data", a refresh starts again from page 1, and with the
     * server gone a refresh fails and keeps the rows.
     */
    static void pageThrough(StubServer server, SmartRefreshLayout refresh, RecyclerView grid, int total) throws InterruptedException {
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        List<Integer> inserted = new ArrayList<>();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
                inserted.add(count);
            }
        });
        AppSteps.layOut(refresh);
        grid.scrollToPosition(19);
        NetworkInfo online = network(null);
        pull(refresh, -600);
        waitFor(() -> "加载失败".equals(indicator(refresh, 1)));
        network(online);
        pull(refresh, -600);
        waitFor(() -> grid.getAdapter().getItemCount() == total);
        assertEquals(Arrays.asList(20, total - 20), inserted);
        AppSteps.layOut(refresh);
        grid.scrollToPosition(total - 1);
        AppSteps.layOut(refresh);
        assertEquals("模板19", ((TextView) grid.findViewHolderForAdapterPosition(total - 1).itemView.findViewById(R.id.title_tv)).getText().toString());
        pull(refresh, -600);
        waitFor(() -> "没有更多数据了".equals(indicator(refresh, 1)));

        grid.scrollToPosition(0);
        pull(refresh, 600);
        waitFor(() -> "刷新完成".equals(indicator(refresh, 0)) && grid.getAdapter().getItemCount() == 20);
        server.stop();
        pull(refresh, 600);
        waitFor(() -> "刷新失败".equals(indicator(refresh, 0)));
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    /** Sets the device's network (null: none) and returns the one it had. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo had = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return had;
    }

    /** An empty list shows its empty view; once the server has templates of the category, a refresh lists them and the view goes. */
    static void emptyUntilRefreshed(Store store, SmartRefreshLayout refresh, RecyclerView grid, View empty) throws InterruptedException {
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        addTemplates(store, 3, 1);
        pull(refresh, 600);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
