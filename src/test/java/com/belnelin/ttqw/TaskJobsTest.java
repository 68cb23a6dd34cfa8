/*
 * Robolectric tests open the app's task screens by class name, with a task id extra, and check
 * labels, toasts and the StandIn server's step status after taps. Before each test the server
 * starts, the app signs in and AppStart forgets its file roots. Tests read the server back through
 * StandIn.answer on the same paths the app calls. They also change its state directly, moving
 * clockOffset forward or editing task lists, to make time pass or data differ. Some server rules
 * (wrong answers, try-out time, receiving twice) are checked through call() alone, with no screen.
 * row() lays lists out at a fixed size so their rows exist.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.article.ArticleActivity;
import com.belnelin.ttqw.activity.task.GalleryActivity;
import com.belnelin.ttqw.article.ArticleRedEnvelopActivity;
import com.belnelin.ttqw.article.TransWebActivity;
import com.belnelin.ttqw.csjdrama.api.CSJApiDramaActivity;
import com.belnelin.ttqw.csjdrama.detail.CSJApiDramaDetailActivity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.ListInitView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/**
 * The task jobs on their screens against the backend stand-in: take, give up with a reason, submit
 * proof, expire, answer, records, article reading and drama watching with their rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * The one-step upload task screen, which several tests open for task 101.
     */
    private static final String UPLOAD_ONE = "com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity";
    /**
     * Holds the controller of the screen opened last, so a test can pause and resume it after open
     * returns.
     */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> screen;

    @Before
    public void start() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        AppStart.signIn();
        AppStart.forgetFileRoots();
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String name, int id) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("com.belnelin.ttqw.key_data", id);
        screen = Robolectric.buildActivity(type, intent).setup();
        AppStart.run();
        return screen.get();
    }

    /** The stand-in's status of the task's first step. */
    private static int stepStatus(int adId) {
        // Asks the server for the task's upload detail and reads data.adSteps[0].status. In these
        // tests it is 1 after taking, 0 after submitting and -2 after giving up or expiring.
        JSONObject answer = StandIn.answer(StandIn.state(), "aid/upload/detail", Map.of("adId", String.valueOf(adId)));
        return answer.getJSONObject("data").getJSONArray("adSteps").getJSONObject(0).getIntValue("status");
    }

    private static TextView button(Activity a) {
        return a.findViewById(R.id.tv_task_down);
    }

    private static Activity takeUploadTask() {
        Activity a = open(UPLOAD_ONE, 101);
        // An untaken task shows 开始任务, and a tap on it takes the task.
        assertEquals("开始任务", button(a).getText().toString());
        button(a).performClick();
        AppStart.run();
        return a;
    }

    @Test
    public void takingATaskStartsItsStep() {
        Activity a = takeUploadTask();
        assertEquals(1, stepStatus(101));
        assertEquals("提交(0/1)", button(a).getText().toString());
    }

    @Test
    public void aTapOnTheScreenshotOfAnUntakenTaskAsksToTakeItFirst() {
        // As in a new process: no toast has been shown with a context yet.
        ReflectionHelpers.setStaticField(com.jaltetix.comm_dealer.util.ToastUtils.class, "appContext", null);
        Activity a = open(UPLOAD_ONE, 101);
        // Row 1 holds the screenshot area. The task has not been taken yet, so the tap gives a
        // toast and no picker.
        row(a.findViewById(R.id.rv_data), 1).findViewById(R.id.rl_img).performClick();
        assertEquals("请先领取任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void givingUpPutsTheTaskBackAndClosesTheScreen() {
        Activity a = takeUploadTask();
        // img_right opens a popup window, and its tv_fangqi entry opens the dialog of reasons.
        a.findViewById(R.id.img_right).performClick();
        AppStart.run();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_fangqi).performClick();
        AppStart.run();
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        // Confirming before any reason is checked only shows a toast. The row 0 reason is checked
        // next, and confirm gives up the task.
        reasons.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择放弃原因", ShadowToast.getTextOfLatestToast());
        row(reasons.findViewById(R.id.rv_reason), 0).findViewById(R.id.iv_check).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        AppStart.run();
        assertEquals("已放弃任务", ShadowToast.getTextOfLatestToast());
        assertEquals(-2, stepStatus(101));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theCplRankingEntryHoldsItsPictureAndATapOnItOpensTheRanking() {
        Activity a = open("com.belnelin.ttqw.activity.task.CplTaskDetailActivity", 103);
        // The ranking entry must be visible. A tap on its picture starts an activity whose class
        // name ends in CplExtraRewardActivity.
        View entry = a.findViewById(R.id.ll_cpl_bang);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.findViewById(R.id.img_cpl_bang).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".CplExtraRewardActivity"));
    }

    /** A list's row laid out on a 1080 px wide screen, as the user sees it. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out exactly at 1080 by 4000 px so that it binds its rows.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and that
        // throws here, so far rows must be scrolled to first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void proofIsSubmittedOnlyWhenComplete() throws Exception {
        Activity a = takeUploadTask();
        // Submitting with an empty nickname gives a toast and leaves the step status at 1.
        button(a).performClick();
        AppStart.run();
        assertEquals("请填写你的微信昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stepStatus(101));
        ((EditText) a.findViewById(R.id.et_text)).setText("试玩用户");
        pickProofImage(a, 1);
        // The counter counts chosen pictures: after one pick it reads 1/1, and a submit then puts
        // the step under review.
        assertEquals("提交(1/1)", button(a).getText().toString());
        button(a).performClick();
        AppStart.run();
        assertEquals(0, stepStatus(101));
        assertEquals("审核中", button(a).getText().toString());
    }

    /** The user taps the screenshot row and picks a picture in the system picker. */
    private static void pickProofImage(Activity a, int position) throws Exception {
        // A 40 by 40 PNG is written to the cache. It answers the picker that the tap started,
        // returned with RESULT_OK and its file Uri.
        File picture = new File(a.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView rows = a.findViewById(R.id.rv_data);
        rows.scrollToPosition(position);
        AppStart.run();
        row(rows, position).findViewById(R.id.rl_img).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.run();
    }

    @Test
    public void aManyStepUploadStartsItsNextStepTheNextDay() throws Exception {
        // JumpManager.taskScreen(7, false) gives the screen class for task 106. The same screen is
        // opened again after each clock change.
        Activity a = open(JumpManager.taskScreen(7, false).getName(), 106);
        button(a).performClick();
        AppStart.run();
        // taking the step downloads the task's app at once, from the task's own link
        assertEquals("领取成功啦，赶紧去赚钱吧～", ShadowToast.getTextOfLatestToast());
        pickProofImage(a, 0);
        button(a).performClick();
        AppStart.run();
        assertEquals("审核中", button(a).getText().toString());
        // The server clock moves forward by its reviewSeconds rule, so the submitted proof counts
        // as reviewed when the screen reopens.
        StandIn.state().clockOffset += StandIn.state().rules().getLongValue("reviewSeconds") * 1000;
        a = open(JumpManager.taskScreen(7, false).getName(), 106);
        assertEquals("已完成", button(a).getText().toString());
        // 86400_000 ms is one day, which makes the next step (day 2) open. Taking it sets step
        // 1062 to showStatus 1.
        StandIn.state().clockOffset += 86400_000L;
        a = open(JumpManager.taskScreen(7, false).getName(), 106);
        assertEquals("第2天", ((TextView) a.findViewById(R.id.tv_step_day)).getText().toString());
        button(a).performClick();
        AppStart.run();
        assertEquals(1, StandIn.state().step(1062).getIntValue("showStatus"));
        assertEquals("提交(0/1)", button(a).getText().toString());
    }

    @Test
    public void startingAStoreTaskStepTakesTheTask() {
        // the user has allowed usage access and drawing over other apps
        ShadowSettings.setCanDrawOverlays(true);
        // Usage stats for the app's own package cover the last 60 000 ms, and overlays are
        // allowed. Both are set before the screen opens.
        long now = System.currentTimeMillis();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.belnelin.ttqw").setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).build());
        Activity a = open(JumpManager.taskScreen(6, false).getName(), 105);
        AppStart.grant(a);
        AppStart.run();
        // The steps list sits inside v_task_items. A tap on row 0 takes the task (status 1) and
        // puts 购物助手 on the clipboard.
        RecyclerView steps = a.findViewById(R.id.v_task_items).findViewById(R.id.rv_data);
        row(steps, 0).performClick();
        AppStart.run();
        assertEquals(1, stepStatus(105));
        assertEquals("购物助手", ((ClipboardManager) a.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void answeringEveryQuestionRightPaysTheTask() {
        // The balance is read before the test. All three right answers of task 104 must add 0.6 to
        // it.
        float before = StandIn.state().balance();
        Activity a = open(JumpManager.taskScreen(4, false).getName(), 104);
        button(a).performClick();
        AppStart.run();
        // The countdown starts just under 30 minutes, so only the prefix 29分 is checked.
        assertTrue(((TextView) a.findViewById(R.id.tv_task_time)).getText().toString().startsWith("剩余时间：29分"));
        // the user allows storage, the task's app downloads; the first question's picture opens in the gallery
        AppStart.grant(a);
        AppStart.run();
        assertEquals("立即安装", button(a).getText().toString());
        // A tap on the question's picture starts GalleryActivity. Building it from that intent
        // checks that the gallery sets up.
        row(a.findViewById(R.id.rv_data), 0).findViewById(R.id.iv_face).performClick();
        Robolectric.buildActivity(GalleryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        pick(a, "A. 10");
        // "A. 10" is a wrong answer, and tv_status becomes visible after it. "B. 12" and "A. H2O"
        // are the right ones.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_status).getVisibility());
        pick(a, "B. 12");
        pick(a, "A. H2O");
        assertEquals("恭喜获得0.6元", ((TextView) a.findViewById(R.id.tv_notify)).getText().toString());
        assertEquals(before + 0.6f, StandIn.state().balance(), 0.001f);
    }

    @Test
    public void theNextDayOfAnAnswerTaskShowsThatDaysQuestion() {
        // A second step, 1042, with one question is added to task 104. Step 1041 is then finished
        // through the server by answering 12 and H2O.
        task(104).getJSONArray("adSteps").add(JSONObject.parseObject("{\"stepId\": 1042, \"describle\": \"答对全部题目\", \"reward\": 0.4, \"remainTime\": 1800,"
                + " \"questions\": [{\"questionId\": 3, \"qTitle\": \"一周有几天？\", \"qOptions\": [\"5\", \"7\"], \"answer\": \"7\"}]}"));
        call("aid/receive", "adId", "104");
        call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "12");
        call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "H2O");
        // One day later the screen must show only the new step's question in row 0.
        StandIn.state().clockOffset += 86400_000L;
        Activity a = open(JumpManager.taskScreen(4, false).getName(), 104);
        AppStart.grant(a);
        AppStart.run();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row(a.findViewById(R.id.rv_data), 0).findViewsWithText(found, "一周有几天？", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** The user taps an option of the question shown. */
    private static void pick(Activity a, String option) {
        // Finds the views in row 0 that show the option text and clicks the parent of the first
        // match.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row(a.findViewById(R.id.rv_data), 0).findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        AppStart.run();
    }

    @Test
    public void aRoundOfArticlesReadInWeChatIsPaid() throws Exception {
        // WeChat is made both resolvable from its launcher intent and installed, so the article
        // screen can start it for each article.
        Intent weChat = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(weChat, launcher);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        float before = StandIn.state().balance();
        Activity a = open(ArticleActivity.class.getName(), 0);
        // The latest dialog's tv_ok starts the round of articles.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppStart.run();
        for (int article = 0; article < 3; article++) {
            assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getPackage());
            // Each of the three articles waits five seconds of real time before the screen is
            // paused and resumed. That stands for reading the article in WeChat and coming back.
            Thread.sleep(5000);
            screen.pause().resume();
            AppStart.run();
        }
        // The round pays 0.1. The next dialog's tv_ok opens ArticleRedEnvelopActivity.
        assertEquals(before + 0.1f, StandIn.state().balance(), 0.001f);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(ArticleRedEnvelopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRoundListCountsDownToTheNextArticle() {
        Activity a = open(ArticleRedEnvelopActivity.class.getName(), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        // A missing start is compared as null, so the test fails on the assertion instead of
        // throwing a NullPointerException.
        assertEquals(ArticleActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theArticlePagesBridgeActsOnlyForTheAppsOwnPages() throws Exception {
        // The page lies under the app's own base URL, and the bridge is the object registered
        // under the name "android".
        String own = System.getProperty("ttqw.baseUrl") + "page/help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransWebActivity.class).putExtra("com.belnelin.ttqw.key_url", own);
        Activity page = Robolectric.buildActivity(TransWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_data);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The page goes on to another site, whose page asks to close the screen.
        web.loadUrl("https://www.example.com/");
        AppStart.run();
        // onBack is called through reflection, as the page's script would call it. On the other
        // site it must leave the screen open.
        bridge.getClass().getMethod("onBack").invoke(bridge);
        assertFalse(page.isFinishing());

        web.loadUrl(own);
        AppStart.run();
        bridge.getClass().getMethod("onBack").invoke(bridge);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWatchedDramaLapPaysAfterTheRewardAd() throws Exception {
        Activity list = open(CSJApiDramaActivity.class.getName(), 0);
        // AppStart.tapped finds the drama's entry by its text. The detail screen is built from the
        // intent that the tap started.
        AppStart.tapped(list.getWindow().getDecorView(), "@重回八零当首富").performClick();
        Activity a = Robolectric.buildActivity(CSJApiDramaDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        float before = StandIn.state().balance();
        // The drama SDK plays the first episode from the start and reports it to the screen's listener.
        AppStart.run();
        // The main looper runs six seconds forward. The tip then offers the red packet, and
        // opening it pays 0.05.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("领取红包", ((TextView) a.findViewById(R.id.tv_tip)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        AppStart.run();
        assertEquals(before + 0.05f, StandIn.state().balance(), 0.001f);
        assertEquals("+0.05", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
    }

    private static JSONObject call(String path, String... kv) {
        // kv holds key, value pairs. An odd count throws on kv[i + 1], and a repeated key keeps
        // its last value.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return StandIn.answer(StandIn.state(), path, params);
    }

    @Test
    public void tooManyWrongAnswersFailTheStep() {
        call("aid/receive", "adId", "104");
        // Three wrong answers to step 1041 set right to -1. A later right answer is then refused
        // with success false.
        call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "10");
        call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "10");
        assertEquals(-1, call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "10").getJSONObject("data").getIntValue("right"));
        assertFalse(call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "12").getBooleanValue("success"));
    }

    @Test
    public void aTryOutIsPaidOnceItsTimeIsPlayed() {
        float before = StandIn.state().balance();
        call("aid/receive", "adId", "102");
        // Reporting 100 seconds gives 0 and pays nothing. Reporting 180 seconds gives 1 and pays
        // 0.8, and taking the task again is refused.
        assertEquals(0, call("aid/cpa/time", "adId", "102", "stepId", "1021", "seconds", "100").getIntValue("data"));
        assertEquals(before, StandIn.state().balance(), 0.001f);
        assertEquals(1, call("aid/cpa/time", "adId", "102", "stepId", "1021", "seconds", "180").getIntValue("data"));
        assertEquals(before + 0.8f, StandIn.state().balance(), 0.001f);
        assertFalse(call("aid/receive", "adId", "102").getBooleanValue("success"));
    }

    @Test
    public void partnerWallsAreListed() {
        Activity a = open("com.belnelin.ttqw.activity.task.WallActivity", 0);
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The wall list must show one row for each entry in the server's walls list.
        assertEquals(StandIn.state().list("walls").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void finishedTasksShowInTheRecordsAndOpenTheirTask() {
        // Task 104 is received and finished through the server. The records then show 1 in tv_gold
        // and one row, which opens the type 4 task screen.
        Map<String, String> take = Map.of("adId", "104");
        StandIn.answer(StandIn.state(), "aid/receive", take);
        StandIn.answer(StandIn.state(), "aid/answer/submit", Map.of("adId", "104", "stepId", "1041", "answer", "12"));
        StandIn.answer(StandIn.state(), "aid/answer/submit", Map.of("adId", "104", "stepId", "1041", "answer", "H2O"));
        Activity a = open("com.belnelin.ttqw.activity.task.MyTaskRecordActivity", 0);
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_gold)).getText().toString());
        RecyclerView records = a.findViewById(R.id.rv_data);
        assertEquals(1, records.getAdapter().getItemCount());
        row(records, 0).performClick();
        assertEquals(JumpManager.taskScreen(4, false).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecordsWatermarkKeepsItsSizeWhenLaidOutAgain() {
        View mark = open("com.belnelin.ttqw.activity.task.MyTaskRecordActivity", 0).findViewById(R.id.wmv);
        // The width after the first layout must stay the same after two more layout passes.
        int width = mark.getWidth();
        for (int i = 0; i < 2; i++) {
            mark.requestLayout();
            AppStart.run();
        }
        assertEquals(width, mark.getWidth());
    }

    @Test
    public void aTakenStepRunsOutAtItsDeadline() {
        Activity a = takeUploadTask();
        // The server clock and the main looper both move 3601 seconds, one past an hour. Resuming
        // then reloads the task, which shows the step lost and the task untaken.
        StandIn.state().clockOffset += 3601_000L;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3601));
        screen.pause().resume();
        AppStart.run();
        assertEquals(-2, stepStatus(101));
        assertEquals("开始任务", button(a).getText().toString());
    }

    /** The stand-in's task with that id. */
    private static JSONObject task(int adId) {
        // Returns the first task with the given adId. get() throws NoSuchElementException when
        // none matches.
        return (JSONObject) StandIn.state().list("tasks").stream().filter(t -> ((JSONObject) t).getIntValue("adId") == adId).findFirst().get();
    }

    @Test
    public void aTaskLabelShowsOnItsDetail() {
        // The first label's content is shown in tv_tag, and tv_tag is made visible.
        task(102).put("labels", com.alibaba.fastjson.JSONArray.parseArray("[{\"content\": \"热门\"}]"));
        Activity a = open(JumpManager.taskScreen(2, false).getName(), 102);
        AppStart.grant(a);
        AppStart.run();
        TextView tag = a.findViewById(R.id.tv_tag);
        assertEquals("热门", tag.getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());
    }

    @Test
    public void pullingASoldOutTaskStopsTheSpinner() {
        Activity a = open(JumpManager.taskScreen(2, false).getName(), 102);
        AppStart.grant(a);
        AppStart.run();
        // The task is sold out only after its first load. The refresh is started by hand and must
        // end with the spinner stopped.
        task(102).put("remainderNum", 0);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = a.findViewById(R.id.lay_refresh);
        pull.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        AppStart.run();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aTapOnTheButtonOfATaskThatFailedToLoadDoesNothing() {
        // The server is stopped before the screen opens, so the task load fails. A tap must then
        // leave the button's label unchanged.
        StandIn.stop();
        Activity a = open(UPLOAD_ONE, 101);
        String shown = button(a).getText().toString();
        button(a).performClick();
        AppStart.run();
        assertEquals(shown, button(a).getText().toString());
    }

    @Test
    public void aTodayTaskListThatFailsToLoadOffersARetry() {
        // A failed load puts the list's init view into STATE_ERROR.
        StandIn.stop();
        Activity a = open("com.belnelin.ttqw.activity.task.TodayTaskActivity", 0);
        assertEquals(com.belnelin.ttqw.widget.ListInitView.STATE_ERROR, ((com.belnelin.ttqw.widget.ListInitView) a.findViewById(R.id.v_init)).getState());
    }

    @Test
    public void aStepThatAsksNoScreenshotIsSubmittedWithItsText() {
        // task 101's step asks only for the nickname
        StandIn.state().db.getJSONArray("tasks").getJSONObject(0).getJSONArray("adSteps").getJSONObject(0).getJSONArray("items").remove(1);
        Activity a = takeUploadTask();
        ((EditText) a.findViewById(R.id.et_text)).setText("试玩用户");
        button(a).performClick();
        AppStart.run();
        assertEquals(0, stepStatus(101));
        assertEquals("审核中", button(a).getText().toString());
    }

    @Test
    public void anEarnListOfOnlyHiddenSdkEntriesShowsTheEmptyState() {
        // The disable_sdk config is set and loaded into the app. The position 9 entries are then
        // replaced with a single mogu SDK entry, so every entry is hidden and the init view shows
        // TYPE_EMPTY.
        StandIn.state().db.getJSONObject("configs").put("disable_sdk", "1");
        AppStart.loadConfig();
        StandIn.state().list("welfare").removeIf(e -> ((JSONObject) e).getIntValue("position") == 9);
        StandIn.state().list("welfare").add(JSONObject.parseObject("{\"id\": 905, \"position\": 9, \"dataType\": \"mogu\", \"title\": \"蘑菇任务\", \"aim\": \"mogu_sdk\"}"));
        Activity a = open("com.belnelin.ttqw.taskearnlist.TaskEarnListActivity", 0);
        ListInitView empty = a.findViewById(R.id.v_init);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(ListInitView.TYPE_EMPTY, empty.getState());
    }
}
