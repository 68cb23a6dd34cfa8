/*
 * Runs the welfare flows end to end against a StandIn server started and signed into before each
 * test. Tests set up server data, clock offset or rules directly through today(), rules(), db and
 * clockOffset. They drive screens with click(), which taps the showing top dialog's view when it
 * has the id and otherwise the page's, then runs AppStart.run(). Results are read back from the
 * server's daily record, balance or lists, plus the dialog now on top. The DrawingSurfaceView
 * shadow is registered through @Config so the lottery board's surface hands out a real canvas to
 * draw on. Timeouts of 75 or 90 seconds bound each flow, since the lottery waits up to 20 seconds
 * for its spin.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.Map;

import server.StandIn;

/** The welfare jobs against the backend stand-in, with the ad stand-ins rewarding every video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WelfareFlowTest.DrawingSurfaceView.class)
public class WelfareFlowTest {
    /** A surface that draws into a bitmap, as a device's does, so the lottery board can spin. */
    @Implements(SurfaceView.class)
    public static class DrawingSurfaceView extends ShadowSurfaceView {
        /**
         * Each lockCanvas gives a new 90×90 ARGB bitmap to draw on, so drawing code never gets
         * null. Nothing drawn is kept from one frame to the next.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888));
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            // The same holder is returned on every call, so callbacks and canvases come from one
            // object.
            return holder;
        }
    }

    /**
     * A data URI image is put into every lottery prize's imgSrc, so prize pictures load without a
     * network fetch.
     */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Before
    public void startBackend() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        AppStart.signIn();
    }

    @After
    public void stopBackend() {
        StandIn.stop();
    }

    @Test(timeout = 75_000)
    public void dailyRedEnvelopeUnlocksAfterTwoVideosAndIsClaimedIntoTheBalance() throws Exception {
        Activity page = open("everydayhongbao.EveryDayHongbaoActivity");
        View amount = page.findViewById(id("tv_current_money"));
        int[] at = new int[2];
        amount.getLocationInWindow(at);
        // at[1] is the amount's top in window coordinates; top plus height must not pass the decor
        // view's bottom.
        assertTrue("today's amount shows in the window", at[1] + amount.getHeight() <= page.getWindow().getDecorView().getHeight());
        assertNotNull("the rows scroll", page.findViewById(id("scroll_view")).findViewById(id("rv_video")));
        click(page, "iv_lingqu");
        // rpStatus follows -1 while locked, 3 once unlocked and 0 after the claim, as this test
        // checks step by step.
        assertEquals("locked: no claim", -1, today().getIntValue("rpStatus"));

        click(page, "view_watch_video");
        // One watched video of the two needed shows "1/2", and the status stays locked.
        assertEquals("1/2", text(page, "tv_unlock_progress"));
        assertEquals(-1, today().getIntValue("rpStatus"));
        click(page, "view_watch_video");
        assertEquals("two watched videos unlock it", 3, today().getIntValue("rpStatus"));

        float before = balance();
        click(page, "iv_lingqu");
        // The claim goes through NewUserDialog, then tv_go, then LingquDialog, and only tv_lingqu
        // pays.
        assertEquals("the claim asks for a video first", "NewUserDialog", dialog());
        click(page, "tv_go");
        assertEquals("LingquDialog", dialog());
        click(page, "tv_lingqu");
        assertEquals(0, today().getIntValue("rpStatus"));
        // The claim pays 0.3, and the count text then reads one claimed day.
        assertEquals(before + 0.3f, balance(), 0.001f);
        assertEquals("已领1天红包", text(page, "tv_red_count"));
    }

    @Test(timeout = 75_000)
    public void aWatchedVideoRaisesTodaysRedEnvelope() throws Exception {
        Activity page = open("everydayhongbao.EveryDayHongbaoActivity");
        // Two videos unlock the envelope first, so the row tap below raises an unlocked prize.
        click(page, "view_watch_video");
        click(page, "view_watch_video");
        float prize = today().getFloatValue("rpPrize");
        click(page, "rv_video", 0);
        // A video from rv_video row 0 raises the prize by 0.05; for example, 1.00 becomes 1.05.
        assertEquals(prize + 0.05f, today().getFloatValue("rpPrize"), 0.001f);
        assertEquals("TishengDialog", dialog());
    }

    @Test(timeout = 75_000)
    public void lotteryDrawsOnlyWithBothChancesThenSpinsToThePrizeAndPaysIt() throws Exception {
        Activity page = lotteryPage();
        click(page, "ll_get");
        // Without both chances, tapping the draw button draws nothing.
        assertEquals(0, today().getIntValue("draws"));

        click(page, "fl_video");
        // The video tap gives one chance and tasksDone=1 the other. The prize is fixed at 5 so the
        // payout can be checked.
        today().put("tasksDone", 1);
        today().put("lotteryPrize", 5f);
        float prize = 5f;
        float before = balance();
        // This tap goes straight to performClick rather than click(), since the spin needs
        // repeated runs.
        page.findViewById(id("ll_get")).performClick();
        long end = System.currentTimeMillis() + 20_000;
        // The loop keeps running the app until the server counts a draw or 20 seconds pass; the
        // extra run after it lets the result dialog show.
        while (today().getIntValue("draws") == 0 && System.currentTimeMillis() < end) {
            AppStart.run();
        }
        AppStart.run();
        assertEquals(1, today().getIntValue("draws"));
        // A prize of 5 goes to review, so CashWithdrawDialog shows and the balance has not moved
        // yet.
        assertEquals("above the instant limit: in review", "CashWithdrawDialog", dialog());
        assertEquals(before, balance(), 0.001f);
        // The server clock jumps by the review period; for example, a reviewSeconds of 60 adds
        // 60000 ms.
        StandIn.state().clockOffset += StandIn.state().rules().getLongValue("reviewSeconds") * 1000;
        // Asking the account endpoint after the jump is what lets the server pay the reviewed
        // prize, raising the balance by 5.
        StandIn.answer(StandIn.state(), "account/myAccount", Map.of());
        assertEquals(before + prize, balance(), 0.001f);
    }

    @Test(timeout = 75_000)
    public void lotteryCostOptionsOpenTheirLotteryUnderTheWinnersFeed() throws Exception {
        Activity tabs = open("activity.main.TabsActivity");
        // The broadcast with key_data 4 switches the tab screen to the tab at that index.
        tabs.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main").setPackage(tabs.getPackageName())
                .putExtra("com.belnelin.ttqw.key_data", 4));
        AppStart.run();
        // Only a visible fragment whose view holds ll_lottery gets tapped; the others are skipped.
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id("ll_lottery")) != null) {
                f.getView().findViewById(id("ll_lottery")).performClick();
            }
        }
        Activity costs = AppStart.follow(tabs);
        assertEquals("LotteryCostActivity", costs.getClass().getSimpleName());
        RecyclerView options = costs.findViewById(id("rv_data"));
        assertEquals(StandIn.state().list("lotteryCosts").size(), options.getAdapter().getItemCount());
        // Row 1 is the second cost option, whose price text must read "2.0元".
        assertEquals("2.0元", ((TextView) options.getChildAt(1).findViewById(id("tv_dou"))).getText().toString());
        click(costs, "rv_data", 1);
        Activity lottery = AppStart.follow(costs);
        assertEquals("LotteryActivity", lottery.getClass().getSimpleName());
        assertEquals("超级抽奖", text(lottery, "tv_title"));
        // Picking that row must open the lottery with its cost id, 2, at the end of the web URL.
        assertTrue(shadowOf((WebView) lottery.findViewById(id("wv_data"))).getLastLoadedUrl().endsWith("&costId=2"));
        RecyclerView feed = lottery.findViewById(id("rv_scroll"));
        assertTrue(feed.isShown());
        assertEquals(StandIn.state().list("feed").size(), feed.getAdapter().getItemCount());
        // The winners feed must be shown and list every server feed entry, with the first entry's
        // text in row 0.
        assertEquals("小明抽中1.0元", ((TextView) feed.getChildAt(0).findViewById(id("tv_text"))).getText().toString());
    }

    @Test(timeout = 75_000)
    public void paidRedEnvelopeBindsAlipayThroughItsAuthThenIsCreditedAndOpens() throws Exception {
        Activity page = open("payredenvelope.PayRedEnvelopeActivity");
        float before = balance();
        // The tap lands on img_red inside the first envelope row.
        click(page, "rv_data", 0, "img_red");
        assertEquals("RedPacketDialog", dialog());
        click(page, "img_open");
        assertEquals("after the video, Alipay is to be bound", "AlipayBindDialog", dialog());
        // After the video the payout waits for Alipay binding, so the balance is unchanged.
        assertEquals(before, balance(), 0.001f);
        click(page, "tv_ok");
        // Confirming the binding must store an Alipay user id starting with "auth-" on the server.
        assertTrue(StandIn.state().db.getJSONObject("alipay").getString("alipayUserId").startsWith("auth-"));
        Activity opened = AppStart.follow(page);
        assertEquals("PayRedEnvelopeOpenActivity", opened.getClass().getSimpleName());
        float got = balance() - before;
        assertTrue(got > 0);
        // The credited amount must equal the price shown on the open screen once "元" is removed;
        // for example, "1.5元" gives 1.5.
        assertEquals(got, Float.parseFloat(text(opened, "tv_price").replace("元", "")), 0.001f);
    }

    @Test(timeout = 75_000)
    public void newYearSessionRedEnvelopeIsGrabbedOnTheLandingPage() throws Exception {
        String first = JSONObject.parseObject(StandIn.state().config("newYearRedEnvelopeConfig"))
                .getJSONObject("sessionNum1").getString("startTime");
        // Characters from index 11 onward of the session's start must parse as a time of day. The
        // server clock is set to one minute after that time, on its current date.
        long at = StandIn.state().date().atTime(java.time.LocalTime.parse(first.substring(11)).plusMinutes(1))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        StandIn.state().clockOffset = at - System.currentTimeMillis();
        float before = balance();
        Activity page = open("newyearactivity.NewYearLandingPageActivity");
        // Opening the landing page inside the session grabs one envelope, so exactly one history
        // entry exists.
        assertEquals(1, StandIn.state().list("newYearHistory").size());
        float money = StandIn.state().list("newYearHistory").getJSONObject(0).getFloatValue("money");
        assertEquals(before + money, balance(), 0.001f);
        assertEquals("+" + money, text(page, "tv_money"));
        assertTrue(page.findViewById(id("tv_money")).isShown());
        // The hour is cut from characters 11 to 13 without a leading zero; for example, "08" shows
        // as "8点".
        assertEquals(first.substring(11, 13).replaceFirst("^0", "") + "点", text(page, "tv_one"));
        assertTrue(text(page, "tv_rule").startsWith("1. "));
        Activity again = open("newyearactivity.NewYearLandingPageActivity");
        // A second visit pays nothing more and hides the grab button.
        assertEquals("paid once", before + money, balance(), 0.001f);
        assertEquals(View.GONE, again.findViewById(id("ll_get")).getVisibility());
    }

    @Test(timeout = 90_000)
    public void newCashEnvelopesAreTappedAndTheVideoOneIsClaimedAfterTheAd() throws Exception {
        JSONObject taskDone = new JSONObject();
        taskDone.put("status", 1);
        // A finished task record, status 1, is added on the server before the page opens.
        StandIn.state().taskRecords.add(taskDone);
        float before = balance();
        Activity page = open("newcashredenvelope.activity.NewCashRedEnvelopeActivity");
        // Opening the page opens the newest envelope by itself, so the first click closes its
        // dialog.
        assertEquals("the newest envelope opens itself", "TaskRewardDialog", dialog());
        click(page, "iv_close");
        click(page, "rv_chat", 1, "iv_red_envelope");
        assertEquals("TaskRewardDialog", dialog());
        click(page, "iv_open");
        // The tapped envelope pays 0.3, after which CashProcessDialog shows.
        assertEquals(before + 0.3f, balance(), 0.001f);
        assertEquals("CashProcessDialog", dialog());
        click(page, "ll_continue");
        assertEquals("the next one asks for a video", "VideoTaskDialog", dialog());
        click(page, "iv_open");
        // Opening the video envelope only starts the ad, so no money arrives yet.
        assertEquals(before + 0.3f, balance(), 0.001f);
        // Following from the page returns the same screen type after the ad, with VideoTaskDialog
        // showing again.
        page = AppStart.follow(page);
        assertEquals("NewCashRedEnvelopeActivity", page.getClass().getSimpleName());
        assertEquals("back from the ad, the claim goes on", "VideoTaskDialog", dialog());
        click(page, "iv_open");
        // The second envelope adds 0.5, bringing the total to 0.8. The server must record
        // envelopes 1 and 2 in that order.
        assertEquals(before + 0.8f, balance(), 0.001f);
        assertEquals(List.of(1, 2), StandIn.state().list("envelopesReceived"));
    }

    @Test(timeout = 90_000)
    public void homeNoLongerGuidesToTheNewCashEnvelopesOnceTheirPageListedThem() throws Exception {
        // Opening the envelope page once makes the server list them before the home screen is
        // checked.
        open("newcashredenvelope.activity.NewCashRedEnvelopeActivity");
        Activity tabs = open("activity.main.TabsActivity");
        click(tabs, "iv_close");
        ((ViewGroup) tabs.findViewById(id("ll_tabs"))).getChildAt(1).performClick();
        Activity hongbao = AppStart.follow(tabs);
        assertEquals("DialogHongbaoActivity", hongbao.getClass().getSimpleName());
        click(hongbao, "iv_close");
        assertEquals(tabs, AppStart.follow(hongbao));
        // Closing that screen returns to the tabs, and a RewardDialog shows instead of a guide to
        // the envelopes.
        assertEquals("the guide is skipped", "RewardDialog", dialog());
    }

    @Test(timeout = 75_000)
    public void signingInForTheDayPaysOnce() throws Exception {
        float before = balance();
        Activity page = open("activity.task.SignActivity");
        // Every one of the seven rows is tapped, so whichever is today gets signed.
        for (int day = 0; day < 7; day++) {
            click(page, "rv_data", day);
        }
        // The server records today's ISO date string, and the balance rises by one signReward.
        assertTrue(StandIn.state().list("signDays").contains(StandIn.state().date().toString()));
        assertEquals(before + StandIn.state().rules().getFloatValue("signReward"), balance(), 0.001f);
        for (int day = 0; day < 7; day++) {
            click(page, "rv_data", day);
        }
        // A second pass over all seven rows must leave the balance unchanged.
        assertEquals(before + StandIn.state().rules().getFloatValue("signReward"), balance(), 0.001f);
    }

    @Test(timeout = 75_000)
    public void aRewardVideoOnTheWelfareTabPaysCoins() throws Exception {
        Activity tabs = open("activity.main.TabsActivity");
        // key_data 3 selects the welfare tab; the last visible fragment's view is then taken as
        // that tab.
        tabs.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main").setPackage(tabs.getPackageName())
                .putExtra("com.belnelin.ttqw.key_data", 3));
        AppStart.run();
        View welfare = null;
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                welfare = f.getView();
            }
        }
        float coins = StandIn.state().account().getFloatValue("huludou");
        ((ViewGroup) welfare.findViewById(id("first_config_list"))).getChildAt(0).performClick();
        AppStart.run();
        assertEquals(1, today().getIntValue("videos"));
        // One video must count once and add the videoCoins rule to the account's huludou.
        assertEquals(coins + StandIn.state().rules().getIntValue("videoCoins"), StandIn.state().account().getFloatValue("huludou"), 0.001f);
    }

    private static JSONObject today() {
        return StandIn.state().today();
    }

    private static float balance() {
        return StandIn.state().balance();
    }

    /**
     * The short name is appended to the package; for example, "activity.task.SignActivity" becomes
     * the package name plus ".activity.task.SignActivity".
     */
    private static Activity open(String name) throws Exception {
        String type = RuntimeEnvironment.getApplication().getPackageName() + "." + name;
        return AppStart.follow(AppStart.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), type)));
    }

    /** Taps a view of the dialog on top, else of the page; with a position, that row's view. */
    private static void click(Activity page, String name, Object... row) {
        // A dialog's view wins only while that dialog is showing and has the id; otherwise the
        // page's view is used.
        Dialog top = ShadowDialog.getLatestDialog();
        View view = top != null && top.isShowing() && top.findViewById(id(name)) != null
                ? top.findViewById(id(name)) : page.findViewById(id(name));
        // row[0] must be an Integer child index, and row[1] a String id inside that child; other
        // types throw ClassCastException.
        if (row.length > 0) {
            view = ((ViewGroup) view).getChildAt((Integer) row[0]);
        }
        if (row.length > 1) {
            view = view.findViewById(id((String) row[1]));
        }
        assertNotNull(name, view);
        // AppStart.run() follows every tap, so callers assert right after click().
        view.performClick();
        AppStart.run();
    }

    private static String dialog() {
        Dialog top = ShadowDialog.getLatestDialog();
        // The result is "" when no dialog has been shown or the latest one is no longer showing.
        return top != null && top.isShowing() ? top.getClass().getSimpleName() : "";
    }

    private static String text(Activity page, String name) {
        return ((TextView) page.findViewById(id(name))).getText().toString();
    }

    /** The lottery page, its prizes with pictures that load. */
    private static Activity lotteryPage() throws Exception {
        // Prize images are replaced on the server's list before the page opens, so the page reads
        // the new values.
        for (Object prize : StandIn.state().list("lotteryPrizes")) {
            ((JSONObject) prize).put("imgSrc", PNG);
        }
        return open("newlottery.activity.NewLotteryActivity");
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test(timeout = 75_000)
    public void theDailyRedEnvelopeOpensOnceWhateverScreensAreOpen() throws Exception {
        Activity tabs = open("activity.main.TabsActivity");
        Activity cash = open("activity.account.CashActivity");
        // The empty loop empties the queue of started activities, so the count below sees only
        // what the broadcast starts.
        while (shadowOf(tabs.getApplication()).getNextStartedActivity() != null) {
        }
        // With both the tab screen and the cash screen open, the broadcast must start the daily
        // envelope page once.
        com.belnelin.ttqw.manager.JumpManager.getInstance().broadcastEverydayHongbao(cash);
        AppStart.run();
        int opened = 0;
        for (Intent next; (next = shadowOf(tabs.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped, and only EveryDayHongbaoActivity starts are
            // counted.
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith(".EveryDayHongbaoActivity")) {
                opened++;
            }
        }
        assertEquals(1, opened);
    }

    @Test(timeout = 75_000)
    public void aLotteryDrawWhosePriceIsOnNoSlotLeavesTheButtonUsable() throws Exception {
        Activity page = lotteryPage();
        click(page, "fl_video");
        today().put("tasksDone", 1);
        // A prize of 7 is not on any slot, so no draw is recorded and the draw button must remain
        // clickable.
        today().put("lotteryPrize", 7f);
        click(page, "ll_get");
        assertEquals(0, today().getIntValue("draws"));
        assertTrue("the draw button works again", page.findViewById(id("ll_get")).isClickable());
    }
}
