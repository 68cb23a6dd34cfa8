/*
 * Checks that NoDoubleClickButton passes only one of two quick taps to its listener, and passes a
 * tap again after a wait of 1.1 s of real time.
 */
package com.jaltetix.comm_dealer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickButtonTest {

    /**
     * Sends a down and an up at the same spot and time, then idles the main looper so that the
     * click the view posts after the up runs before the count is read.
     */
    private static void tap(NoDoubleClickButton button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondTapWithinTheIntervalIsSwallowed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoDoubleClickButton button = new NoDoubleClickButton(activity);
        activity.setContentView(button);
        // A one-slot array lets the lambda change the count.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);

        tap(button);
        tap(button);
        assertEquals(1, clicks[0]);

        // Thread.sleep passes real time; the test expects the blocking interval to be over by
        // then.
        Thread.sleep(1100);
        tap(button);
        assertEquals(2, clicks[0]);
    }
}
