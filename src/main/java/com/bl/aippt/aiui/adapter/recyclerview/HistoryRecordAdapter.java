/*
 * Shows saved FavRecord entries as history rows, each with its text and a formatted time. The
 * row's delete view is registered as a child-click target, so taps on it go to the adapter's
 * child-click listener and not to the row click. One Date object and one formatter are shared by
 * every bind.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.db.entity.FavRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *历史记录的Adapter
 */
public class HistoryRecordAdapter extends BaseQuickAdapter<FavRecord, HistoryRecordAdapter.HistoryViewHolder> {
    /**
     * The pattern puts three spaces between the date and the time, so a record prints as
     * year-month-day, three spaces, then hours and minutes on a 24-hour clock.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    /**
     * Reused on each convert call by resetting its millisecond value, so binding a row creates no
     * new Date.
     */
    private Date date=new Date();
    public HistoryRecordAdapter() {
        super(R.layout.item_history_records);
        // Child-click IDs must be registered here for the adapter to dispatch clicks on the delete
        // view to its child-click listener.
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder helper, FavRecord item) {
        TextView contentView = helper.getView(R.id.item_history_content);
        TextView timeView = helper.getView(R.id.item_history_time);
        contentView.setText(item.content);
        // item.time is treated as epoch milliseconds, because Date.setTime takes milliseconds.
        date.setTime(item.time);
        timeView.setText(dateFormat.format(date));

    }


    /**
     * Adds nothing to BaseViewHolder; it exists to give the adapter a concrete holder type
     * parameter.
     */
    static class HistoryViewHolder extends BaseViewHolder {
        public HistoryViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
