/*
 * Shows a grid of PPT templates. Depending on the arguments, the items come from one of two paged
 * server requests or from a locally stored list. initView registers on RxBus and calls setupViews,
 * which reads the arguments and wires the adapter, the grid and the refresh/load-more listeners.
 * loadTemplates then fills the shared templateList, and pageNo is shared between refresh,
 * load-more and the failure handlers. A tap either opens a preview or marks the item selected and
 * posts an RxBus event. Incoming "refresh" events update or remove items until onDestroy
 * unregisters.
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

import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.adapter.recyclerview.CommonTemplateAdapter;
import com.bl.aippt.binding.TemplateFragmentBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.BaseNetListBean;
import com.bl.aippt.network.bean.ListPptTemplateItemBean;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.utils.WindowSizeUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bl.aippt.core.log.LogUtil;
import com.bl.aippt.utils.StringUtil;

public class TemplateListFragment extends BaseVBFragment<TemplateFragmentBinding> {
    /**
     * Read from the arguments in setupViews; when outlineId and content are both non-empty,
     * tapping an item opens the preview instead of selecting it.
     */
    String outlineId;
    String language;
    String content;

    
    RecyclerView recyclerView;
    CommonTemplateAdapter adapter;
    /**
     * Handed to the adapter in setupViews; loadTemplates and onRefresh change it and then notify
     * the adapter, so list and adapter must stay in step.
     */
    private List<ListPptTemplateItemBean> templateList = new ArrayList<>();
    
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1 and holds the page most recently requested; refresh resets it and failed
     * load-mores roll it back.
     */
    private int pageNo = 1;
    ConstraintLayout emptyLayout;

    /**
     * Only used when listType is not 1: -1 selects the locally stored used-template list, any
     * other value is sent as classifyCode with request "1072".
     */
    private int classifyCode=0;

    /**
     * Stores the values under the keys setupViews reads back; key becomes listType and code
     * becomes classifyCode.
     */
    public static TemplateListFragment newInstance(String outlineId,String language,String content,int key,int code) {
        Bundle args = new Bundle();
        args.putString("OutlineId", outlineId);
        args.putString("Language", language);
        args.putString("CONTENT", content);
        args.putInt("key",key);
        args.putInt("CODE",code);
        TemplateListFragment fragment = new TemplateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 selects request "1050" and makes collection events remove items; any other value uses
     * classifyCode to choose the source.
     */
    int listType = 0;


    /**
     * pageNo holds the last page loaded. Load-more asks for the next one, and a failed load-more
     * steps pageNo back.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadTemplates(pageNo);
    }


    /**
     * Needs the binding to exist, so it runs from initView; with no arguments bundle the fields
     * keep their defaults (listType 0, classifyCode 0), which means request "1072" with
     * classifyCode 0.
     */
    private void setupViews() {
        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().refreshLayout;
        emptyLayout = getBinding().emptyBinding.emptyLayout;
        // Hidden until a load result decides whether the list is empty.
        emptyLayout.setVisibility(View.GONE);

        Bundle args = getArguments();
        if(args!=null){
            outlineId =args.getString("OutlineId", "");
            language = args.getString("Language", "");
            content = args.getString("CONTENT", "");
            listType = args.getInt("key", 0);
            classifyCode=args.getInt("CODE",0);
        }
        adapter = new CommonTemplateAdapter();
        adapter.setNewInstance(templateList);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        // Two columns normally, four when the window counts as wide; onConfigurationChanged
        // repeats this choice on rotation or resize.
        int spanCount = 2;
        if (WindowSizeUtils.isWideWindow(requireActivity())) {
            spanCount = 4;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        refreshLayout.setOnRefreshListener(this::refreshList);
        refreshLayout.setOnLoadMoreListener(this::loadMore);

    }
    /**
     * Page 1 replaces the list and later pages append to it; listType and classifyCode pick among
     * request "1050", request "1072" and the local list, which ignores page.
     */
    private void loadTemplates(int page) {
        Map<String, Object> mapJson = new HashMap<>();
        if (1 == listType) {
            mapJson.put("pageNo", page);
            mapJson.put("pageSize", 20);
            mapJson.put("isCustomCover", true);

            // Asks for 20 items per page; the response is parsed as a BaseNetListBean of template
            // items in onSuccess.
            ChatRequests.sendChat(requireContext(),"1050", GsonUtils.beanToJson(mapJson), 0, new ApiCallback() {
                @Override
                public void onFailed(String errorMsg) {
                    // On page 1 only the refresh spinner is ended as failed; on a later page
                    // pageNo is rolled back so the next load-more retries it, e.g. pageNo 3 fails,
                    // drops to 2, and the next load-more asks for 3 again.
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        pageNo--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(String message) {
                    Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                    }.getType();
                    BaseNetListBean<ListPptTemplateItemBean> responseBean = GsonUtils.buildGson().fromJson(message, type);
                    // Clearing before appending is what makes a refresh replace the list; the
                    // prefix URL from the first page is saved under PPT_LINK for use elsewhere.
                    if (page == 1) {
                        templateList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                        if (responseBean != null && responseBean.getData() != null) {
                            SPUtils.put("PPT_LINK", responseBean.getData().getPrefixUrl());
                        }
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    // New records go after the existing ones, e.g. 20 shown plus 20 received
                    // notifies an insert at positions 20 to 39, which keeps the adapter in step
                    // with templateList.
                    if (responseBean != null && responseBean.getData() != null
                            && responseBean.getData().getRecord() != null && !responseBean.getData().getRecord().isEmpty()) {
                        int previousSize = templateList.size();
                        templateList.addAll(responseBean.getData().getRecord());
                        adapter.notifyItemRangeInserted(previousSize, responseBean.getData().getRecord().size());
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        // An empty later page means the end, so load-more is switched off; on page
                        // 1 the list was just cleared, so the empty view appears.
                        if (page != 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (templateList.isEmpty()) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String msg) {
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        pageNo--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } else {
            // -1 is the marker for the local used-template list handled in the else branch.
            if(classifyCode!=-1){
                mapJson.put("classifyCode", classifyCode);
                mapJson.put("pageNo", page);
                mapJson.put("pageSize", 20);
                mapJson.put("isCustomCover", true);
                // Same paging and result handling as request "1050", with classifyCode added to
                // the request body.
                ChatRequests.sendChat(requireContext(),"1072", GsonUtils.beanToJson(mapJson), 0, new ApiCallback() {
                    @Override
                    public void onFailed(String errorMsg) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            // Same rollback as above, so a failed load-more page is requested
                            // again next time.
                            pageNo--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> responseBean = GsonUtils.buildGson().fromJson(response, type);

                        // As above, page 1 clears the list and stores the prefix URL under
                        // PPT_LINK.
                        if (page == 1) {
                            templateList.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(true);
                            if (responseBean != null && responseBean.getData() != null) {
                                SPUtils.put("PPT_LINK", responseBean.getData().getPrefixUrl());
                            }
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        if (responseBean != null && responseBean.getData() != null
                                && responseBean.getData().getRecord() != null && !responseBean.getData().getRecord().isEmpty()) {
                            int previousSize = templateList.size();
                            templateList.addAll(responseBean.getData().getRecord());
                            adapter.notifyItemRangeInserted(previousSize, responseBean.getData().getRecord().size());
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            if (page != 1) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                if (templateList.isEmpty()) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            pageNo--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
            }else {
                // classifyCode -1: show the locally stored used templates
                String data = (String) SPUtils.get("USED_TEMP_LIST", "[]");
                    // The stored value is a JSON array string; the default "[]" yields an empty
                    // list, and the whole list is shown at once with no paging.
                    List<ListPptTemplateItemBean> dataList = GsonUtils.jsonToList(data, ListPptTemplateItemBean.class);
                    if (!dataList.isEmpty()) {
                        templateList.clear();
                        templateList.addAll(dataList);
                        adapter.notifyDataSetChanged();
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        // An empty stored list leaves any items already shown in place and only
                        // sets the empty view to match.
                        if (templateList.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    // Both are ended because either a pull-to-refresh or a load-more could have
                    // started this load.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
            }

        }
    }


    /**
     * getItem is read by position and its fields are copied into the preview intent or the event,
     * so the position must be valid in the current list.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ListPptTemplateItemBean item = adapter.getItem(position);
        if(StringUtil.isNotEmpty(outlineId) && StringUtil.isNotEmpty(content)){
            Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
            // The preview URL is the remotely configured base followed by "0"; the file name is
            // passed both as MainIdea and as TemplateName.
            intent.putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptPreviewUrl() + "0");
            intent.putExtra("MainIdea", item.getFileName());
            intent.putExtra("TemplateId", item.getId());
            intent.putExtra("TemplateCover", item.getCover());
            intent.putExtra("TemplateName", item.getFileName());
            intent.putExtra("Status",item.getStatus());
            intent.putExtra("downloadLink",item.getFileLink());
            startActivity(intent);
        }else {
            // Marks the tapped item as selected, which getSelectedTemplate later returns, and
            // posts the item on the "refresh" tag. This fragment's own onRefresh ignores the
            // "refresh_template" type.
            adapter.setSelectedPosition(position);
            RefreshEvent refreshEvent = new RefreshEvent("refresh_template");
            refreshEvent.setTemplate(item);
            RxBus.get().post("refresh",refreshEvent);
        }
    }

    /**
     * Resetting to 1 routes the load through the page-1 path, which clears the list and stores
     * PPT_LINK again.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadTemplates(pageNo);
    }

    /**
     * Rebuilds the layout manager with a span count computed from the new screen size in dp.
     * recyclerView is null until setupViews has run, and the check skips that case.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null) {
            int spanCount = 2;
            if (WindowSizeUtils.isWideWindow(newConfig.screenWidthDp, newConfig.screenHeightDp)) {
                spanCount = 4;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            recyclerView.setAdapter(adapter);
        }
    }



    /**
     * Pairs with the register call in initView so the bus stops delivering events to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Only "refresh_the_collection" events are handled, and the event's status value is what gets
     * written into the item's status. findPositionById returns -1 when the id is not in this list,
     * and nothing is done then.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent refreshEvent) {
        if("refresh_the_collection".equals(refreshEvent.type)){
            String id = refreshEvent.getId();
            String tradeNo = refreshEvent.getStatus();
            LogUtil.log("id = "+id);
            LogUtil.log("tradeno = "+tradeNo);
            if(adapter!=null){
                int position = adapter.findPositionById(id);
                if(position!=-1){
                    ListPptTemplateItemBean item = adapter.getItem(position);
                    if(item!=null){
                        if(listType!=1){
                            item.setStatus(tradeNo);
                            adapter.notifyItemChanged(position);
                        }else {
                            // In list type 1 the matching item is dropped instead of updated, and
                            // the empty view follows the list's new size.
                            adapter.remove(item);
                            if(templateList.isEmpty()){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads with the current pageNo each time the fragment becomes visible; on the first load that
     * is page 1, which fills the list from scratch.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        loadTemplates(pageNo);
    }
    /**
     * Registers on RxBus before setupViews so the subscriber is in place once the views exist.
     */
    @Override
    protected void initView() {
        super.initView();
        RxBus.get().register(this);
        setupViews();
    }

    /**
     * Returns null when called before setupViews has created the adapter.
     */
    public ListPptTemplateItemBean getSelectedTemplate(){
        if(adapter!=null){
            return adapter.getSelectedItem();
        }
        return null;
    }

}
