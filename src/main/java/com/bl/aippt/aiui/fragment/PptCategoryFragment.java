/*
 * Fetches the list of PPT categories and shows each one as a tab with its own PptListFragment
 * page. The three lists fill in parallel from a single response, so index i in each one refers to
 * the same category. They then feed a FragmentTabAdapter on the ViewPager and a MagicIndicator tab
 * strip built from the titles. initView must run bindViews before onVisible triggers
 * loadCategories, because the success callback uses viewPager and magicIndicator directly.
 */
package com.bl.aippt.aiui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.binding.FragmentPptCategoryBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.network.bean.OfficeDTO;
import com.bl.aippt.network.bean.OfficeTypeBean;
import com.bl.aippt.ui.adapter.PagerIndicatorAdapter;
import com.bl.aippt.ui.adapter.TabNavigatorAdapter;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.widget.MyCommonNavigator;
import com.hwangjr.rxbus.RxBus;

import com.bl.aippt.core.log.LogUtil.DebugLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PptCategoryFragment extends BaseVBFragment<FragmentPptCategoryBinding> {

    /**
     * Set in bindViews from the binding and used by the asynchronous success callback.
     */
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    private final List<String> titles = new ArrayList<>();
    private final List<OfficeDTO> officeList = new ArrayList<>();
    /**
     * Holds the most recently parsed response, and stays null until the first successful parse.
     */
    private OfficeTypeBean officeType;
    private FragmentTabAdapter pagerAdapter;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * On success, builds the category pages and the tab strip from the response.
     */
    private void loadCategories() {
        // The result arrives asynchronously; onFailed and onError show the message, and on either
        // the pager and tabs stay empty.
        ChatRequests.queryDefault(BaseApplication.getInstance(), "1118", "", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                DebugLog.log(response);
                // The screen may have been left while the request ran.
                if (!isAdded()) return;
                // If parsing yields null, the callback returns before any list or view is touched.
                officeType = GsonUtils.jsonToBean(response, OfficeTypeBean.class);
                if (officeType == null) return;
                // A null ppts list adds no categories, but an adapter and navigator are still
                // installed with zero pages.
                if (officeType.getPpts() != null) {
                    for (OfficeDTO item : officeType.getPpts()) {
                        officeList.add(item);
                        titles.add(item.getCatename());
                    }
                }
                // Reading officeList with the titles index works because both lists get one entry
                // per category in the same loop.
                for (int i = 0; i < titles.size(); i++) {
                    fragments.add(PptListFragment.newInstance(officeList.get(i).getCateid()));
                }
                // With this behavior, only the page being shown reaches the resumed state, and the
                // other pages stop at started.
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // Keeps every category page alive. For example, 5 categories give a limit of 5.
                // ViewPager raises any value below 1 to 1, so a single page or none still works.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);

                // The isAdded check above means requireContext does not throw here.
                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                commonNavigator.setSkimOver(true);
                PagerIndicatorAdapter indicatorAdapter = new TabNavigatorAdapter();
                indicatorAdapter.setViewPager(viewPager);
                indicatorAdapter.setTitles(titles);
                commonNavigator.setAdapter(indicatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                // Forwards the pager's scroll and selection events to the indicator, so the
                // highlighted tab follows swipes.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A null or empty message falls back to a default toast text.
                showToast(StringUtil.isEmpty(errorMsg) ? "数据获取失败" : errorMsg);
            }

            @Override
            public void onError(String code, String msg) {
                // The error code is dropped, and only the message reaches the user through
                // onFailed.
                onFailed(msg);
            }
        });
    }

    private void bindViews() {
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        magicIndicator = getBinding().magicIndicator;
        viewPager = getBinding().viewPager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A new request is sent every time the fragment becomes visible, not only the first time.
        loadCategories();
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
    }

}
