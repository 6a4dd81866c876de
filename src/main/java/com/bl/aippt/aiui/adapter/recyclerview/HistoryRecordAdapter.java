package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.db.entity.FavRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *历史记录的Adapter
 */
public class HistoryRecordAdapter extends BaseQuickAdapter<FavRecord, HistoryRecordAdapter.HistoryViewHolder> implements u7105u8a16u9185u5d7fu7be7u501cu79ae_2 {
    /**
     * A single formatter and Date are shared by every row. convert resets date from the item's
     * time before each format, so nothing from an earlier row carries over.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    private Date date=new Date();
    public HistoryRecordAdapter() {
        super(R.layout.item_history_records);
        // Registers the delete view of each row for the library's child-click handling.
        銭馉怳葼墌扦(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder helper, FavRecord item) {
        TextView contentView = helper.getView(R.id.item_history_content);
        TextView timeView = helper.getView(R.id.item_history_time);
        contentView.setText(item.content);
        // item.time is read as epoch milliseconds, since Date.setTime takes milliseconds.
        date.setTime(item.time);
        timeView.setText(dateFormat.format(date));

    }


    static class HistoryViewHolder extends BaseViewHolder {
        public HistoryViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
