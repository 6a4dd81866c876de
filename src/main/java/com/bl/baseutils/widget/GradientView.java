/*
 * TextView drawn on a pill filled with a horizontal gradient between two fixed colours, with its
 * text on top. The constructors default the text to white and centred unless the layout tag sets
 * textColor or gravity. onSizeChanged rebuilds the gradient to span the new width, and onDraw
 * paints the pill before the text, at half opacity while the view is disabled.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button on a rounded, left-to-right colour gradient (the app's main action buttons:
 * generate, pay, log in, log out, save).
 */
public class GradientView extends AppCompatTextView {

    private static final int START_COLOR = 0xFF6A5CFF;
    private static final int END_COLOR = 0xFF3C8CFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes written on the layout tag are looked up; a colour that comes from a
        // style is replaced by white.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(0xFFFFFFFF);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        // The gradient runs from x = 0 to the width; CLAMP holds the end colours beyond it.
        paint.setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes both ends fully round: a 48 px tall button gets radius 24.
        float radius = rect.height() / 2f;
        // Alpha is set on every draw, so a change to the enabled state shows at the next redraw.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Called after the pill, so the text is drawn over it.
        super.onDraw(canvas);
    }
}
