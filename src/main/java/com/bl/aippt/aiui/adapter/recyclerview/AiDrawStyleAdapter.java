/*
 * Shows draw-style choices, each a TextBean with a title and an image, where either an item or the
 * TextBean nested in it can carry the selected flag. selectItem clears every flag and then marks
 * one bean. getSelectedItem scans for the first marked bean. The view holder renders each row from
 * the item list held by ItemListAdapter.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.TextBean;
import com.bl.aippt.utils.StringUtil;
import com.bl.baseutils.image.ImageLoader;

public class AiDrawStyleAdapter extends ItemListAdapter<TextBean> {

    public AiDrawStyleAdapter(Context context) {
        super(context);
    }

    /**
     * Checks each top-level item before its nested bean and returns the first one with its flag
     * set. Returns null when nothing is marked or the list is empty.
     */
    public TextBean getSelectedItem() {
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            if (item.selected) return item;
            if (item.mTextBean != null) {
                if (item.mTextBean.selected) {
                    return item.mTextBean;
                }
            }
        }
        return null;
    }

    /**
     * Clears every flag first, so at most one bean stays marked, and notifies each row it changed.
     * A position outside 0..count-1 leaves all items cleared.
     */
    public synchronized void selectItem(int position, int type) {
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            if (item.selected) {
                item.selected = false;
                notifyItemChanged(i);
            }
            if (item.mTextBean != null) {
                if (item.mTextBean.selected) {
                    item.mTextBean.selected = false;
                    notifyItemChanged(i);
                }
            }
        }
        if (position >= 0 && position < count) {
            // type 2 selects the nested bean of the item
            if (type == 2) {
                getItems().get(position).mTextBean.selected = true;
            } else {
                getItems().get(position).selected = true;
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public @NonNull BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiDrawStyleViewHolder();
    }

    private final class AiDrawStyleViewHolder extends BaseItemViewHolder {

        /**
         * Field initializers run after the super constructor returns, so these lookups happen only
         * once the base constructor has received the item layout.
         */
        private final TextView contentText = findViewById(R.id.content_tv);
        private final ImageView picture = findViewById(R.id.iv);
        private final ConstraintLayout container = findViewById(R.id.cl);

        private AiDrawStyleViewHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItemAt(position);
            contentText.setText(item.title);
            // An empty URL falls back to the bundled resource id imgId; otherwise the remote image
            // loads, with a placeholder shown meanwhile.
            if (StringUtil.isEmpty(item.imgUrl)) {
                picture.setImageResource(item.imgId);
            } else {
                ImageLoader.with(AiDrawStyleAdapter.this.getContext())
                        .placeholder(R.mipmap.ic_ai_draw_example)
                        .load(item.imgUrl)
                        .into(picture);
            }
            container.setSelected(item.selected);
        }


    }
}
