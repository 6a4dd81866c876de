/*
 * Adapter base that records the RecyclerView it is attached to and leaves binding to each holder's
 * own bind(position). Holders are inner classes, so when they inflate they use this adapter's
 * context and attached list. A subclass creates its holders in onCreateViewHolder and implements
 * bind.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose holders inflate their own layout and bind themselves by position.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.BaseItemViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    /**
     * Set while the adapter is attached and cleared on detach; holder inflation uses it as the
     * parent when it is present.
     */
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(@NonNull Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is passed through unchanged; each holder looks up its own data from it.
        holder.bind(position);
    }

    public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

        /** Inflated against the list it will sit in, so the layout's own size is kept. */
        public BaseItemViewHolder(@LayoutRes int layoutId) {
            // Before the adapter is attached, a new FrameLayout serves as the parent instead.
            // attachToRoot is false, so the view is not added to either parent.
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView != null ? recyclerView : new FrameLayout(context), false));
        }

        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        public abstract void bind(int position);
    }
}
