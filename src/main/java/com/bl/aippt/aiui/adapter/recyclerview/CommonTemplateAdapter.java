/*
 * Lists presentation templates with cover, title and hot count, and tracks one selected position,
 * where -1 means none. Callers change the selection through setSelectedPosition, which rebinds the
 * old and the new rows. convert compares each row's position with it to show or hide the two
 * selection overlays. findPositionById maps a template id to a position a caller can then select.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.ListPptTemplateItemBean;
import com.bl.aippt.widget.RoundCornerTransform;
import com.bl.baseutils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommonTemplateAdapter extends BaseQuickAdapter<ListPptTemplateItemBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public CommonTemplateAdapter() {
        super(R.layout.item_be_common_template);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The range check means a stale position left after the list shrinks yields null instead of
     * reading past the list.
     */
    public ListPptTemplateItemBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    /**
     * Scans linearly, comparing ids with equals. Returns -1 when no template matches, the same
     * value used for no selection.
     */
    public int findPositionById(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListPptTemplateItemBean item) {
        // convert receives only the item, so its position is looked up in the data list to compare
        // with selectedPosition.
        int index = getItemPosition(item);

        TextView commonTemplateHot = holder.getView(R.id.common_template_hot);
        ImageView commonIbIv = holder.getView(R.id.common_iv);
        ImageView selectIv = holder.getView(R.id.select_iv);
        ImageView selectBgIv = holder.getView(R.id.select_bg_iv);
        TextView titleText = holder.getView(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);

        String imgUrl = item.getCoverLinkAll();
        ImageLoader.with(getContext())
                .options(R.mipmap.ic_def_ppt, R.mipmap.ic_load_error, "round", 10, new RoundCornerTransform(getContext()))
                .load(imgUrl)
                .into(commonIbIv);

        if (selectedPosition == index) {
            selectIv.setVisibility(View.VISIBLE);
            selectBgIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
            selectBgIv.setVisibility(View.GONE);
        }
        titleText.setText(item.getFileNameNotExt());
        // A count of zero or below hides the badge; a count of 25, for example, shows the text 25.
        if (item.getHotNum()<=0) {
            commonTemplateHot.setVisibility(View.GONE);
        } else {
            commonTemplateHot.setVisibility(View.VISIBLE);
            commonTemplateHot.setText(String.valueOf(item.getHotNum()));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Notifies both the old and the new row, so the overlay disappears from one and appears on
        // the other.
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public CommonTemplateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
