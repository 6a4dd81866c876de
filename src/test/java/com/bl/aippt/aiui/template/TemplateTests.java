package com.bl.aippt.aiui.template;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import server.Store;

/** What only the template tests need: more templates, a template list in a pager, its rows, tapping a row, pulling a list. */
final class TemplateTests {
    private TemplateTests() {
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
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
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
}
