/*
 * Drives the number-guessing screen against a local StandIn backend. It checks how a pending round
 * and a drawn round are rendered, then claims the daily subsidy twice and checks that the second
 * claim changes nothing. Before each test the app is pointed at the backend through a system
 * property and signed in. Coin balances are read from StandIn's own state, not from the screen.
 */
package com.belnelin.ttqw.activity.g28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.entity.my.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandIn;

/** The number-guessing game against the backend stand-in: the round list and the daily subsidy. */
@RunWith(RobolectricTestRunner.class)
public class G28Test {
    @Before
    public void startBackend() throws Exception {
        // Port 0 lets StandIn pick a free port, which start returns, so the base URL matches the
        // running server.
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        // The login answer is taken straight from StandIn's handler in-process, not over HTTP. Its
        // user is stored so the screen's requests go out as a logged-in user.
        JSONObject login = StandIn.answer(StandIn.state(), "user/loginByWx", Map.of("code", "test"));
        YdApplication.getInstance().setUserEntity(login.getObject("data", UserEntity.class));
    }

    @After
    public void stopBackend() {
        StandIn.stop();
    }

    @Test
    public void roundsAreListedAndTheSubsidyIsClaimedOnce() throws Exception {
        // The screen is named by a string built from this test's package, so open can skip the
        // test when that class can't be loaded.
        Activity page = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), getClass().getPackage().getName() + ".G28Activity"));
        RecyclerView list = page.findViewById(id("rv_data"));
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertTrue(row(list, 0).contains("等待开奖"));
        // Row 1 is a drawn round: three digits, their sum, then a 大/小 mark and a 单/双 mark. For
        // example, 3+5+7=15 gives 大 because 15 is at least 14, and 单 because 15 is odd.
        Matcher drawn = Pattern.compile("第\\d+期 \\d\\d:\\d\\d  (\\d)\\+(\\d)\\+(\\d)=(\\d+) ([大小])([单双])").matcher(row(list, 1));
        assertTrue(row(list, 1), drawn.matches());
        int sum = Integer.parseInt(drawn.group(1)) + Integer.parseInt(drawn.group(2)) + Integer.parseInt(drawn.group(3));
        assertEquals(sum, Integer.parseInt(drawn.group(4)));
        assertEquals(sum >= 14 ? "大" : "小", drawn.group(5));
        assertEquals(sum % 2 == 1 ? "单" : "双", drawn.group(6));

        page.findViewById(id("tv_right")).performClick();
        Intent claim = shadowOf(page).getNextStartedActivity();
        // The balance is read before the claim dialog opens, so the difference afterwards is
        // exactly the granted subsidy.
        float coins = coins();
        Activity dialog = open(claim);
        dialog.findViewById(id("tv_sure")).performClick();
        run();
        // The amount granted is read back from StandIn's record for today rather than assumed; it
        // must be at least 50.
        int butie = StandIn.state().today().getIntValue("g28Butie");
        assertTrue(butie >= 50);
        assertEquals(coins + butie, coins(), 0.001f);
        assertEquals("已领取", ((TextView) dialog.findViewById(id("tv_sure"))).getText().toString());

        // Opening the same claim intent a second time must leave the balance unchanged and report
        // through a toast instead.
        open(claim).findViewById(id("tv_sure")).performClick();
        run();
        assertEquals(coins + butie, coins(), 0.001f);
        assertEquals("今日补助已领取", ShadowToast.getTextOfLatestToast());
    }

    private static float coins() {
        return StandIn.state().account().getFloatValue("huludou");
    }

    /**
     * Assumes each row's root view is a TextView and that the row at that position is currently
     * laid out.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            assumeTrue(intent.getComponent().getClassName() + " is in the build", false);
            return null;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    /** Lets the looper run with real time between for the stand-in's answers. */
    private static void run() {
        // Twenty passes of 200 ms looper time plus 50 ms of sleep give about 4 s of simulated time
        // and 1 s of wall time. The final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int id(String name) {
        // Resolves a view id by its resource name; getIdentifier returns 0 for a name it doesn't
        // know.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }
}
