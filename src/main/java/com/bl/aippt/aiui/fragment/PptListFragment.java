/*
 * Shows a paged grid of templates for one category, whose id comes from the fragment arguments.
 * Pull-to-refresh sets the page counter back to 1, load-more advances it, and both go through
 * loadPage, which sends a query with cateid, page and pageSize 20. The callbacks either replace or
 * extend the shared dataList, notify the adapter and finish the refresh layout's state. The page
 * counter is shared between the listeners and the callbacks. The fragment registers with RxBus in
 * setupViews and unregisters in onDestroy.
 */
package com.bl.aippt.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.aiui.activity.MaterialTemplateInfoActivity;
import com.bl.aippt.aiui.adapter.recyclerview.MaterialTemplateRVAdapter;
import com.bl.aippt.network.bean.OfficeBean;
import com.bl.aippt.network.bean.OfficeDTO;
import com.bl.aippt.binding.FragmentMaterialTemplateBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.widget.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.utils.WindowSizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:模板列表Fragment
 */

public class PptListFragment extends BaseVBFragment<FragmentMaterialTemplateBinding> {

    /**
     * Read in setupViews; it is "-1" when the key is missing and stays null when there are no
     * arguments at all.
     */
    private String cateId;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ConstraintLayout emptyLayout;

    /**
     * Number of the last page asked for; 1 means the first page.
     */
    private int page = 1;
    private OfficeBean officeBean;
    /**
     * Given to the adapter in setupViews; loadPage adds to it and then notifies the adapter of the
     * inserted range.
     */
    private final List<OfficeDTO> dataList = new ArrayList<>();
    private MaterialTemplateRVAdapter adapter;


    /**
     * The category id goes under the key "TITLE", the same key setupViews reads it back from.
     */
    public static PptListFragment newInstance(String cateId) {
        Bundle args = new Bundle();
        args.putString("TITLE", cateId);
        PptListFragment fragment = new PptListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The counter advances before the request is sent, so each load-more asks for the page after
     * the last one loaded. A failed load-more steps it back, so the next asks for it again.
     */
    private void onLoadMore(RefreshLayout layout) {
        loadPage(++page);
    }

    /**
     * The parameter map is turned into a JSON string. Page 1 is treated as a refresh and any other
     * page as load-more, in every callback.
     */
    private void loadPage(int pageNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cateid", cateId);
        params.put("page", pageNumber);
        params.put("pageSize", 20);

        ChatRequests.queryDefault(BaseApplication.getInstance(), "1166", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onFailed(String msg) {
                // A failed first page leaves the counter unchanged, because it is already 1.
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String content) {
                // Overwritten by each response; only the latest one is kept.
                officeBean = GsonUtils.jsonToBean(content, OfficeBean.class);
                if (pageNumber == 1) {
                    // The list is cleared and the adapter notified before appending, so the new
                    // rows are inserted from position 0.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                // The insert starts at the old size: with 40 rows loaded and 20 received,
                // positions 40 to 59 are inserted.
                if (officeBean != null && officeBean.getData() != null && officeBean.getData().getList() != null && !officeBean.getData().getList().isEmpty()) {
                    int originalDataSize = dataList.size();
                    dataList.addAll(officeBean.getData().getList());
                    adapter.notifyItemRangeInserted(originalDataSize, officeBean.getData().getList().size());
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // Past page 1, an empty result ends load-more. On page 1 the list was cleared
                    // above, so an empty result shows the empty layout.
                    if (pageNumber != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else if (dataList.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String categoryCode, String msg) {
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void setupViews() {
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().refreshLayout;
        emptyLayout = getBinding().emptyInclude.emptyLayout;
        emptyLayout.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = getArguments().getString("TITLE", "-1");
        }

        adapter = new MaterialTemplateRVAdapter();
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // PptListFragment.this is needed because the callback parameter shadows the adapter
                // field.
                OfficeDTO bean = PptListFragment.this.adapter.getItem(position);
                Intent intent = new Intent(requireActivity(), MaterialTemplateInfoActivity.class);
                intent.putExtra("TITLE", bean);
                startActivity(intent);
            }
        });
        // 按屏幕条件选择 6 列或 3 列
        int spanCount = (WindowSizeUtils.isWideWindow(requireActivity()) ? 6 : 3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 横竖屏切换时重新设置 RecyclerView 的布局管理器和适配器
        if (recyclerView != null) {
            // A rotation swaps the grid for a FlowLayoutManager and sets the adapter again; the
            // column count chosen in setupViews is not applied again.
            recyclerView.setLayoutManager(new FlowLayoutManager());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onVisible() {
        // Requests whatever page is current; when that page is above 1 the result is appended
        // rather than replacing the list.
        super.onVisible();
        loadPage(page);
    }


    @Override
    protected void initView() {
        super.initView();
        setupViews();
    }

}
