/*
 * Lets the user pick a replacement presentation template from tabbed lists, then opens the preview
 * with that template. initView reads the incoming extras and starts loadTemplates, whose success
 * callback builds one fragment per tab and links the pager to the tab indicator. A pick arrives as
 * a RefreshEvent on the RxBus "refresh" tag, and onRefresh stores it in selectedTemplate. The
 * confirm button then forwards that choice, along with the original extras, to PPTPreviewActivity.
 */
package com.bl.aippt.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.bl.aippt.binding.ReplaceTemplateBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ListPptTemplateItemBean;
import com.bl.aippt.network.bean.TemplateCategoryBean;
import com.bl.aippt.ui.adapter.FragmentTabAdapter;
import com.bl.aippt.ui.adapter.PagerIndicatorAdapter;
import com.bl.aippt.ui.adapter.TabNavigatorAdapter;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.aippt.widget.MyCommonNavigator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bl.aippt.core.log.LogUtil;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ReplaceTemplateActivity extends BaseVBActivity<ReplaceTemplateBinding> implements View.OnClickListener {

    /**
     * Holds the categories from the last successful response; onSuccess replaces the whole list,
     * and it stays empty until then.
     */
    private List<TemplateCategoryBean.Data.Record> templateRecords = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentTabAdapter pagerAdapter;
    LinearLayout titleBarLayout;
    LinearLayout contentLayout;
    TextView titleTextView;
    LinearLayout tabContainer;
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    private String outlineId;
    private String mainIdea;
    private String reporter;

    private void loadTemplates() {
        // Reads the saved recently used list, defaulting to an empty JSON array when nothing is
        // stored; it only feeds the starting-tab checks below.
        List<ListPptTemplateItemBean> usedTemplates = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);
        // Requests the category list with an empty serialized map as the body. All tabs are built
        // in the success callback, so the pager stays empty if the call fails.
        ChatRequests.sendChat(this, "1069", GsonUtils.beanToJson(new HashMap<String,String>()), 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.log(response);
                TemplateCategoryBean bean = GsonUtils.jsonToBean(response, TemplateCategoryBean.class);
                /**处理模板分类*/
                templateRecords = bean.getData().getRecord();
                // Two fixed tabs come first: recently used (category -1) and all (category 0), so
                // category tabs start at index 2.
                tabTitles.add("最近使用");
                // add最近使用
                fragments.add(TemplateListFragment.newInstance(outlineId,null,null,0, -1));
                tabTitles.add("全部");
                // add全部fragment
                fragments.add(TemplateListFragment.newInstance(outlineId,null,null,0, 0));
                // Titles and fragments are appended in the same category order, which keeps index
                // i of tabTitles matched to page i of the pager; for example, three categories
                // give five tabs.
                for (TemplateCategoryBean.Data.Record item : templateRecords) {
                    tabTitles.add(item.getName());
                }
                for (TemplateCategoryBean.Data.Record item : templateRecords) {
                    Fragment fragment = TemplateListFragment.newInstance(outlineId,null,null,0, item.getCode());
                    fragments.add(fragment);
                }
                LogUtil.log("mFragments" + fragments.size());
                pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // The limit equals the page count, so each list fragment stays attached once
                // created instead of being torn down when the user swipes away.
                viewPager.setOffscreenPageLimit(fragments.size());
                // Both branches select index 1, so the pager opens on the all tab whether or not a
                // used list exists.
                if(usedTemplates!= null && !usedTemplates.isEmpty()){
                    viewPager.setCurrentItem(1);
                }else{
                    viewPager.setCurrentItem(1);
                }
                MyCommonNavigator navigator = new MyCommonNavigator(ReplaceTemplateActivity.this);
                navigator.setSkimOver(true);
                PagerIndicatorAdapter magicIndicatorAdapter = new TabNavigatorAdapter();
                magicIndicatorAdapter.setViewPager(viewPager);
                magicIndicatorAdapter.setTitles(tabTitles);
                navigator.setAdapter(magicIndicatorAdapter);
                magicIndicator.setNavigator(navigator);
                // Mirrors the pager's starting index so the highlighted tab matches the page shown
                // before the helper binding takes over.
                if(usedTemplates!= null && !usedTemplates.isEmpty()){
                    magicIndicator.onPageSelected(1);
                }else{
                    magicIndicator.onPageSelected(1);
                }
                // From here on, the indicator follows pager scrolls and selections.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Falls back to a generic failure message when the error text is empty.
                showToast(StringUtil.isEmpty(errorMsg) ? "数据获取失败" : errorMsg);
            }

            @Override
            public void onError(String code, String des) {
                // The code is dropped; only the description reaches the toast.
                onFailed(des);
            }
        });
    }



    @Override
    protected void initView() {
        titleBarLayout = getBinding().titleBar.statusBarLayout;
        contentLayout = getBinding().contentLayout;
        titleTextView = getBinding().titleTextView;
        tabContainer = getBinding().tabContainer;
        viewPager = getBinding().viewPager;
        magicIndicator = getBinding().magicIndicator;

        getBinding().okTextView.setOnClickListener(this);
        getBinding().cancelView.setOnClickListener(this);
        applyImmersionWithView(titleBarLayout);
        // Registering before the request lets onRefresh receive template picks; onDestroy
        // unregisters.
        RxBus.get().register(this);
        // These extras must be read before loadTemplates runs, because each fragment is created
        // with outlineId.
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        reporter = getIntent().getStringExtra("REPORTER");
        setTitleText("更换模板");
        dismissLoading();
        loadTemplates();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_tv:
                // selectedTemplate is set only through onRefresh, so confirming before any pick
                // shows a prompt instead.
                if(selectedTemplate!= null){
                    Intent intent = new Intent(ReplaceTemplateActivity.this, PPTPreviewActivity.class);
                    intent.putExtra("MainIdea",mainIdea);
                    intent.putExtra("TemplateId",selectedTemplate.getId());
                    intent.putExtra("TemplateCover",selectedTemplate.getCover());
                    intent.putExtra("TemplateName",selectedTemplate.getFileName());
                    intent.putExtra("OutlineId",outlineId);
                    intent.putExtra("REPORTER",reporter);
                    intent.putExtra("Language",getIntent().getStringExtra("Language"));
                    intent.putExtra("Sheet",getIntent().getStringExtra("Sheet"));
                    // The same intent serves as the result for the caller and as the launch of the
                    // preview; this screen then finishes.
                    setResult(RESULT_OK,intent);
                    startActivity(intent);
                    Utils.saveUsedTemp(selectedTemplate.getId(),selectedTemplate.getCover(),selectedTemplate.getFileName());
                    finish();
                }else{
                    showToast("请选择模板");
                }
                break;
            case R.id.cancel_tv:
                finish();
                break;
        }
    }


    /**
     * Holds the latest template picked and stays null until a matching event arrives.
     */
    ListPptTemplateItemBean selectedTemplate = null;
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(RefreshEvent event) {
        // Only refresh_template events update the selection, and a later pick replaces the earlier
        // one.
        if(event.type.equals("refresh_template")){
            selectedTemplate = event.getTemplate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering events to a destroyed
        // activity.
        RxBus.get().unregister(this);
    }
}
