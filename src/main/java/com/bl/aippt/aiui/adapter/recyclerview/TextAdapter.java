/*
 * Displays a list of strings, one per row. Each string goes into the TextView with id content_tv,
 * inside either the default item layout or a layout passed to the constructor.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;

public class TextAdapter extends ItemListAdapter<String> {

    private int layoutResId = R.layout.item_text;

    public TextAdapter(Context context) {
        super(context);
    }

    public TextAdapter(Context context,int layoutId) {
        super(context);
        layoutResId = layoutId;
    }

    @Override
    public @NonNull BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }

    private final class TextViewHolder extends BaseItemViewHolder {

        private final TextView contentText = findViewById(R.id.content_tv);

        private TextViewHolder() {
            // Reads the outer adapter's layout id each time a holder is built, so the id chosen in
            // the constructor applies to every row. A custom layout therefore needs a view with
            // the id content_tv.
            super(TextAdapter.this.layoutResId);
        }

        @Override
        public void bind(int position) {
            contentText.setText(getItemAt(position));
        }
    }
}
