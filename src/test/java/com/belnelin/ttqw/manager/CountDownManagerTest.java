/*
 * Runs CountDownManager on a TextView with the main looper under test control. It checks the text
 * written as time passes and that the time-up callback fires once.
 */
package com.belnelin.ttqw.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belnelin.ttqw.entity.task.TaskEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownManagerTest {

    @Test
    public void showsTheTimeLeftAndCallsTimeUpOnceAtZero() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count its calls.
        int[] timeUp = {0};
        CountDownManager countdown = new CountDownManager(text, () -> timeUp[0]++);
        TaskEntity task = new TaskEntity();
        // remainTime holds an end time in epoch seconds, here 62 seconds ahead, so the first tick
        // shows 1分2秒.
        task.remainTime = (int) (System.currentTimeMillis() / 1000) + 62;
        countdown.setTask(task);
        countdown.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余时间：1分2秒", text.getText().toString());

        // After 3 more seconds, 62 drops to 59, which is shown without a minute part; the callback
        // has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("剩余时间：59秒", text.getText().toString());
        assertEquals(0, timeUp[0]);

        // Seventy seconds runs well past zero: the text reads 0秒 and timeUp has fired exactly
        // once, not once per later tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("剩余时间：0秒", text.getText().toString());
        assertEquals(1, timeUp[0]);
    }
}
