/*
 * Shows favorite records in a RecyclerView list. The base adapter inflates the item layout for
 * each row and then calls convert, which puts the record's question into the row's text view. No
 * other field of the record is shown.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.db.entity.FavRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FavRecordsAdapter extends BaseQuickAdapter<FavRecord, FavRecordsAdapter.RecordViewHolder> {
    public FavRecordsAdapter() {
        super(R.layout.item_fav_records);
    }

    @Override
    protected void convert(@NonNull RecordViewHolder holder, FavRecord favRecord) {
        TextView tvContent = holder.getView(R.id.content_tv);
        tvContent.setText(favRecord.question);

    }

    static class RecordViewHolder extends BaseViewHolder {
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
