/*
 * Binds each OfficeDTO into item_be_common_template. The cover is loaded through ImageLoader with
 * placeholder and error images and a RoundCornerTransform, and the title row falls back to the
 * category name.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.OfficeDTO;
import com.bl.aippt.widget.RoundCornerTransform;
import com.bl.baseutils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The template market's grid: each template's cover with rounded corners and its title (or
 * category when it has none).
 */
public class MaterialTemplateRVAdapter extends BaseQuickAdapter<OfficeDTO, BaseViewHolder> {

    public MaterialTemplateRVAdapter() {
        super(R.layout.item_be_common_template);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OfficeDTO item) {
        ImageLoader.with(getContext())
                .options(R.mipmap.ic_def_ppt, R.mipmap.ic_load_error, "round", 10, new RoundCornerTransform(getContext()))
                .load(item.getCover())
                .into((ImageView) holder.getView(R.id.common_iv));
        String title = item.getTitle();
        // A null or empty title shows getCatename instead.
        holder.setText(R.id.title_tv, title == null || title.isEmpty() ? item.getCatename() : title);
        // The layout's selection and hot markers are hidden on every bind, so no cell in this grid
        // shows them, recycled ones included.
        holder.getView(R.id.select_iv).setVisibility(View.GONE);
        holder.getView(R.id.select_bg_iv).setVisibility(View.GONE);
        holder.getView(R.id.common_template_hot).setVisibility(View.GONE);
    }
}
