/*
 * Robolectric tests that drive the app's partner-task screens against a local StandIn backend and
 * check both what the screens show and the balance StandIn records. Each test gets a fresh StandIn
 * from start(), and the app is pointed at it through system properties before signing in. A test
 * then opens a screen, taps controls and calls AppStart.run() before reading views. next() builds
 * whatever activity a screen queued last, and row() forces a list's layout so its rows exist. Some
 * tests change StandIn's data or add records to it before opening a screen, so the app reads the
 * changed values.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.activity.task.CplTaskDetailActivity;
import com.belnelin.ttqw.activity.task.WallActivity;
import com.belnelin.ttqw.cpl.activity.CplGameActivity;
import com.belnelin.ttqw.cpl.dialog.CplGameChanceDialog;
import com.belnelin.ttqw.shanhu.activity.ShanhuListActivity;
import com.belnelin.ttqw.shanhu.dialog2.ConfirmRewardDialog;
import com.belnelin.ttqw.shanhu.dialog2.RewardDialog;
import com.belnelin.ttqw.xianwan.AwardListFragment;
import com.belnelin.ttqw.xianwan.TaskDetailXanWanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandIn;

/**
 * The partner jobs from the app's screens against the backend stand-in and its partner stand-ins:
 * the money tab's game tasks, the task wall's partner games, the Coral app-download tasks and the
 * game dice.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {
    @Before
    public void start() throws Exception {
        // The base URL is built from the port StandIn.start returns, so the app talks to the
        // backend this test just started.
        String base = "http://127.0.0.1:" + StandIn.start(0) + "/";
        System.setProperty("ttqw.baseUrl", base);
        // The partner base is a sub-path of the same server, so one StandIn answers both the app's
        // backend calls and the partner's pages.
        System.setProperty("ttqw.xianwanBaseUrl", base + "xianwan/");
        // Sign-in and config loading come after both properties are set, so their requests go to
        // StandIn.
        AppStart.signIn();
        AppStart.loadConfig();
    }

    @After
    public void stop() {
        // Each test starts its own server in start(), so this one is stopped before the next test
        // begins.
        StandIn.stop();
    }

    /** The activity the screen started last, set up and run. */
    private static ActivityController<? extends Activity> next(Activity from) throws Exception {
        // Robolectric's getNextStartedActivity removes the intent it returns, so calling next()
        // twice on one screen needs two started activities.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Class.forName returns Class<?>, hence the unchecked cast; a class name that cannot be
        // loaded throws ClassNotFoundException and fails the test.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the started intent keeps its extras for the new activity; setup() takes it
        // through create, start and resume.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        AppStart.grant(c.get());
        AppStart.run();
        return c;
    }

    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if the screen lacks it.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A list's row laid out on a 1080 px wide screen, as the user sees it. */
    static View row(RecyclerView list, int position) {
        // Without an exact measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. Each call re-measures, so calling it
        // again after the data changes shows the current rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows beyond the 4000 px laid out have no holder, so .itemView would throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user opens the wall's first entry and closes its ticket dialog: the partner's list page. */
    private static Activity openWallsListPage() throws Exception {
        Activity wall = Robolectric.buildActivity(WallActivity.class).setup().get();
        AppStart.run();
        row(wall.findViewById(R.id.rv_list), 0).performClick();
        AppStart.run();
        // The ticket dialog is read only after run(), once the row's click has shown it; closing
        // it is what starts the list page.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        return next(wall).get();
    }

    @Test
    public void theWallsPartnerGameShowsItsDetailAndPaysItsAwardsOnceTried() throws Exception {
        Activity list = openWallsListPage();

        // The partner's list page, as the web view loads it; a game's tap calls the page's bridge.
        WebView web = list.findViewById(R.id.wv_data);
        String page;
        // The web view does not fetch pages under Robolectric, so the test downloads the last
        // loaded URL from StandIn itself.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the first single-quoted data-jump value; the page text is the failure message
        // if none is found.
        Matcher game = Pattern.compile("data-jump='([^']*)'").matcher(page);
        assertTrue(page, game.find());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // Calls the bridge registered as "android" by reflection, the same way the page's script
        // would on a game's tap.
        bridge.getClass().getMethod("jumpTo", String.class).invoke(bridge, game.group(1));
        ActivityController<? extends Activity> detail = next(list);
        Activity d = detail.get();
        assertEquals("三国志·闲玩版", text(d, R.id.tv_ad_title));
        assertEquals("6180001", text(d, R.id.tv_vip_num));
        assertEquals("还未注册", text(d, R.id.tv_register_msg));

        // The tap must start an ACTION_VIEW intent, which leaves the app; pausing and resuming
        // then mimics the user coming back.
        d.findViewById(R.id.progressView).performClick();
        AppStart.run();
        assertEquals(Intent.ACTION_VIEW, shadowOf(d).getNextStartedActivity().getAction());
        detail.pause().resume();
        AppStart.run();
        // After the resume, the register message and the first row's finish layout must both have
        // changed, and StandIn's balance must match within 0.001.
        assertEquals("试玩信息", text(d, R.id.tv_register_msg));
        View first = row(d.findViewById(R.id.rv_data), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_layout_finish).getVisibility());
        assertEquals(1.3f, StandIn.state().balance(), 0.001f);
    }

    /** The detail of the partner's game adid, as its task row opens it. */
    private static Activity openWallGame(int adid) throws Exception {
        // The partner's ad id is passed under the key the task row uses, so the detail screen
        // loads that game.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailXanWanActivity.class).putExtra("com.belnelin.ttqw.key_data", adid);
        Activity d = Robolectric.buildActivity(TaskDetailXanWanActivity.class, intent).setup().get();
        AppStart.grant(d);
        AppStart.run();
        return d;
    }

    @Test
    public void aWallGameWithoutTaskAwardsNamesItsRankingTab() throws Exception {
        // Empties the task list of the first ad in StandIn's partner data before the screen reads
        // it.
        StandIn.state().db.getJSONObject("xianwan").getJSONArray("ads").getJSONObject(0).put("tasks", new com.alibaba.fastjson.JSONArray());
        Activity d = openWallGame(107);
        assertEquals(View.VISIBLE, d.findViewById(R.id.re_three).getVisibility());
        assertEquals("冲榜活动", text(d, R.id.tv_task_fuli));
    }

    @Test
    public void aWallGameWithoutTaskAwardsShowsItsRechargeAwardsUnderTheSecondTab() throws Exception {
        StandIn.state().db.getJSONObject("xianwan").getJSONArray("ads").getJSONObject(0).put("tasks", new com.alibaba.fastjson.JSONArray());
        Activity d = openWallGame(107);
        d.findViewById(R.id.re_two).performClick();
        AppStart.run();
        Fragment shown = null;
        // Keeps the last fragment that is not hidden; if all are hidden, shown stays null and the
        // message reads "null".
        for (Fragment f : ((FragmentActivity) d).getSupportFragmentManager().getFragments()) {
            shown = f.isHidden() ? shown : f;
        }
        assertTrue(String.valueOf(shown), shown instanceof AwardListFragment);
    }

    @Test
    public void theWallsBridgeActsOnlyForThePartnersPages() throws Exception {
        Activity list = openWallsListPage();
        WebView web = list.findViewById(R.id.wv_data);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method browser = bridge.getClass().getMethod("Browser", String.class);
        String link = "https://www.example.com/";
        // While the partner's page is loaded, Browser starts an activity whose data is the link.
        browser.invoke(bridge, link);
        assertEquals(link, shadowOf(list).getNextStartedActivity().getDataString());

        // The partner's page links to another site, whose page calls the same bridge.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // The page-load callbacks run first, so the web view sees a finished page before it moves
        // to the other site.
        web.loadUrl(link);
        AppStart.run();
        browser.invoke(bridge, link);
        // The earlier intent was already taken, so null here means the second Browser call started
        // nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aGameTaskRowOnTheMoneyTabOpensItsCplDetail() throws Exception {
        Activity tabs = AppStart.follow(AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), TabsActivity.class)));
        ((ViewGroup) tabs.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // Permissions are granted after the second tab's click, and run() then lets the tab fill
        // its task list.
        AppStart.grant(tabs);
        AppStart.run();
        View game = row(tabs.findViewById(R.id.task_recycler_view), 1);
        assertEquals("消除游戏1期", ((TextView) game.findViewById(R.id.tv_title)).getText().toString());
        // DAYS.between counts whole days from StandIn's date to the fixed end; if StandIn's date
        // is 10 days before it, the row must read 剩余10天.
        long daysToExpiry = ChronoUnit.DAYS.between(StandIn.state().date(), LocalDate.of(2030, 12, 31));
        assertEquals("剩余" + daysToExpiry + "天", ((TextView) game.findViewById(R.id.tv_tian)).getText().toString());
        game.performClick();
        Intent detail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CplTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default 0 makes a missing extra fail, as well as a wrong ad id.
        assertEquals(103, detail.getIntExtra("com.belnelin.ttqw.key_data", 0));
    }

    @Test
    public void aCoralTaskIsPaidOnceTheAppIsOpenedAndLeavesTheList() throws Exception {
        Activity list = Robolectric.buildActivity(ShanhuListActivity.class).setup().get();
        AppStart.run();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        // StandIn's data gives this list exactly three tasks; the first title is kept so the test
        // can check later that it is gone.
        assertEquals(3, rows.getAdapter().getItemCount());
        String first = ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString();
        row(rows, 0).findViewById(R.id.tv_btn).performClick();
        AppStart.run();
        Dialog task = ShadowDialog.getLatestDialog();
        assertTrue(task instanceof RewardDialog);
        // The balance is read only after the dialog shows, so the check below counts only the ad's
        // payment.
        float before = StandIn.state().balance();
        // The ad's tap: the SDK downloads, installs and opens the app, then its server pays.
        task.findViewById(R.id.ad_container).performClick();
        AppStart.run();
        // The ad's tap must raise StandIn's balance by exactly 0.2, within 0.001.
        assertEquals(before + 0.2f, StandIn.state().balance(), 0.001f);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof ConfirmRewardDialog);
        done.findViewById(R.id.action_button).performClick();
        AppStart.run();
        // The item count is read on each pass, so this checks every row left after the confirm,
        // each one laid out afresh.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertNotEquals(first, ((TextView) row(rows, i).findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void theDiceGameGivesThrowsForTheWeeksGameMoneyAndPaysTheCellReached() throws Exception {
        // This week's game money: a CPL game's registration step and the partner's first award, 1 yuan.
        StandIn.answer(StandIn.state(), "aid/cpl/bindPhone", java.util.Map.of("adId", "103", "phone", "13800001111"));
        // StandIn answers these two requests as the app would send them, which records the game's
        // registration and reward step for this week.
        StandIn.answer(StandIn.state(), "aid/cpl/reward", java.util.Map.of("adId", "103", "stepId", "1031"));
        com.alibaba.fastjson.JSONObject payout = new com.alibaba.fastjson.JSONObject();
        payout.put("adid", 107);
        payout.put("money", 0.5f);
        payout.put("time", StandIn.state().time());
        // A partner payout record is added directly to StandIn's list, stamped with StandIn's
        // current time so it counts for this week.
        StandIn.state().list("xianwanPayouts").add(payout);
        Activity game = Robolectric.buildActivity(CplGameActivity.class).setup().get();
        AppStart.run();
        assertEquals("剩余0次投掷机会", text(game, R.id.tv_times));

        game.findViewById(R.id.tv_get_chance).performClick();
        AppStart.run();
        Dialog chances = ShadowDialog.getLatestDialog();
        assertTrue(chances instanceof CplGameChanceDialog);
        TextView first = chances.findViewById(R.id.tv_get);
        // The dialog's first claim button must be ready to use; claiming it must take the count
        // from 0 to 1.
        assertEquals("领取", first.getText().toString());
        first.performClick();
        AppStart.run();
        assertEquals("剩余1次投掷机会", text(game, R.id.tv_times));

        float before = StandIn.state().balance();
        game.findViewById(R.id.tv_shaizi).performClick();
        AppStart.run();
        // StandIn keeps each throw, so the first record holds the point, the cell and the reward
        // this throw drew.
        com.alibaba.fastjson.JSONObject thrown = (com.alibaba.fastjson.JSONObject) StandIn.state().list("cplGameThrows").get(0);
        assertEquals(before + thrown.getFloatValue("reward"), StandIn.state().balance(), 0.001f);
        int[] cells = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6};
        // position counts from 0: a throw that stops at position 2 must select ll3.
        assertTrue(game.findViewById(cells[thrown.getIntValue("position")]).isSelected());
        assertEquals("剩余0次投掷机会", text(game, R.id.tv_times));

        game.findViewById(R.id.tv_records).performClick();
        AppStart.run();
        TextView record = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        // The record shows position plus one, so position 2 reads as the third cell.
        assertEquals("掷出" + thrown.getIntValue("point") + "点，停在第" + (thrown.getIntValue("position") + 1) + "格", record.getText().toString());
    }
}
