/*
 * Abstract RecyclerView adapter that keeps a changeable list of items and tells the view about
 * each change. The list starts null and is created on first add, insert or replace. getDataSize
 * counts null as empty, so getItemCount reports zero until items exist. Each changing method
 * updates the list first and then sends the matching notify call, so row positions stay in step
 * with the data. Nothing in this class reads the tag, expanded flag or layout mode.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder> {

    private Object tag;
    private List<T> items;
    private boolean expanded;
    private int layoutMode = 1;

    public ItemListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void addItem(@NonNull T item) {
        if (this.items == null) this.items = new ArrayList<>();
        // Inserting at the current size takes the append branch of insertItem.
        insertItem(this.items.size(), item);
    }

    public final class ItemViewHolder extends BaseItemViewHolder {

        public ItemViewHolder(@LayoutRes int itemViewId) {
            super(itemViewId);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }

    }
    public void setItems(@Nullable List<T> items) {
        // Keeps the caller's list reference, so later adds and removes change that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean containsItem(T item) {
        if (this.items == null || item == null) return false;
        return this.items.contains(item);
    }
    public int getLayoutMode() {
        return this.layoutMode;
    }

    public void setLayoutMode(@IntRange(from = 0) int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void insertItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (this.items == null) this.items = new ArrayList<>();
        if (index < this.items.size()) {
            this.items.add(index, item);
        } else {
            // An index past the end appends the item
            this.items.add(item);
            // Resets index to the real position. For example, with 3 items and index 10 the item
            // lands at 3 and position 3 is notified.
            index = this.items.size() - 1;
        }
        notifyItemInserted(index);
    }

    public void clearItems() {
        // An empty or null list is left alone, so no full refresh is sent.
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    public void replaceItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (this.items == null) this.items = new ArrayList<>();
        // set only works for an existing index, so on a freshly created empty list this throws
        // IndexOutOfBoundsException.
        this.items.set(index, item);
        notifyItemChanged(index);
    }

    @Nullable
    public Object getTag() {
        return this.tag;
    }

    @Nullable
    public List<T> getItems() {
        return this.items;
    }

    public void addAllItems(List<T> items) {
        if (items != null && items.size() != 0) {
            if (this.items != null && this.items.size() != 0) {
                this.items.addAll(items);
                // The range starts at the old size. For example, 5 items plus 2 gives start 5 and
                // count 2.
                notifyItemRangeInserted(this.items.size() - items.size(), items.size());
            } else {
                // With no current items, the given list becomes the backing list and gets a full
                // refresh.
                this.setItems(items);
            }
        }
    }
    public boolean isExpanded() {
        return this.expanded;
    }
    public boolean containsPosition(@IntRange(from = 0) int position) {
        // Gives null when there is no list, which makes containsItem return false.
        final T item = getItemAt(position);
        return containsItem(item);
    }

    // region Operations


    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }


    public void removeItem(@NonNull T item) {
        // The list must already exist. indexOf finds the first equal item, and an absent item
        // changes nothing.
        final int index = this.items.indexOf(item);
        if (index != -1) {
            removeItemAt(index);
        }
    }
    public int getDataSize() {
        if (this.items == null) return 0;
        return this.items.size();
    }

    public T getItemAt(@IntRange(from = 0) int index) {
        if (this.items == null) return null;
        return this.items.get(index);
    }

    public void removeItemAt(@IntRange(from = 0) int index) {
        // The argument is an int, so remove works by position rather than by equal object.
        this.items.remove(index);
        notifyItemRemoved(index);
    }
    // endregion Operations
}
