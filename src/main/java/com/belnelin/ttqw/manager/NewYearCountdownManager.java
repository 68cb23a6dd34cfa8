/*
 * Shows a countdown in a TextView as hours:minutes:seconds, updating once a second, and calls back
 * once it reaches zero. A single shared instance holds at most one timer: start cancels the
 * running one first, so a new countdown always replaces the old one, and cancel stops the timer
 * and forgets it.
 */
package com.belnelin.ttqw.manager;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down to the next New Year red-envelope round as "HH:mm:ss"; at zero it hands over to
 * onFinish.
 */
public class NewYearCountdownManager {
    public interface FinishCallback {
        void onFinish(Object value);
    }

    private static final NewYearCountdownManager INSTANCE = new NewYearCountdownManager();
    private CountDownTimer timer;

    public static NewYearCountdownManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hours do not wrap at 24: 90,061 seconds gives 25:01:01.
     */
    public static String format(long seconds) {
        return String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public void start(long seconds, TextView view, FinishCallback callback) {
        cancel();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisLeft) {
                // The remaining milliseconds are rounded up, so 4,200 ms left shows 00:00:05, not
                // 00:00:04, and the first tick shows the full starting time.
                view.setText(format((millisLeft + 999) / 1000));
            }

            @Override
            public void onFinish() {
                view.setText(format(0));
                callback.onFinish(null);
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
