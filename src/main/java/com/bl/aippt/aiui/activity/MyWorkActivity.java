/*
 * Lists the account's works from request "2015", sorted newest first by createTime, in a
 * pull-to-refresh list inflated into the activity's content frame. The list reloads on every
 * resume and on each pull. Each row's look follows its status field: "done" shows edit and
 * download, "failed" shows a failure tag, and any other value counts as still generating. A row
 * tap, or a tap on edit or download, goes through open, which lets only finished works into
 * PPTPreviewActivity. Delete asks first, sends request "2016" with the work's id, and drops the
 * row locally on success.
 */
package com.bl.aippt.aiui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.aippt.R;
import com.bl.aippt.binding.FragmentMyWorkBinding;
import com.bl.aippt.binding.MyWorkItemBinding;
import com.bl.aippt.binding.WorkManagerBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.baseutils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's works ("我的作品"): the decks made for this account (request 2015), newest first. A finished
 * work opens in the preview, where it can be edited and downloaded; a work can be deleted (2016).
 */
public class MyWorkActivity extends BaseVBActivity<WorkManagerBinding> {
    /** One work as the works list (2015) answers it. */
    static class Work {
        /**
         * Filled by Gson from the answer's works array; status is only compared with "done" and
         * "failed", and createTime is read as epoch milliseconds, both for display and as the sort
         * key.
         */
        String id, taskId, title, templateId, outlineId, cover, url, status, message;
        long createTime;
    }

    /**
     * Shape of the "2015" answer; a missing works key leaves works null, which loadWorks treats as
     * an empty list.
     */
    static class WorksAnswer {
        List<Work> works;
    }

    /**
     * Content view attached to contentFl in initView; it holds the refresh layout, the list and
     * the empty view, and is null until initView runs.
     */
    private FragmentMyWorkBinding list;
    /**
     * One row per Work from item_my_work2; loadWorks replaces the whole data list, and each
     * successful delete removes one row.
     */
    private final BaseQuickAdapter<Work, BaseViewHolder> adapter = new BaseQuickAdapter<Work, BaseViewHolder>(R.layout.item_my_work2) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, Work work) {
            // Binds the row's views from the holder's item view on every convert instead of
            // keeping the binding.
            MyWorkItemBinding item = MyWorkItemBinding.bind(holder.itemView);
            boolean done = "done".equals(work.status), failed = "failed".equals(work.status);
            item.titleTv.setText(work.title);
            // A new formatter per row, in the device locale and time zone; a createTime missing
            // from the answer stays 0 and shows the epoch start.
            item.timeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(work.createTime)));
            item.headStateTv.setText(done ? "已完成" : failed ? "生成失败" : "生成中");
            item.workFailTag.setVisibility(failed ? View.VISIBLE : View.GONE);
            item.workEdit.setVisibility(done ? View.VISIBLE : View.GONE);
            item.workDownload.setVisibility(done ? View.VISIBLE : View.GONE);
            ImageLoader.with(getContext()).placeholder(R.mipmap.ic_def_ppt).load(work.cover).into(item.headIv);
        }
    };

    @Override
    protected void initView() {
        applyImmersionWithView(getBinding().titleTv);
        // Attached immediately (attachToParent true), so list is set before any load callback
        // reaches showList.
        list = FragmentMyWorkBinding.inflate(getLayoutInflater(), getBinding().contentFl, true);
        list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list.recyclerView.setAdapter(adapter);
        // A pull re-sends the whole query; showList then ends the refresh.
        list.smartRefreshLayout.setOnRefreshListener(layout -> loadWorks());
        // Only these three ids reach the child listener; the else branch below sends both edit and
        // download to open.
        adapter.addChildClickViewIds(R.id.work_delete, R.id.work_download, R.id.work_edit);
        adapter.setOnItemClickListener((a, v, position) -> open(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.work_delete) confirmDelete(adapter.getItem(position));
            else open(adapter.getItem(position));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up status changes, such as a work that finished
        // generating while the user was away.
        loadWorks();
    }

    private void loadWorks() {
        ChatRequests.queryDefault(this, "2015", "", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                WorksAnswer answer = GsonUtils.jsonToBean(data, WorksAnswer.class);
                // An unparsable answer, or one without works, becomes an empty list, so the empty
                // view shows instead of a crash.
                List<Work> works = answer == null || answer.works == null ? new ArrayList<>() : answer.works;
                // Descending createTime: a work at 2000 ms sorts before one at 1000 ms.
                Collections.sort(works, (a, b) -> Long.compare(b.createTime, a.createTime));
                adapter.setNewInstance(works);
                showList(true);
            }

            @Override
            public void onFailed(String msg) {
                showToast(StringUtil.isEmpty(msg) ? "作品获取失败" : msg);
                showList(false);
            }
        });
    }

    private void showList(boolean success) {
        // Stops a callback that arrives after the binding is gone; success tells the refresh
        // layout whether the pull worked.
        if (getBinding() == null) return;
        list.smartRefreshLayout.finishRefresh(success);
        // Reads the adapter's current data, so after a failed load the previous rows stay and the
        // empty view follows them.
        list.emptyWorkLayout.getRoot().setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A finished work opens in the preview: the preview page, its task id and its file's link. */
    private void open(Work work) {
        // Unfinished works never open; the toast tells a failed work from one still generating.
        if (!"done".equals(work.status)) {
            showToast("failed".equals(work.status) ? "作品生成失败" : "作品生成中，请稍后刷新");
            return;
        }
        Intent intent = new Intent(this, PPTPreviewActivity.class);
        // The preview page url comes from the remote config with "2" appended; the remaining
        // extras hand the task, download link, title, template and outline to the preview.
        intent.putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptPreviewUrl() + "2");
        intent.putExtra("mTaskId", work.taskId);
        intent.putExtra("downloadLink", work.url);
        intent.putExtra("MainIdea", work.title);
        intent.putExtra("TemplateId", work.templateId);
        intent.putExtra("TemplateCover", work.cover);
        intent.putExtra("OutlineId", work.outlineId);
        startActivity(intent);
    }

    private void confirmDelete(Work work) {
        new AlertDialog.Builder(this).setMessage("确定删除作品“" + work.title + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (d, w) -> ChatRequests.queryDefault(this, "2016",
                        GsonUtils.beanToJson(Collections.singletonMap("id", work.id)), new ApiCallback() {
                            @Override
                            public void onSuccess(String data) {
                                // Removes by object, not position; showList then shows the empty
                                // view once the last work is gone.
                                adapter.remove(work);
                                showList(true);
                                showToast("删除成功");
                            }

                            @Override
                            public void onFailed(String msg) {
                                showToast(StringUtil.isEmpty(msg) ? "删除失败" : msg);
                            }
                        }))
                .show();
    }
}
