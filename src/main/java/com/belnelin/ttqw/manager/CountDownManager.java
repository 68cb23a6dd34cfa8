package com.belnelin.ttqw.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnelin.ttqw.entity.task.TaskEntity;

/**
 * The time left on a taken task ("剩余时间：2分5秒"), ticking each second on the given view (a
 * TextView, or the first TextView inside it). At zero it calls onTimeUp once and stops.
 */
public class CountDownManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView text;
    private final Runnable onTimeUp;
    private long endMillis;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = (endMillis - SystemClock.elapsedRealtime() + 999) / 1000;
            if (left <= 0) {
                show("剩余时间：0秒");
                if (onTimeUp != null) {
                    onTimeUp.run();
                }
                return;
            }
            show(format(left));
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownManager(View view, Runnable onTimeUp) {
        this.text = findText(view);
        this.onTimeUp = onTimeUp;
    }

    static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * "剩余时间：" with minutes when a minute or more is left, e.g. 125 s gives "剩余时间：2分5秒".
     */
    public static String format(long seconds) {
        return "剩余时间：" + (seconds >= 60 ? seconds / 60 + "分" : "") + seconds % 60 + "秒";
    }

    private void show(String timeText) {
        if (text != null) {
            text.setText(timeText);
        }
    }

    /**
     * Counts down to the task's deadline, remainTime in epoch seconds (the screens turn the
     * server's seconds left into it).
     */
    public void setTask(TaskEntity task) {
        setSeconds(task == null ? 0 : task.remainTime - System.currentTimeMillis() / 1000);
    }

    public void setSeconds(long seconds) {
        endMillis = SystemClock.elapsedRealtime() + seconds * 1000;
    }

    public void start() {
        stop();
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
