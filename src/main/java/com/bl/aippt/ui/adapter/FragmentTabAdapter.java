/*
 * Feeds a ViewPager from a list of fragments the caller supplies. setFragments replaces the list
 * and notifies the pager, and getItem and getCount read that list by position.
 */
package com.bl.aippt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, one fragment each.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(@NonNull FragmentManager fm) {
        // With the one-argument form, fragments learn their visibility through setUserVisibleHint.
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /** behavior: BEHAVIOR_SET_USER_VISIBLE_HINT (0) or BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1). */
    public FragmentTabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<? extends Fragment> list) {
        // Clearing first means a null list leaves the pager empty rather than keeping the old
        // pages.
        fragments.clear();
        if (list != null) fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
