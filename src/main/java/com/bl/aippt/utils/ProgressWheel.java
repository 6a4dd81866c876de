/*
 * Draws a faint full ring with a shorter coloured arc that turns at a fixed speed. Size and
 * bar-width changes recompute one square set of drawing bounds. Each onDraw advances the angle by
 * the time since the previous frame and asks for the next frame while the view is visible, so the
 * spin rate does not depend on the frame rate.
 */
package com.bl.aippt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A spinning arc shown while a page loads. */
public class ProgressWheel extends View {

    /** Degrees the arc turns per second. */
    private static final float SPEED = 270f;
    /**
     * Only a third of this, 90 degrees, is drawn as the moving arc.
     */
    private static final float SWEEP = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int barWidth;
    private float angle;
    /**
     * Uptime of the last drawn frame; 0 means there is none yet, so the next onDraw draws in place
     * instead of jumping by the time the view was hidden.
     */
    private long lastFrame;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default thickness is 3 dp, for example 9 px at density 3.
        barWidth = Math.round(3 * context.getResources().getDisplayMetrics().density);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF4A6CF7);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.argb(40, 0, 0, 0));
    }

    /** Sets the thickness of the arc in pixels. */
    public void setBarWidth(int barWidth) {
        this.barWidth = Math.max(1, barWidth);
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    public int getBarWidth() {
        return barWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        // The arc sits in the largest centred square inside the padding, inset by half the bar
        // width so the stroke, which is centred on the path, is not clipped. Example: a 100×60
        // view with no padding and a 6 px bar gives size 60, left 20+3=23, top 3, and bounds
        // 23..77 by 3..57.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + barWidth / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + barWidth / 2f;
        bounds.set(left, top, left + size - barWidth, top + size - barWidth);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStrokeWidth(barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of zero or less (not laid out yet, or a bar wider than the view) draws nothing
        // and schedules no further frame.
        if (bounds.width() <= 0) {
            return;
        }
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        if (lastFrame != 0) {
            // At 270 degrees a second, a 16 ms gap adds 4.32 degrees; the modulo keeps the angle
            // below 360.
            angle = (angle + SPEED * (now - lastFrame) / 1000f) % 360f;
        }
        lastFrame = now;
        // The -90 offset makes angle 0 start the arc at the top of the ring.
        canvas.drawArc(bounds, angle - 90, SWEEP / 3, false, barPaint);
        // Frames stop once the view is hidden; onVisibilityChanged restarts them when it becomes
        // visible again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        lastFrame = 0;
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
