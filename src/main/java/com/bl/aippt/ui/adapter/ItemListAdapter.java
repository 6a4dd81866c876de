/*
 * Shows a string array in a ListView, one row per string. setItems and setType both redraw the
 * list, and the type decides whether each row gets a trailing arrow.
 */
package com.bl.aippt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.aippt.R;

/**
 * Rows of plain texts for a ListView.
 * Type 1 rows open a page of their own and show a trailing "›".
 */
public class ItemListAdapter extends BaseAdapter {

    private final Context context;
    private String[] items = new String[0];
    private int type;

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(String[] items) {
        // A null array becomes an empty one, so getCount and getView always read a real array.
        this.items = items == null ? new String[0] : items;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so its text is set again on every call; with type 1
        // the string "Help" shows as "Help  ›".
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.adapter_table, parent, false);
        ((TextView) view.findViewById(R.id.m_name_tv)).setText(type == 1 ? items[position] + "  ›" : items[position]);
        return view;
    }
}
