/*
 * Sets up a two-page ViewPager kept in step with a segmented tab bar, plus a pair of labels that
 * record a 0/1 choice under the "isContainBody" preference key. initView binds every view before
 * initFragments runs, since the adapter setup and page listener use viewPager and tabLayout. Tab
 * taps move the pager and page swipes move the tab bar, so the two stay in sync in both
 * directions. The activity registers with RxBus in initView and unregisters in onDestroy.
 */
package com.bl.aippt.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.HowToUseCustomOutlineActivity;
import com.bl.aippt.aiui.fragment.AiOutlineFragment;
import com.bl.aippt.aiui.fragment.OutlineInputFragment;
import com.bl.aippt.binding.ActivityOutlineToPptBinding;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.bl.aippt.utils.SPUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

/**
 * Two-tab screen for turning an outline into a PPT; each tab title in tabTitles sits at the
 * same index as its fragment in fragments, so the order of the two lists must match.
 */
public class OutlineToPPTActivity extends BaseVBActivity<ActivityOutlineToPptBinding> implements View.OnClickListener {

    //多级列表大纲生成、Markdown大纲生成
    private final String[] tabTitles = new String[]{"多级列表大纲生成", "Markdown大纲生成"};
    /**
     * Filled in initFragments; its index order decides which page each tab opens.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    ViewGroup container;
    SegmentTabLayout tabLayout;
    FragmentTabAdapter pagerAdapter;

    TextView titleTv;

    ViewPager viewPager;

    TextView nobodyTv, bodyTv;

    //创建缓存fragment
    private void initFragments() {
        fragments.add(new AiOutlineFragment());
        fragments.add(new OutlineInputFragment());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the fragment count (2) keeps the other page alive off screen, so
        // switching tabs does not recreate that fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab bar; the tab listener in initView handles the
                // opposite direction.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * type 0 selects the no-body label and 1 the body label; the value is saved first, then the
     * selected label gets the blue background and white text while the other gets no background
     * (resource 0) and the title color. Example: type 1 stores 1 and highlights bodyTv only; any
     * other value is still stored but clears both labels.
     */
    private void updateTabState(int type) {
        SPUtils.put("isContainBody", type);
        nobodyTv.setBackgroundResource(type == 0 ? R.drawable.rect_blue_6 : 0);
        nobodyTv.setTextColor(ContextCompat.getColor(this, type == 0 ? R.color.white : R.color.title_color));
        bodyTv.setBackgroundResource(type == 1 ? R.drawable.rect_blue_6 : 0);
        bodyTv.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.white : R.color.title_color));
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        container = getBinding().titleLayout;
        tabLayout = getBinding().topTabLayout;
        viewPager = getBinding().viewPager;
        titleTv = getBinding().outlineToPptText;
        nobodyTv = getBinding().noBodyText;
        bodyTv = getBinding().bodyText;
        getBinding().backButton.setOnClickListener(this);
        getBinding().noBodyText.setOnClickListener(this);
        getBinding().bodyText.setOnClickListener(this);
        getBinding().howUseText.setOnClickListener(this);
        applyImmersionBar(container, true, false);
        // Titles come from tabTitles, so the tab count matches the two fragments added in
        // initFragments.
        tabLayout.setTabData(tabTitles);
        initFragments();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The intent is used only by the how-to-use branch.
        Intent intent = new Intent();
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.m_nobody_tv) {
            updateTabState(0);
        } else if (viewId == R.id.m_body_tv) {
            updateTabState(1);
        } else if (viewId == R.id.how_use_text) {
            intent.setClass(this, HowToUseCustomOutlineActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the bus no longer holds this activity.
        RxBus.get().unregister(this);
    }
}
