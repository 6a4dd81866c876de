package com.bl.aippt.aiui.template;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.fragment.TemplateListFragment;

/** What only the template tests need: a template list in a pager, its rows, and tapping a row. */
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
}
