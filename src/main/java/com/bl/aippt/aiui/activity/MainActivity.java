/*
 * Builds the home screen in initView. Four fragments go into a pager whose adapter resumes only
 * the current page, and a row of four titles drives that pager through a MagicIndicator bound to
 * it. The fragments are created once here, and the titles follow their order.
 */
package com.bl.aippt.aiui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.fragment.CreatePPTFragment;
import com.bl.aippt.aiui.fragment.MineFragment;
import com.bl.aippt.aiui.fragment.PptCategoryFragment;
import com.bl.aippt.aiui.fragment.TemplateCategoryFragment;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.bl.aippt.ui.adapter.PagerIndicatorAdapter;
import com.bl.aippt.ui.adapter.TabNavigatorAdapter;
import com.bl.aippt.widget.MyCommonNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: making a deck, the templates, the template market and the user's own page, one
 * tab each, in a pager switched by the tab row at the bottom.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new CreatePPTFragment(),
                new TemplateCategoryFragment(), new PptCategoryFragment(), new MineFragment()));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds the fragments that are off screen at
        // STARTED, so only the visible tab reaches onResume.
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 4, and no page is more than 3 away from another, so
        // every tab stays alive once it has been created.
        viewPager.setOffscreenPageLimit(fragments.size());

        MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setAdjustMode(true);
        PagerIndicatorAdapter tabAdapter = new TabNavigatorAdapter();
        tabAdapter.setViewPager(viewPager);
        // Titles match the fragments by position, so both lists must keep the same order and
        // length.
        tabAdapter.setTitles(Arrays.asList("AI生成", "模板", "素材", "我的"));
        navigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(navigator);
        // Binding forwards page scroll and selection to the indicator, so a swipe also moves the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
