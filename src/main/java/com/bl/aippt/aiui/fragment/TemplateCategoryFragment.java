/*
 * Shows template categories as tabs over a pager: each time the fragment becomes visible it
 * requests the category list, and a successful reply builds one list page per category after a
 * leading "all" page, then wires a tab navigator to the pager. The views are read from the binding
 * in initView, so initView must run before a reply is handled. The fragment registers with RxBus
 * in initView and unregisters in onDestroy.
 */
package com.bl.aippt.aiui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.network.bean.TemplateCategoryBean;
import com.bl.aippt.binding.TemplateCategoryBinding;
import com.bl.aippt.ui.adapter.PagerIndicatorAdapter;
import com.bl.aippt.ui.adapter.TabNavigatorAdapter;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.widget.MyCommonNavigator;
import com.bl.aippt.core.log.LogUtil.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TemplateCategoryFragment extends BaseVBFragment<TemplateCategoryBinding> {
    /**
     * Replaced by the record list of each successful reply.
     */
    private List<TemplateCategoryBean.Data.Record> records = new ArrayList<>();
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Kept index-aligned with fragments: titles[i] labels fragments[i], and index 0 is the "all"
     * page.
     */
    private final List<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Sends an empty JSON map under request "1069". Only success builds the tabs; failure and
     * error show the message and leave the pager without an adapter.
     */
    private void loadCategories() {
        HashMap<String, String> params = new HashMap<>();
        ChatRequests.sendChat(requireContext(), "1069", GsonUtils.beanToJson(params), 0, new ApiCallback() {
            @Override
            public void onSuccess(String rep) {
                DebugLog.debug(rep);
                // The screen may have been left while the request ran.
                if (!isAdded()) return;
                TemplateCategoryBean bean = GsonUtils.jsonToBean(rep, TemplateCategoryBean.class);
                records = bean.getData().getRecord();
                // The "all" page comes first and uses code 0; with two records there are three
                // tabs, and tabs 1 and 2 map to records 0 and 1.
                titles.add("全部");
                fragments.add(TemplateListFragment.newInstance(null, null, null, 0, 0));
                for (TemplateCategoryBean.Data.Record record : records) {
                    titles.add(record.getName());
                    fragments.add(TemplateListFragment.newInstance(null, null, null, 0, record.getCode()));
                }
                DebugLog.debug("mFragments" + fragments.size());
                pagerAdapter = new FragmentTabAdapter(
                        getChildFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // The limit equals the page count, so every page stays attached; three pages give
                // a limit of three.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);

                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                commonNavigator.setSkimOver(true);
                PagerIndicatorAdapter tabNavigatorAdapter = new TabNavigatorAdapter();
                tabNavigatorAdapter.setViewPager(viewPager);
                tabNavigatorAdapter.setTitles(titles);
                commonNavigator.setAdapter(tabNavigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                // Forwards the pager's scroll and selection events to the indicator, so the tab
                // highlight follows swipes.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String errMsg) {
                // Falls back to a fixed message when the server message is empty.
                showToast(StringUtil.isEmpty(errMsg) ? "数据获取失败" : errMsg);
            }

            @Override
            public void onError(String errMessage, String errDescription) {
                // Only the description is passed on, so it becomes the toast text, or the fallback
                // if it is empty.
                onFailed(errDescription);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sends a new request on every visible event.
        loadCategories();
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy.
        com.hwangjr.rxbus.RxBus.get().register(this);
        magicIndicator = getBinding().magicIndicator;
        viewPager = getBinding().viewPager;
    }
}
