// Stand-in for CountdownView (cn.iwgang.countdownview.CountdownView; no registry serves the library):
// a text that counts a remaining time down to zero in the units its DynamicConfig shows, then tells
// its end listener.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private DynamicConfig config = new DynamicConfig.Builder().build();
    private OnCountdownEndListener endListener;
    /** SystemClock.elapsedRealtime() at which the count reaches zero; 0 while stopped. */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = endAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                endAt = 0;
                updateShow(0);
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(remain);
            // Hundredths need a fast tick; otherwise the next whole second is enough.
            postDelayed(this, config.showMillisecond ? 10 : Math.max(1, remain % 1000));
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Changes the units shown; the running count, if any, goes on. */
    public void dynamicShow(DynamicConfig config) {
        this.config = config;
        if (endAt == 0) {
            updateShow(0);
        }
    }

    /** Starts counting down millis (ms) from now, replacing any count already running. */
    public void start(long millis) {
        removeCallbacks(tick);
        if (millis <= 0) {
            endAt = 0;
            updateShow(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /**
     * Shows ms in the configured units, e.g. "01:02:03" for hours, minutes and seconds. The time
     * of a hidden larger unit carries into the next shown one (no days: "26:00:00").
     */
    public void updateShow(long ms) {
        long rest = ms;
        StringBuilder text = new StringBuilder();
        if (config.showDay) {
            long days = rest / 86400000L;
            rest -= days * 86400000L;
            text.append(days).append('天');
        }
        if (config.showHour) {
            rest = appendUnit(text, rest, 3600000L);
        }
        if (config.showMinute) {
            rest = appendUnit(text, rest, 60000L);
        }
        if (config.showSecond) {
            rest = appendUnit(text, rest, 1000L);
        }
        if (config.showMillisecond) {
            text.append('.').append(String.format(Locale.US, "%02d", (rest % 1000) / 10));
        }
        setText(text.toString());
    }

    /** Appends the whole units of rest as two digits after a ':' (none after days) and returns what is left. */
    private static long appendUnit(StringBuilder text, long rest, long unit) {
        long value = rest / unit;
        if (text.length() > 0 && text.charAt(text.length() - 1) != '天') {
            text.append(':');
        }
        text.append(String.format(Locale.US, "%02d", value));
        return rest - value * unit;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            removeCallbacks(tick);
            tick.run();
        }
    }
}
