/*
 * Checks the VIP list reached from the My tab, and the reward videos that credit the server's
 * daily counters and balance. Each test starts a StandIn server on its own port and signs in
 * during setup. The tests then shape the server's data or clock before opening screens. The VIP
 * test marks plan "2" as owned and compares the list screen with the server's plan and privilege
 * lists. The video tests move the server clock or call its sign endpoint directly, then check a
 * counter or the balance after the UI or JavaScript bridge acts.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.ZoneId;
import java.util.Map;

import server.StandIn;

/** The VIP plans from the My tab (job 29), and the reward videos that credit their watchers. */
@RunWith(RobolectricTestRunner.class)
public class VipAndAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        // Every test here starts signed in, so home() lands on the tab screen.
        AppStart.signIn();
    }

    @After
    public void stopBackend() {
        StandIn.stop();
    }

    @Test
    public void myTabVipRowListsPlansAndPrivilegesAndARowOpensItsPlan() throws Exception {
        JSONObject owned = new JSONObject();
        // Plan "2" is owned until one day ahead: 86400000 ms is 24 × 3600 × 1000. The second row
        // is therefore expected to read "已开通", while the first reads "开通".
        owned.put("2", StandIn.state().now() + 86400000L);
        StandIn.state().db.put("vipOwned", owned);
        Activity tabs = home();
        ((ViewGroup) tabs.findViewById(id("ll_tabs"))).getChildAt(4).performClick();
        // Child 4 of ll_tabs is the fifth tab, tapped on the line above.
        AppStart.run();
        tabs.findViewById(id("ll_myvip")).performClick();
        Activity vip = AppStart.follow(tabs);
        assertEquals("VipListActivity", vip.getClass().getSimpleName());
        RecyclerView plans = vip.findViewById(id("rv_data"));
        // Both adapters must hold exactly as many rows as the server's vips and vipRights lists.
        assertEquals(StandIn.state().list("vips").size(), plans.getAdapter().getItemCount());
        assertEquals(StandIn.state().list("vipRights").size(), ((RecyclerView) vip.findViewById(id("rv_in"))).getAdapter().getItemCount());
        View first = plans.getChildAt(0);
        assertEquals(StandIn.state().list("vips").getJSONObject(0).getString("name"), text(first, "tv_name"));
        assertEquals("开通", text(first, "tv_btn"));
        assertEquals("已开通", text(plans.getChildAt(1), "tv_btn"));

        first.performClick();
        Activity plan = AppStart.follow(vip);
        assertEquals("VipDetailActivity", plan.getClass().getSimpleName());
        // Tapping the first row must load a detail URL carrying the first plan's id=1.
        assertTrue(shadowOf((WebView) plan.findViewById(id("wv_data"))).getLastLoadedUrl().contains("id=1"));
    }

    @Test
    public void homeVideoShowsOnceTheDaysNewYearSessionsCloseAndItsFallbackVideoCredits() throws Exception {
        // The value is 23:00 on the server's date in the system zone. The offset moves the server
        // clock there; for example, if the real time is 10:00, the offset is +13 hours.
        long late = StandIn.state().date().atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        StandIn.state().clockOffset = late - System.currentTimeMillis();
        View video = home().findViewById(id("ad_view"));
        assertEquals(View.VISIBLE, video.getVisibility());
        // The main looper is advanced 31 minutes before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        video.performClick();
        AppStart.run();
        video.performClick();
        AppStart.run();
        // Two taps with a run after each must credit the day's videos counter only once.
        assertEquals(1, StandIn.state().today().getIntValue("videos"));
    }

    @Test
    public void sevenDayPageVideoClaimsTheExtraSignInReward() throws Exception {
        // Calling the sign endpoint directly signs today in before the config is loaded and the
        // page opened.
        StandIn.answer(StandIn.state(), "signUp/sign", Map.of());
        AppStart.loadConfig();
        float before = StandIn.state().balance();
        Activity page = AppStart.launch(new Intent().setClassName(app, app.getPackageName() + ".activity.sign.SignSevenDayActivity"));
        AppStart.run();
        // The page exposes its bridge to JavaScript as "android". The test calls lookVideo by
        // reflection as page script would, and setAccessible allows the call even if the bridge
        // class is not public.
        Object bridge = shadowOf((WebView) page.findViewById(id("wv_data"))).getJavascriptInterface("android");
        Method lookVideo = bridge.getClass().getMethod("lookVideo");
        lookVideo.setAccessible(true);
        lookVideo.invoke(bridge);
        AppStart.run();
        // The balance must rise by exactly the signAddReward rule, within 0.001.
        assertEquals(before + StandIn.state().rules().getFloatValue("signAddReward"), StandIn.state().balance(), 0.001f);
    }

    private Activity home() throws Exception {
        // Launching the splash as the launcher would, then following it, returns the screen the
        // splash moves on to.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return AppStart.follow(AppStart.launch(launcher.setClassName(app, app.getPackageName() + ".activity.SplashActivity")));
    }

    private String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    private int id(String name) {
        // A name missing from the resources gives 0, and the lookups that use it then return null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
