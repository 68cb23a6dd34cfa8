package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.StandIn;

/** The way in from the launcher on a phone of 360 by 740 dp, by touch: each window's controls show and take a finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
    }

    @After
    public void stopBackend() {
        StandIn.stop();
    }

    @Test
    public void theTabsAndTheirDialogsFromTheLauncherShowWholeAndTakeTouches() throws Exception {
        AppStart.signIn();
        AppStart.loadConfig();
        Activity screen = AppStart.launch(AppStart.launcher());
        AppStart.grant(screen);
        screen = AppStart.follow(screen);
        for (String control : new String[]{"iv_close", "@赚钱", "iv_close", "iv_close", "btn_confirm", "cancel_button", "@福利", "@我的"}) {
            screen = touch(screen, control);
        }
        checked(screen);
        assertEquals(List.of("TabsActivity ChoiceDialog", "TabsActivity", "DialogHongbaoActivity", "TabsActivity CashGuideDialog",
                "TabsActivity RewardDialog", "TabsActivity InviteRewardDialog", "TabsActivity", "TabsActivity", "TabsActivity"), seen);
    }

    /** Checks the shown window, then puts a finger on the middle of the control and lifts it. */
    private Activity touch(Activity screen, String control) throws Exception {
        View window = checked(screen);
        View target = AppStart.control(window, control);
        assertNotNull(control + " on " + seen.get(seen.size() - 1), target);
        Rect box = new Rect();
        assertTrue(control + " is on the screen", target.getGlobalVisibleRect(box));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent finger = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, box.exactCenterX(), box.exactCenterY(), 0);
            window.dispatchTouchEvent(finger);
            finger.recycle();
        }
        return AppStart.follow(screen);
    }

    /** The window on top (the showing dialog, else the screen), with no control that is 0 px, off it or out of a finger's reach. */
    private View checked(Activity screen) {
        Dialog dialog = AppStart.dialogOf(screen);
        seen.add(screen.getClass().getSimpleName() + (dialog == null ? "" : " " + dialog.getClass().getSimpleName()));
        View window = (dialog == null ? screen.getWindow() : dialog.getWindow()).getDecorView();
        assertEquals(seen.get(seen.size() - 1), List.of(), AppStart.faults(window));
        return window;
    }
}
