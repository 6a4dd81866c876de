/*
 * Binds each TextBean to a row that shows its local image resource imgId and its title. The
 * adapter keeps no selection or click state of its own.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PptFunAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public PptFunAdapter() {
        super(R.layout.item_aippt_fun);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean textBean) {
        ImageView imageView = holder.getView(R.id.ppt_pic);
        imageView.setImageResource(textBean.imgId);
        TextView sub = holder.getView(R.id.ppt_title);
        sub.setText(textBean.title);
    }

}
