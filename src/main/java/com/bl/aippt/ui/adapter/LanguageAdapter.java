/*
 * Lists language names in a ListView and marks the one stored under the "language" preference with
 * a selected icon, giving the rest an unselected one. The array passed to setData must keep the
 * row order that selectedPosition assumes: system, Chinese, English.
 */
package com.bl.aippt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.utils.SPUtils;

/**
 * The language choices (follow the system, Chinese, English), the stored one marked.
 */
public class LanguageAdapter extends BaseAdapter {

    private final Context context;
    private String[] data = new String[0];

    public LanguageAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] data) {
        this.data = data == null ? new String[0] : data;
        notifyDataSetChanged();
    }

    /** "zh" is row 1, "en" row 2; anything else (the default zh-CN) is following the system. */
    private int selectedPosition() {
        // Read again on every getView call, so after the stored language changes,
        // notifyDataSetChanged is enough to move the mark.
        String language = String.valueOf(SPUtils.get("language", "zh-CN"));
        return "zh".equals(language) ? 1 : "en".equals(language) ? 2 : 0;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        TextView text = view.findViewById(R.id.content_tv);
        text.setText(data[position]);
        // Example: with "en" stored, row 2 gets ic_lang_select and rows 0 and 1 the unselected
        // icon; the icon sits at the right end of the text.
        int mark = position == selectedPosition() ? R.mipmap.ic_lang_select : R.mipmap.ic_lang_unselect;
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, mark, 0);
        return view;
    }
}
