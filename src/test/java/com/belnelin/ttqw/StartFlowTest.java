/*
 * Robolectric tests drive the app from its launcher through WeChat sign-in, the first-run
 * questions, tab switching, splash ads and quitting. Each test runs against a local StandIn HTTP
 * server, and the server's address reaches the app through the ttqw.baseUrl system property. A
 * test seeds StandIn.state() (account, user, steps) before it opens a screen. AppStart then runs
 * pending work (run), hands back the next screen an activity started (follow), grants permissions
 * and signs in. Helpers find views by resource name, name the visible fragment and click views by
 * their text. Two ad shadows keep the ad SDK's listeners, so a test can fire timeout, click and
 * close callbacks when it chooses.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.StandIn;

/** The start of the app against the backend stand-in: launcher to home tab, sign-in, tabs, quit. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The server is started on port 0 and the port that StandIn.start returns is put into the
        // base URL. This runs before each test builds any activity.
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
    }

    @After
    public void stopBackend() {
        // The server is stopped after every test, and the next test's @Before starts it again.
        StandIn.stop();
    }

    @Test
    public void launcherLeadsToHomeTabWithBackendData() throws Exception {
        // The balance is seeded before launch, and the home tab shows it with two decimals: 12.5
        // is shown as "12.50".
        StandIn.state().account().put("hulubi", 12.5);
        Activity tabs = home();
        assertEquals("TabsActivity", tabs.getClass().getSimpleName());
        assertEquals("HomeFragment", shownTab(tabs));
        assertEquals("12.50", text(tabs, "tv_money"));
    }

    @Test
    public void weChatSignInEndsSignedInAndFirstRunQuestionsLeadToTabs() throws Exception {
        // A package named like WeChat, with a signature, is installed, and the SIM is set ready,
        // before the login screen is set up.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        // The key_view extra names SplashActivity, so the login screen is opened as if it were
        // reached from the splash.
        ActivityController<? extends Activity> login = Robolectric.buildActivity(type("activity.LoginActivity"),
                screen("activity.LoginActivity").putExtra("com.belnelin.ttqw.key_view", "SplashActivity")).setup();
        // The tap on login asks for permissions. grant answers that request, and run lets the work
        // that follows finish.
        login.get().findViewById(id("ll_login")).performClick();
        AppStart.grant(login.get());
        AppStart.run();

        // The WeChat answer starts WXEntryActivity, which is built from that recorded intent.
        // Pausing and resuming the login screen then plays the user's return to it.
        answerAsWeChat("auth-code-1");
        Robolectric.buildActivity(type("wxapi.WXEntryActivity"), shadowOf(app).getNextStartedActivity()).setup();
        login.pause().resume();
        // follow returns the screen that login opened. For this user that is the first-run
        // SexActivity, and the app's user id matches the server's.
        Activity sex = AppStart.follow(login.get());
        assertTrue(YdApplication.getInstance().isLogin());
        assertEquals(StandIn.state().user().getIntValue("userId"), YdApplication.getInstance().getUserEntity().userId);
        assertEquals("SexActivity", sex.getClass().getSimpleName());

        StandIn.state().user().put("phone", "13800000000");
        // re_left and the two labels pick the answers, which the server stores as numbers: sex 1,
        // age 2 and job 2.
        sex.findViewById(id("re_left")).performClick();
        click(sex.getWindow().getDecorView(), "18-30岁");
        click(sex.getWindow().getDecorView(), "上班族");
        sex.findViewById(id("img_go")).performClick();
        Activity tabs = AppStart.follow(sex);
        JSONObject user = StandIn.state().user();
        assertEquals(1, user.getIntValue("sex"));
        assertEquals(2, user.getIntValue("age"));
        assertEquals(2, user.getIntValue("job"));
        assertEquals("TabsActivity", tabs.getClass().getSimpleName());
    }

    @Test
    public void aWeChatAnswerReachingTheOpenEntryScreenIsTheOneHandled() throws Exception {
        answerAsWeChat("auth-code-1");
        // The first answer is copied before the second answer is sent.
        Intent first = new Intent(shadowOf(app).getNextStartedActivity()); // a copy: the next answer rewrites the sent one
        answerAsWeChat("auth-code-2");
        Intent second = shadowOf(app).getNextStartedActivity();
        // The entry screen is created with the first answer and gets the second through
        // onNewIntent. The last broadcast carries "auth-code-2", so the newest intent is the one
        // handled.
        Robolectric.buildActivity(type("wxapi.WXEntryActivity"), first).setup().newIntent(second);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("auth-code-2", sent.get(sent.size() - 1).getStringExtra("com.belnelin.ttqw.key_data"));
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        // A balance of 3 is shown as "3.00" on the profile tab.
        StandIn.state().account().put("hulubi", 3);
        Activity tabs = home();
        tab(tabs, 4);
        assertEquals("MainFragment", shownTab(tabs));
        assertEquals("3.00", text(tabs, "balance_text"));
        assertEquals(StandIn.state().user().getString("nickName"), text(tabs, "nickname_text"));
        // getLocationInWindow fills row with x and y. row[1] is the top of ll28, and it must lie
        // above the page's height for the row to be on screen.
        int[] row = new int[2];
        shownPage(tabs).findViewById(id("ll28")).getLocationInWindow(row);
        assertTrue("the rows show under the header", row[1] < shownPage(tabs).getHeight());
        tab(tabs, 3);
        assertEquals("WelfareFragment", shownTab(tabs));
        View rows = shownPage(tabs).findViewById(id("swipe_refresh_layout"));
        // Both the refresh layout and the task center inside it must have a height above zero
        // after layout.
        assertTrue("the rows fill the rest and scroll", rows.getHeight() > 0 && rows.findViewById(id("task_center_view")).getHeight() > 0);
        tab(tabs, 0);
        assertEquals("HomeFragment", shownTab(tabs));
        // setPackage keeps the broadcast inside the app. Its key_data of 4 asks for the same tab
        // as tab index 4 (MainFragment), and it is handled only after run.
        tabs.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main").setPackage(app.getPackageName())
                .putExtra("com.belnelin.ttqw.key_data", 4));
        AppStart.run();
        assertEquals("MainFragment", shownTab(tabs));
    }

    @Test
    public void moneyTabShowsTaskPages() throws Exception {
        // Step 1061 is given showStatus 2, and step 1062 is given showStatus 1 with takenAt set to
        // the server's now. The "doing" page at tab index 3 then lists step 1062.
        StandIn.state().step(1061).put("showStatus", 2);
        StandIn.state().step(1062).fluentPut("showStatus", 1).put("takenAt", StandIn.state().now());
        Activity tabs = home();
        tab(tabs, 1);
        assertEquals("MainTabFragment", shownTab(tabs));
        ViewGroup pageTabs = tabs.findViewById(id("fl_contain")).findViewById(id("ll_tabs"));
        assertEquals("进行中", ((TextView) pageTabs.getChildAt(3)).getText().toString());
        pageTabs.getChildAt(3).performClick();
        AppStart.run();
        ViewPager pages = tabs.findViewById(id("vp_data"));
        Fragment doing = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertEquals("DoingTaskFragment", doing.getClass().getSimpleName());
        assertTrue(pageTabs.getChildAt(3).isSelected());
        ((RecyclerView) doing.getView().findViewById(id("recycler_view"))).scrollToPosition(2);
        AppStart.run();
        View row = (View) AppStart.find(doing.getView(), v -> v.getId() == id("v_progress")).getParent();
        assertEquals("注册并实名", ((TextView) row.findViewById(id("tv_title"))).getText().toString());
        assertEquals("已赚0.50元", ((TextView) row.findViewById(id("tv_left"))).getText().toString());
        assertEquals("剩余1天", ((TextView) row.findViewById(id("tv_time"))).getText().toString());
    }

    @Test
    public void backGoesHomeThenAsksBeforeQuitting() throws Exception {
        Activity tabs = home();
        tab(tabs, 4);
        // The first back press on a non-home tab returns to HomeFragment without leaving the
        // screen.
        tabs.onBackPressed();
        AppStart.run();
        assertEquals("HomeFragment", shownTab(tabs));

        // The second back press on the home tab opens DialogQuitActivity. Cancel finishes only the
        // dialog, and a later sure finishes the tabs screen.
        tabs.onBackPressed();
        Activity quit = AppStart.follow(tabs);
        assertEquals("DialogQuitActivity", quit.getClass().getSimpleName());
        quit.findViewById(id("tv_cancel")).performClick();
        assertTrue(quit.isFinishing());
        assertFalse(tabs.isFinishing());

        tabs.onBackPressed();
        quit = AppStart.follow(tabs);
        quit.findViewById(id("tv_sure")).performClick();
        AppStart.run();
        assertTrue(tabs.isFinishing());
    }

    @Test
    @Config(shadows = {LateAd.class, ClickedAd.class})
    public void splashOpensHomeOnceWhenTheAdTimesOutAfterTheSplash() throws Exception {
        // The ad load stays unanswered until the splash has moved on, and only then does the
        // timeout arrive. Home must still be opened exactly once.
        ActivityController<? extends Activity> splash = splash();
        AppStart.run();
        LateAd.load.onTimeout();
        assertEquals(1, started(splash.get()));
    }

    @Test
    @Config(shadows = {LateAd.class, ClickedAd.class})
    public void splashOpensHomeOnceWhenAClickedAdClosesAfterTheUserCameBack() throws Exception {
        ActivityController<? extends Activity> splash = splash();
        // The ad is built through reflection with only a Context, so its interaction listener
        // lands in ClickedAd. Click, leave, return and then time-over must still open home just
        // once.
        LateAd.load.onSplashAdLoad(ReflectionHelpers.callConstructor(TTSplashAd.class, ReflectionHelpers.ClassParameter.from(Context.class, app)));
        ClickedAd.events.onAdClicked(null, 0);
        splash.pause().resume();
        AppStart.run();
        ClickedAd.events.onAdTimeOver();
        assertEquals(1, started(splash.get()));
    }

    /**
     * Signs in, starts the splash from AppStart's launcher intent and grants the permissions it
     * asked for.
     */
    private ActivityController<? extends Activity> splash() throws Exception {
        AppStart.signIn();
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(type("activity.SplashActivity"), AppStart.launcher()).setup();
        AppStart.grant(splash.get());
        return splash;
    }

    /** The app's screens the activity opened (the permission request is the system's). */
    private static int started(Activity activity) {
        // Each call to getNextStartedActivity removes one intent from the queue, so this loop
        // empties it and a second call returns 0. Only intents with a component are counted. For
        // example, a permission request followed by one home screen counts as 1.
        int count = 0;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            count += next.getComponent() != null ? 1 : 0;
        }
        return count;
    }

    /** The ad SDK on a slow network: the splash ad's load is answered by the test. */
    @Implements(TTAdNative.class)
    public static class LateAd {
        /**
         * The field is static so that the test method can reach the listener that the shadow
         * instance stored. It keeps the last listener passed in.
         */
        static TTAdNative.SplashAdListener load;

        @Implementation
        protected void loadSplashAd(AdSlot slot, TTAdNative.SplashAdListener listener, int timeout) {
            // The listener is not called, so the load stays pending until the test calls onTimeout
            // or onSplashAdLoad itself.
            load = listener;
        }
    }

    /** A shown splash ad whose click and close the test reports. */
    @Implements(TTSplashAd.class)
    public static class ClickedAd {
        /**
         * The field is static and keeps the listener that the splash screen set last, so the test
         * can fire its click and time-over callbacks.
         */
        static TTSplashAd.AdInteractionListener events;

        @Implementation
        protected void setSplashInteractionListener(TTSplashAd.AdInteractionListener listener) {
            events = listener;
        }
    }

    /**
     * The launcher activity is looked up from the package's manifest (the first match). It is
     * launched, and the screen it opens next is returned.
     */
    private Activity home() throws Exception {
        AppStart.signIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return AppStart.follow(AppStart.launch(launcher.setClassName(app, name)));
    }

    /**
     * Builds a WeChat SendAuth answer with the given code and state "ttqw" and sends it to the
     * app's wxapi.WXEntryActivity. Robolectric records the start, and tests take it with
     * getNextStartedActivity.
     */
    private void answerAsWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "ttqw";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }

    /**
     * index is a child position in ll_tabs, so 0 is the home tab and 4 is the profile tab. run
     * lets the switch finish before any check.
     */
    private static void tab(Activity tabs, int index) {
        ((ViewGroup) tabs.findViewById(id("ll_tabs"))).getChildAt(index).performClick();
        AppStart.run();
    }

    /**
     * Returns the simple name of the first visible fragment in the manager's list, or "" when none
     * is visible. An empty name fails the name assertions.
     */
    private static String shownTab(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass().getSimpleName();
            }
        }
        return "";
    }

    /**
     * Returns the view of the first visible fragment in the same order, or null when none is
     * visible.
     */
    private static View shownPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(id(id))).getText().toString();
    }

    /**
     * Searches depth first and clicks the first TextView whose text equals the given text and that
     * has a click listener. It returns true to stop the search, and a matching view without a
     * listener is passed over.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resolves an id by its resource name at run time. An unknown name gives 0, and
     * findViewById(0) then returns null.
     */
    private static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Builds an explicit intent for a screen named relative to the app's package, such as
     * "activity.LoginActivity".
     */
    private Intent screen(String name) {
        return new Intent().setClassName(app, app.getPackageName() + "." + name);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> type(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(app.getPackageName() + "." + name);
    }

    @Test
    public void aNewIntentOpensTheTabItAsksFor() throws Exception {
        Activity tabs = home();
        // onNewIntent is delivered straight through the instrumentation with key_index 4, and
        // after run the profile tab must show.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tabs,
                new Intent().putExtra("com.belnelin.ttqw.key_index", 4));
        AppStart.run();
        assertEquals("MainFragment", shownTab(tabs));
    }
}
