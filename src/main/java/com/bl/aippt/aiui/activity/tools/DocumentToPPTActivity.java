/*
 * Document-to-PPT screen with a two-segment tab bar over a ViewPager that holds an upload fragment
 * and a conversion fragment. Picking a tab moves the pager, and swiping the pager updates the tab,
 * so the two stay in step. The activity registers on RxBus when its views are set up and
 * unregisters in onDestroy.
 */
package com.bl.aippt.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.fragment.DocToPptFragment;
import com.bl.aippt.aiui.fragment.DocUploadFragment;
import com.bl.aippt.binding.ActivityDocumentToPptBinding;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 文档转PPT
 */
public class DocumentToPPTActivity extends BaseVBActivity<ActivityDocumentToPptBinding> implements View.OnClickListener {

    ViewGroup titleBar;
    ViewPager viewPager;
    /**
     * Titles follow the order of fragments added in setupFragments, so each tab index matches a
     * page index.
     */
    String[] tabTitles = new String[]{"原文结构", "总结生成"};
    SegmentTabLayout segmentTabLayout;

    FragmentTabAdapter pagerAdapter;

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the bus drops its reference to this activity
        // once it is destroyed.
        RxBus.get().register(this);
        titleBar = getBinding().titleBar;
        segmentTabLayout = getBinding().tabLayout;
        viewPager = getBinding().viewPager;
        getBinding().back.setOnClickListener(this);
        applyImmersionBar(titleBar, true, false);
        segmentTabLayout.setTabData(tabTitles);
        // Called after setTabData, so the page listener's setCurrentTab calls find the tabs
        // already in place.
        setupFragments();
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to page direction of the sync.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setupFragments() {
        DocUploadFragment docUploadFragment = new DocUploadFragment();
        DocToPptFragment docToPptFragment = new DocToPptFragment();
        fragments.add(docUploadFragment);
        fragments.add(docToPptFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments alive while the user switches tabs,
        // so neither is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page to tab direction, so the tab highlight follows swipes.
                segmentTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the upload page, which matches the first tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
