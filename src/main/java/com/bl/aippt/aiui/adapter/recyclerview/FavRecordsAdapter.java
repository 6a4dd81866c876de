package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.db.entity.FavRecord;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u863au55bcu5f63u4f6du5ca0;
import com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;

public class FavRecordsAdapter extends u863au55bcu5f63u4f6du5ca0<FavRecord, FavRecordsAdapter.RecordViewHolder> implements u7105u8a16u9185u5d7fu7be7u501cu79ae_2 {
    public FavRecordsAdapter() {
        super(R.layout.item_fav_records);
    }

    /**
     * Shows only the record's question text; the item layout must hold a content_tv view.
     */
    @Override
    protected void 崃罳順此惫灺仔认(@NonNull RecordViewHolder holder, FavRecord favRecord) {
        TextView tvContent = holder.getView(R.id.content_tv);
        tvContent.setText(favRecord.question);

    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class RecordViewHolder extends BaseViewHolder {
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
