package com.bl.aippt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of the writing screens. The screens count its text per character (a Chinese
 * character counts as one) and cap it with a length filter; this view keeps long texts scrollable
 * inside the page: while it can still scroll its own text, the parents do not take the drag.
 */
public class ChineseNumberEditText extends AppCompatEditText {

    public ChineseNumberEditText(Context context) {
        super(context);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(
                    action != android.view.MotionEvent.ACTION_UP && action != android.view.MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
