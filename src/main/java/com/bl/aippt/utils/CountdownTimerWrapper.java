/*
 * Wraps Android's CountDownTimer so a caller can restart the same fixed countdown. Each startTimer
 * cancels any timer still running, then builds and starts a new one that passes ticks and the end
 * to the given listener.
 */
package com.bl.aippt.utils;

import android.os.CountDownTimer;

import com.bl.aippt.core.log.LogUtil;

/**
 * One CountDownTimer reused across starts: a new start cancels the running countdown.
 */
public class CountdownTimerWrapper {

    /**
     * Fixed at construction, so every start counts the same length with the same tick interval.
     */
    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public interface CountdownListener {
        void onCountdownEnd();

        void onProgress(long millisUntilFinished);
    }

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Starts the countdown; tag only names it for the log.
     */
    public void startTimer(CountdownListener listener, String tag) {
        // Without this cancel, the old timer would keep ticking and both listeners would receive
        // onCountdownEnd.
        cancelTimer();
        LogUtil.log("countdown start " + tag);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownEnd();
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
