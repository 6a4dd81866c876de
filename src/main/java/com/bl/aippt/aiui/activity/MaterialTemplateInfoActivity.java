/*
 * Shows one market template, loads the templates of its category into a three-column grid for
 * switching, and downloads the shown template's .pptx from the submit button. Every later step
 * reads the template field: show replaces it when a grid item is tapped, and onClick checks it,
 * then the login, then the download count kept in SPUtils, before it calls DownloadUtil.
 */
package com.bl.aippt.aiui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.aippt.aiui.adapter.recyclerview.MaterialTemplateRVAdapter;
import com.bl.aippt.binding.ActivityMaterialTemplaterInfoBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.network.bean.OfficeBean;
import com.bl.aippt.network.bean.OfficeDTO;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.DownloadUtil;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A template of the market (extra TITLE, the OfficeDTO tapped in the category grid): its name and
 * category, the other templates of that category (1166; a tap shows that one), and "使用此模板", which
 * saves the template's .pptx to the works folder, for a logged-in user, within the day's download count
 * that the preview's download also uses.
 */
public class MaterialTemplateInfoActivity extends BaseVBActivity<ActivityMaterialTemplaterInfoBinding> implements View.OnClickListener {
    /**
     * The template on screen; it is null when show received null, and then the button only shows a
     * toast.
     */
    private OfficeDTO template;
    /**
     * loadCategory clears and refills this list, then notifies the adapter that was given it in
     * initView.
     */
    private final List<OfficeDTO> related = new ArrayList<>();
    private MaterialTemplateRVAdapter adapter;

    @Override
    protected void initView() {
        Utils.setStatusBar(this, getBinding().templateInfoTitle.statusBarLayout);
        getBinding().templateInfoTitle.titleView.setText("模板详情");
        getBinding().submitGv.setOnClickListener(this);
        adapter = new MaterialTemplateRVAdapter();
        adapter.setNewData(related);
        // A tap replaces the shown template but does not reload the grid, so the grid keeps the
        // category that was loaded first.
        adapter.setOnItemClickListener((a, view, position) -> show((OfficeDTO) adapter.getItem(position)));
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recyclerView.setAdapter(adapter);
        // The intent extra TITLE carries the OfficeDTO; if it is missing, template stays null and
        // the category load is skipped.
        show((OfficeDTO) getIntent().getSerializableExtra("TITLE"));
        if (template != null) loadCategory();
    }

    private void show(OfficeDTO dto) {
        template = dto;
        if (dto == null) return;
        // Falls back to the category name when the title is empty, so a title of "" shows the
        // catename instead.
        getBinding().tv.setText(StringUtil.isEmpty(dto.getTitle()) ? dto.getCatename() : dto.getTitle());
        getBinding().timeTv.setText("分类：" + dto.getCatename());
    }

    private void loadCategory() {
        // Asks for the first page of up to 20 templates in this template's category.
        Map<String, Object> params = new HashMap<>();
        params.put("cateid", template.getCateid());
        params.put("page", 1);
        params.put("pageSize", 20);
        // Sends the params as JSON under query code 1166; only onSuccess is overridden here.
        ChatRequests.queryDefault(this, "1166", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                OfficeBean bean = GsonUtils.jsonToBean(data, OfficeBean.class);
                // If any level of the response is missing, the grid keeps what it already shows.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) return;
                // Clearing first makes a reload replace the entries instead of appending
                // duplicates.
                related.clear();
                related.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: usable template, then login, then quota, so a logged-out user
        // is sent to login before the count is read.
        if (template == null || StringUtil.isEmpty(template.getUrl())) {
            showToast("模板暂不可用");
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        // Downloads counted so far under template_downloads_limit, or 0 if never stored; the cast
        // expects an Integer back for an int default.
        int count = (Integer) SPUtils.get("template_downloads_limit", 0);
        // Blocks once the remote limit is no greater than the count: with a limit of 3, counts 0
        // to 2 may download and 3 may not.
        if (RemoteConfigManager.getInstance().getTemplateDownCount() <= count) {
            showToast("今日下载次数已达上限");
            return;
        }
        // The file is named after the title plus .pptx, or after the id when the title is empty,
        // so an id of 42 gives "42.pptx".
        String name = (StringUtil.isEmpty(template.getTitle()) ? template.getId() : template.getTitle()) + ".pptx";
        DownloadUtil.download(template.getUrl(), CommonConfig.getWorksPath(), name, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadFailed(String errorInfo) {
                showToast("下载失败：" + errorInfo);
            }

            @Override
            public void onDownloadSuccess(File file) {
                // Only a successful save counts toward the limit; a failed download leaves the
                // stored count as it was.
                SPUtils.put("template_downloads_limit", count + 1);
                showMessage("保存成功，路径：" + file.getAbsolutePath());
            }
        });
    }
}
