/*
 * Binds TextBean rows: imgId as the icon, the title, and the text only when it has content.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The mine page's service rows: icon, title and, where there is one, a note on the right.
 */
public class ServiceAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public ServiceAdapter() {
        super(R.layout.item_service);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setImageResource(R.id.service_iv, item.imgId);
        holder.setText(R.id.service_title_tv, item.title);
        holder.setText(R.id.service_text_tv, item.text);
        // Visibility is set in both directions because holders are reused; a row without text must
        // hide a view that an earlier row may have shown.
        holder.getView(R.id.service_text_tv).setVisibility(item.text == null || item.text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
