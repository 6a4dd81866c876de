/*
 * Fills a list of personal-center function entries, each an icon and a title taken from a
 * TextBean.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *个人中心的功能adapter
 */
public class MineFunctionAdapter extends BaseQuickAdapter<TextBean, MineFunctionAdapter.MineFunctionViewHolder> {

    public MineFunctionAdapter() {
        super(R.layout.item_mine_horizontal_function);
    }

    @Override
    protected void convert(@NonNull MineFunctionViewHolder helper, TextBean item) {
        ImageView picView = helper.getView(R.id.mine_function_pic);
        TextView titleView = helper.getView(R.id.mine_function_title);
        // imgId must be a drawable resource ID, because it is passed straight to setImageResource.
        picView.setImageResource(item.imgId);
        titleView.setText(item.title);

    }

    static class MineFunctionViewHolder extends BaseViewHolder {
        public MineFunctionViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
