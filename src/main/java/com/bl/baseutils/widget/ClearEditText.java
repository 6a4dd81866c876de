/*
 * EditText that shows a clear icon at its end edge while it has focus and text, and empties the
 * text when a tap ends on that icon. updateClearIcon puts the icon into, or takes it out of, the
 * end compound drawable slot; it runs after construction, on every text change and on every focus
 * change. onTouchEvent checks the drawable actually in that slot, so a tap clears the text only
 * while the icon is showing.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text input with a clear button at its end: the button shows while the input has focus and
 * text, and a tap on it empties the input.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The system clear icon at 20dp square; if it cannot be loaded it stays null and no icon ever
     * shows.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // At density 3 this is 60 px. setCompoundDrawablesRelative uses the drawable's own
            // bounds, so they must be set here.
            int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the starting state once, before any text change or focus change has happened.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Start, top and bottom drawables are read back and passed on unchanged, so only the end
        // slot is touched.
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the up event is checked; down and move events go to the EditText as usual.
        if (end != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The icon column begins one icon width in from the padded end edge. Left to right,
            // width 600, right padding 30, icon 60: iconStart 510, and x >= 510 clears. Right to
            // left with left padding 30: iconStart 90, and x <= 90 clears.
            int iconStart = rtl ? getPaddingLeft() + end.getBounds().width() : getWidth() - getPaddingRight() - end.getBounds().width();
            if (rtl ? x <= iconStart : x >= iconStart) {
                setText("");
                // The event is consumed, so the EditText does not also handle this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
