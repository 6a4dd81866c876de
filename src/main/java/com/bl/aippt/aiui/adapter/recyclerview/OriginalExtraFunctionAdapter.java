/*
 * Shows extra-function options, each with a label and an icon, and restyles a row when its
 * OriginalExtraInfo reports it is selected. The adapter's generic holder type caches the three
 * views once per holder, so convert only sets text, image, color and background.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.OriginalExtraInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OriginalExtraFunctionAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalExtraFunctionAdapter.OriginalExtraFunctionViewHolder> {

    public OriginalExtraFunctionAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull OriginalExtraFunctionViewHolder holder, OriginalExtraInfo item) {
        holder.functionButton.setText(item.getExtraText());
        holder.titleImage.setImageResource(item.getImageResId());
        // Each branch sets both the text color and the background, so a recycled row never keeps
        // the styling of a previous item.
        if (item.isSelect()) {
            holder.functionButton.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            holder.itemLayout.setBackgroundResource(R.drawable.stoke_theme_ce8efff_r12);
        } else {
            holder.functionButton.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.itemLayout.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
        }
    }

    /**
     * Has a public constructor taking the row View, the form BaseQuickAdapter uses when it creates
     * holders of the adapter's generic type.
     */
    static class OriginalExtraFunctionViewHolder extends BaseViewHolder {
        private final TextView functionButton = findView(R.id.original_function_btn);
        private final ImageView titleImage = findView(R.id.title_iv);
        private final ConstraintLayout itemLayout = findView(R.id.item_cl);

        public OriginalExtraFunctionViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
