/*
 * Shows a tabbed template picker and submits the chosen template. initView reads the intent
 * extras, registers this screen on RxBus and calls loadCategories. loadCategories sends request
 * "1069" and, once it answers, builds one TemplateListFragment per tab and wires the tabs to the
 * ViewPager and MagicIndicator. The current choice arrives as RxBus "refresh" events and is held
 * in selectedTemplate. A submit click then uses that choice either to open PPTPreviewActivity or
 * to send request "1078". The RxBus registration made in initView is undone in onDestroy.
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
import com.bl.aippt.binding.ActivitySelectTemplateBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.BaseNetListBean;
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
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.text.check.core.holder.ContentCheck;
import com.bl.aippt.core.log.LogUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SelectTemplateActivity extends BaseVBActivity<ActivitySelectTemplateBinding> implements View.OnClickListener {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    LinearLayout titleLayout, loadingLayout, resultLayout;
    TextView loadingText;

    /**
     * Tab shown first: 0 is recently used, 1 is all templates, and 2 is the first server category.
     */
    private int selectedIndex = 1;

    private List<TemplateCategoryBean.Data.Record> recordList = new ArrayList<>();

    private final List<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentTabAdapter fragmentAdapter;
    private String outlineId, language, content, reporter, mainIdea, sheet;
    ListPptTemplateItemBean selectedTemplate = null;

    @Override
    protected void initView() {
        // Registered before any fragment can post a selection, so onRefresh receives every
        // "refresh" event; onDestroy unregisters.
        RxBus.get().register(this);

        titleLayout = getBinding().selectTemplateTitle.title;
        loadingLayout = getBinding().loadingLayout;
        loadingText = getBinding().loadingText;
        resultLayout = getBinding().resultLayout;
        viewPager = getBinding().viewPager;
        magicIndicator = getBinding().magicIndicator;

        getBinding().submitText.setOnClickListener(this);
        applyImmersionWithView(titleLayout);
        // These extras may be null; they are passed on unchanged to the fragments, the preview
        // screen or request "1078".
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        language = getIntent().getStringExtra("Language");
        content = getIntent().getStringExtra("CONTENT");
        reporter = getIntent().getStringExtra("REPORTER");
        sheet = getIntent().getStringExtra("Sheet");
        keyFlag = getIntent().getBooleanExtra("key", false);
        // With the "key" extra set, the pager starts on the first server category instead of the
        // all-templates tab.
        if (keyFlag) {
            selectedIndex = 2;
        } else {
            selectedIndex = 1;
        }

        setTitleText("选择模板");

        dismissLoading();
        loadCategories();

    }

    /**
     * Written only in initView and read there alone, to choose selectedIndex.
     */
    private boolean keyFlag = false;

    private void loadCategories() {
        // Stored recently used list, read once before the request; the "[]" default gives an empty
        // list when nothing is saved. Both checks that use it below set the same selectedIndex.
        List<ListPptTemplateItemBean> usedTemplates = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);

        Map<String, Object> params = new HashMap<>();
        // Request "1069" carries an empty params map, serialised as "{}".
        ChatRequests.sendChat(this, "1069", GsonUtils.beanToJson(params), 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.log(data);
                TemplateCategoryBean dataBean = GsonUtils.jsonToBean(data, TemplateCategoryBean.class);
                recordList = dataBean.getData().getRecord();
                // tabTitles and fragments grow in step, so index i of each is the same tab. The
                // last argument is -1 for recent, 0 for all, and the category code for each server
                // category.
                tabTitles.add("最近使用");
                fragments.add(TemplateListFragment.newInstance(outlineId, language, content, 0, -1));
                tabTitles.add("全部");
                fragments.add(TemplateListFragment.newInstance(outlineId, language, content,0, 0));
                for (TemplateCategoryBean.Data.Record record : recordList) {
                    tabTitles.add(record.getName());
                    fragments.add(TemplateListFragment.newInstance(outlineId, language, content,0, record.getCode()));
                }
                LogUtil.log("mFragments" + fragments.size());
                // With this behaviour only the visible fragment reaches the resumed state.
                fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                fragmentAdapter.setFragments(fragments);
                viewPager.setAdapter(fragmentAdapter);
                // The limit equals the page count, so all pages stay alive; for example, 3
                // categories give 5 fragments and a limit of 5.
                viewPager.setOffscreenPageLimit(fragments.size());

                if (usedTemplates != null && !usedTemplates.isEmpty()) {
                    // ViewPager clamps the index to the last page, so index 2 with no server
                    // categories shows the all-templates tab.
                    viewPager.setCurrentItem(selectedIndex);
                } else {
                    viewPager.setCurrentItem(selectedIndex);
                }

                MyCommonNavigator commonNavigator = new MyCommonNavigator(SelectTemplateActivity.this);
                commonNavigator.setSkimOver(true);
                PagerIndicatorAdapter navigatorAdapter = new TabNavigatorAdapter();
                navigatorAdapter.setViewPager(viewPager);
                navigatorAdapter.setTitles(tabTitles);
                commonNavigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);

                if (usedTemplates != null && !usedTemplates.isEmpty()) {
                    // The indicator is attached after the pager's page is set, so the highlight is
                    // synced by hand here.
                    magicIndicator.onPageSelected(selectedIndex);
                } else {
                    magicIndicator.onPageSelected(selectedIndex);
                }

                // Binding makes later swipes and tab taps keep the pager and indicator in step.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A null or empty error message falls back to a generic text.
                showToast(StringUtil.isEmpty(errorMsg) ? "数据获取失败" : errorMsg);
            }

            @Override
            public void onError(String error, String msg) {
                // Only the message is passed on; the error value is dropped.
                onFailed(msg);
            }
        });
    }

    /**
     * Sends request "1078" with the language, the content, the template id and the app name as
     * reporter; the reporter extra is not used here.
     */
    private void requestContent(ListPptTemplateItemBean listPptTemplateItemBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("language", language);
        params.put("content", content);
        params.put("templateId", listPptTemplateItemBean.getId());
        params.put("reporter", getString(R.string.app_name));
        String json = GsonUtils.beanToJson(params);

        ChatRequests.sendChat(SelectTemplateActivity.this, "1078", json, 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.log(GsonUtils.beanToJson(data));
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                // Parsed with the raw type; only the code and message are read.
                BaseNetListBean baseNetListBean = GsonUtils.buildGson().fromJson(data, type);

                // Code 200 opens MyWorkActivity. Any other code shows the server message. A null
                // result shows nothing.
                if (baseNetListBean != null && baseNetListBean.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(SelectTemplateActivity.this, MyWorkActivity.class);
                    startActivity(intent);
                    showToast("任务创建成功，请稍后刷新列表");
                } else if (baseNetListBean != null) {
                    showToast(baseNetListBean.getMessage());
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
                dismissLoading();
            }

            @Override
            public void onSensitiveWord(String errorMsg, List<String> sensitiveWords) {
                dismissLoading();
                LogUtil.log(sensitiveWords.get(0));
                try {
                    // The first sensitive word is shown in the toast; if that formatting throws, a
                    // generic message is shown instead.
                    showToast(String.format("请检查敏感词[%s]", sensitiveWords.get(0)));
                } catch (Exception e) {
                    showToast("请检查敏感词");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_tv) {
            Intent intent = new Intent(SelectTemplateActivity.this, PPTPreviewActivity.class);
            // Content that fails ContentCheck.isSafeContent goes through the server request.
            // Other content opens the preview with every intent extra passed on. Only the preview
            // path sets RESULT_OK. Both paths record the template as recently used and close this
            // screen.
            if (selectedTemplate != null) {
                if (!ContentCheck.isSafeContent(content)) {
                    requestContent(selectedTemplate);
                } else {
                    intent.putExtra("MainIdea", mainIdea);
                    intent.putExtra("TemplateId", selectedTemplate.getId());
                    intent.putExtra("TemplateCover", selectedTemplate.getCover());
                    intent.putExtra("OutlineId", outlineId);
                    intent.putExtra("Language", language);
                    intent.putExtra("CONTENT", content);
                    intent.putExtra("REPORTER", reporter);
                    intent.putExtra("Sheet", sheet);
                    startActivity(intent);
                    setResult(RESULT_OK);
                }
                Utils.saveUsedTemp(selectedTemplate.getId(),selectedTemplate.getCover(), selectedTemplate.getFileName());
                // Runs straight after requestContent sends the request, so the "1078" response and
                // its toast or MyWorkActivity launch arrive after this screen has begun finishing.
                finish();
            } else {
                showToast("请选择模板");
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(value = "refresh")})
    public void onRefresh(RefreshEvent event) {
        if (event.type.equals("refresh_template")) {
            selectedTemplate = event.getTemplate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach this screen once it is
        // destroyed.
        RxBus.get().unregister(this);
    }

}
