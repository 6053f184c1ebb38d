package com.lansaVo.wowApplication.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count down on the main looper that can be paused. start() begins the count, or continues it
 * from the time left when the timer is paused. After cancel() neither onTick nor onFinish fires.
 */
public abstract class CountDownTimerPausable {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft;
    private long stopTime;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
                return;
            }
            long delay;
            if (left < countDownInterval) {
                // Less than one interval left: no tick, just wait for the end.
                delay = left;
            } else {
                onTick(left);
                // The next tick falls on the next interval boundary before the end.
                delay = left % countDownInterval;
                if (delay == 0)
                    delay = countDownInterval;
            }
            handler.postDelayed(this, delay);
        }
    };

    public CountDownTimerPausable(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        if (!paused)
            millisLeft = millisInFuture;
        paused = false;
        handler.removeCallbacks(tick);
        if (millisLeft <= 0) {
            running = false;
            onFinish();
            return;
        }
        running = true;
        stopTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }

    /**
     * Only a running timer is paused; a finished or cancelled one stays as it is.
     */
    public void pause() {
        if (!running)
            return;
        handler.removeCallbacks(tick);
        millisLeft = stopTime - SystemClock.elapsedRealtime();
        running = false;
        paused = true;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
