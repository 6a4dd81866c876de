/*
 * Places RecyclerView items in rows at their measured size, starting a new row when the next item
 * would pass the right padding edge, and scrolls the whole block vertically. onLayoutChildren lays
 * out every item at once, records the total height in contentHeight and re-applies scrollOffset
 * clamped to the new content. scrollVerticallyBy then only shifts the attached children; it never
 * adds or recycles views, so it relies on the previous layout having placed every item.
 */
package com.bl.aippt.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right in their own sizes, wrapping to a new line when a row is full, and
 * scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int scrollOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is scrapped first and laid out again from the top, so the positions computed
        // below are the only ones on screen.
        detachAndScrapAttachedViews(recycler);
        int start = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int left = start, top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            // Wraps only when the item overflows and the row already holds something. With right =
            // 1000: left 900 and w 200 wraps; at left == start a 1200-wide item stays on its row
            // and overflows.
            if (left + w > right && left > start) {
                left = start;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = top + lineHeight + getPaddingBottom();
        // Keeps the old offset inside [0, contentHeight - height]: content 1500, height 1000,
        // offset 800 gives 500; content shorter than the view gives 0.
        int offset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        scrollOffset = offset;
        offsetChildrenVertical(-offset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Clamps dy so the offset stays in [0, max]: offset 100, max 300, dy -250 consumes -100;
        // dy 500 consumes 200.
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
