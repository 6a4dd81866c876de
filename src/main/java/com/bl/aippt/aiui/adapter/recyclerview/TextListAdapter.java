/*
 * Binds only each TextBean's title, into item_text's content_tv, and leaves its other fields
 * unused.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list of texts (the preset topics), one TextBean title a row.
 */
public class TextListAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public TextListAdapter() {
        super(R.layout.item_text);
    }

    /**
     * Passes the list to setList, which replaces the rows shown rather than appending to them.
     */
    public void setData(List<TextBean> list) {
        setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setText(R.id.content_tv, item.title);
    }
}
