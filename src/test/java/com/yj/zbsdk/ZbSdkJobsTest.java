/*
 * Drives the SDK's task hall and its task, appeal, fans, VIP, ranking and message pages under
 * Robolectric against a StandIn server that each test starts on a local port. Tests shape the
 * server's data through StandIn.state() before a page opens. They call endpoints directly through
 * server() with the token the SDK got at init, and move the server clock so that submitted proofs
 * get judged. open(), follow() and row() create pages and list rows, and run() lets replies reach
 * the main looper before views, toasts and the server's user tasks are checked.
 */
package com.yj.zbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.yj.zbsdk.core.manager.ConfigManager;
import com.yj.zbsdk.core.smartrefresh.SmartRefreshLayout;
import com.yj.zbsdk.module.RankCurrentActivity;
import com.yj.zbsdk.module.TaskHomeNewActivity;
import com.yj.zbsdk.module.aso.ASO_TaskDetailsActivity;
import com.yj.zbsdk.module.cpa.CPA_TaskDetailsActivity;
import com.yj.zbsdk.module.cpl.CPL_TaskDetailsActivity;
import com.yj.zbsdk.module.zb.ZB_ChatOfficialActivity;
import com.yj.zbsdk.module.zb.ZB_MyCollectActivity;
import com.yj.zbsdk.module.zb.ZB_MyFansActivity;
import com.yj.zbsdk.module.zb.ZB_MyMessageActivity;
import com.yj.zbsdk.module.zb.ZB_MyOrderReceivingActivity1;
import com.yj.zbsdk.module.zb.ZB_MyWaitDisposeActivity;
import com.yj.zbsdk.module.zb.ZB_RejectDetailsActivity;
import com.yj.zbsdk.module.zb.ZB_SystemInformActivity;
import com.yj.zbsdk.module.zb.ZB_TaskDetailsActivity;
import com.yj.zbsdk.module.zb.ZB_VipAcceptActivity;
import com.yj.zbsdk.module.zb.ZB_VipSendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** The task SDK against the backend stand-in: the hall lists tasks of every kind, a task is taken, done and handed in, an appeal is raised, the VIP pages show. */
@RunWith(RobolectricTestRunner.class)
public class ZbSdkJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Authorization header for direct server calls, filled in signIn from the token the SDK holds.
     */
    private final Map<String, String> auth = new HashMap<>();

    @Before
    public void signIn() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        SDKManager.get().init(app, "ttqw", "10001");
        run();
        // Read after run(), so the token set during init is there.
        auth.put("authorization", ConfigManager.getInstance().token);
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void hallListsEveryKindOfTaskByTabAndOpensEachOnItsScreen() {
        // The login is answered in-process by StandIn.answer, and its data becomes the app's user
        // before the jump.
        JSONObject login = StandIn.answer(StandIn.state(), "user/loginByWx", Map.of("code", "start"));
        YdApplication.getInstance().setUserEntity(login.getObject("data", UserEntity.class));
        Activity host = open(Activity.class, new Intent());
        // The jump with aim zb_sdk starts the task home, which follow() opens from the started
        // intent.
        JumpManager.getInstance().jump(host, "{\"aim\":\"zb_sdk\"}", "");
        run();
        Activity home = follow(host);
        assertEquals(TaskHomeNewActivity.class, home.getClass());
        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        assertEquals("hall, app-store, trial and game tasks", 7, list.getAdapter().getItemCount());

        // Tab 4 lists the 2 trial and game tasks; row 0 opens the CPA page and row 1 the CPL page.
        home.findViewById(R.id.ll_tab4).performClick();
        run();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("试玩鲸鱼天气并答题", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, 0).performClick();
        assertEquals(CPA_TaskDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).performClick();
        assertEquals(CPL_TaskDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Tab 2 lists 4 tasks; row 0 opens the plain task page and row 2 the app-store page.
        home.findViewById(R.id.ll_tab2).performClick();
        run();
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(ZB_TaskDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(list, 2).performClick();
        assertEquals(ASO_TaskDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabLoadsTheTasksOfItsOwnIdWhereverItStands() {
        JSONArray tabs = StandIn.state().db.getJSONObject("zb").getJSONObject("tabs").getJSONArray("tabs");
        // Moves the fourth tab to the front, so the tab at position 2 is now the one with all 7
        // tasks; matching counts show that tasks follow the tab's id, not its position.
        tabs.add(0, tabs.remove(3));
        Activity home = open(TaskHomeNewActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        assertEquals("the trial tab first", 2, list.getAdapter().getItemCount());
        home.findViewById(R.id.ll_tab2).performClick();
        run();
        assertEquals("the tab of all tasks second", 7, list.getAdapter().getItemCount());
    }

    @Test
    public void theHallListsItsTasksWhenTheServerGivesNoTabs() {
        StandIn.state().db.getJSONObject("zb").getJSONObject("tabs").getJSONArray("tabs").clear();
        Activity home = open(TaskHomeNewActivity.class, new Intent());
        assertEquals(7, ((RecyclerView) home.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aTaskIsTakenAndCollected() {
        Activity details = open(ZB_TaskDetailsActivity.class, new Intent().putExtra("id", "2001").putExtra("source", 1));
        details.findViewById(R.id.btnApply).performClick();
        run();
        // Applying creates a user task with status 1 on the server.
        assertEquals(1, copy("2001").getIntValue("status"));
        details.findViewById(R.id.btnApply).performClick();
        // Applying again without the step 1 screenshot is refused with a toast.
        assertEquals("请完成步骤1手机截图!", ShadowToast.getTextOfLatestToast());

        // Collecting puts the task on the collect list, which then has one row.
        details.findViewById(R.id.btnCollect).performClick();
        Activity collect = open(ZB_MyCollectActivity.class, new Intent());
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aTakenTaskIsHandedInAndRewarded() throws Exception {
        // The task is taken directly on the server, so the page opens on a task that is already
        // taken.
        server("task/apply", "task_id", "2001");
        Activity details = open(ZB_TaskDetailsActivity.class, new Intent().putExtra("id", "2001").putExtra("source", 1));
        RecyclerView proofs = details.findViewById(R.id.mTaskValidateRecyclerView);
        row(proofs, 0).findViewById(R.id.btn_up_img).performClick();
        File shot = File.createTempFile("shot", ".png");
        // The file gets a few bytes, so the upload is not empty.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        run();
        ((EditText) row(proofs, 1).findViewById(R.id.et_content)).setText("1234");
        // Submitting sends the image and the text typed into row 1; the server's user task then
        // has status 2 and the text as the desc of content entry 1.
        details.findViewById(R.id.btnApply).performClick();
        run();
        JSONObject copy = copy("2001");
        assertEquals(2, copy.getIntValue("status"));
        assertEquals("1234", copy.getJSONArray("content").getJSONObject(1).getString("desc"));

        float before = StandIn.state().balance();
        // Moving the server clock 61 s ahead and listing the user's tasks gets the proof judged:
        // the status becomes 6 and 1.5 is added to the balance.
        StandIn.state().clockOffset += 61_000;
        server("task/my");
        assertEquals(6, copy("2001").getIntValue("status"));
        assertEquals(before + 1.5f, StandIn.state().balance(), 0.001f);
    }

    @Test
    public void anAppealIsRaisedOnARejectedTask() {
        rejected("2002");
        assertEquals(4, copy("2002").getIntValue("status"));

        Activity mine = open(ZB_MyOrderReceivingActivity1.class, new Intent());
        // Row 0 of the received orders is the rejected task, and tapping it starts the reject
        // details page.
        row(mine.findViewById(R.id.mRecyclerView), 0).performClick();
        Activity reject = follow(mine);
        // The complaint button asks for confirmation, then starts the reason page.
        reject.findViewById(R.id.btnComplaint).performClick();
        confirm();
        Activity reason = follow(reject);
        ((EditText) reason.findViewById(R.id.etReason)).setText("差");
        // A one-character reason is under the 5 to 200 character limit named in the toast, so
        // nothing is sent.
        reason.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入申诉理由(5~200字)", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.etReason)).setText("截图已按要求上传，请复核");
        reason.findViewById(R.id.btnCommit).performClick();
        confirm();
        run();
        // The appeal sets the user task to status 11, with an appeal in status 0.
        assertEquals(11, copy("2002").getIntValue("status"));
        assertEquals("0", copy("2002").getJSONObject("appeal").getString("status"));

        // Committing also started the chat page, which lists one message and offers to cancel the
        // appeal.
        Activity chat = follow(reason);
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_cancel_appeal).getVisibility());
    }

    @Test
    public void aRejectedTaskTappedBeforeItsDetailsArriveDoesNotCrash() {
        String userTaskId = rejected("2002");
        // Only create() runs and no run() comes before the first tap, so the click lands before
        // the details reply; it must not crash, and after run() the same button opens the task
        // page.
        Activity reject = Robolectric.buildActivity(ZB_RejectDetailsActivity.class,
                new Intent().putExtra(ZB_RejectDetailsActivity.USER_TASK_ID, userTaskId)).create().get();
        reject.findViewById(R.id.myTaskDetails).performClick();
        run();
        reject.findViewById(R.id.myTaskDetails).performClick();
        assertEquals(ZB_TaskDetailsActivity.class, follow(reject).getClass());
    }

    @Test
    public void moreFansAreAddedBelowTheFirstPage() {
        JSONArray seeded = StandIn.state().db.getJSONObject("zb").getJSONArray("fans");
        // Ten fans are added to the fans already on the server, making 12, of which the first page
        // shows 10.
        for (int i = 0; i < 10; i++) {
            seeded.add(JSON.parseObject("{\"id\":\"f" + i + "\",\"nickname\":\"粉丝" + i + "\",\"head_img\":\"\"}"));
        }
        Activity fans = open(ZB_MyFansActivity.class, new Intent());
        RecyclerView list = fans.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // loadMore() must start a load; its reply appends the other 2, and the last added fan ends
        // up at index 11.
        assertTrue(((SmartRefreshLayout) fans.findViewById(R.id.mRefreshLayout)).loadMore());
        run();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("粉丝9", ((TextView) row(list, 11).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theVipPagesShowThePlans() {
        Activity accept = open(ZB_VipAcceptActivity.class, new Intent());
        assertEquals("试玩用户", ((TextView) accept.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("月卡会员", ((TextView) accept.findViewById(R.id.vip_title)).getText().toString());

        Activity send = open(ZB_VipSendActivity.class, new Intent());
        RecyclerView plans = send.findViewById(R.id.mVipRecyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());
        // Picking the second plan shows its price on the buy button.
        row(plans, 1).performClick();
        assertEquals("49.9", ((TextView) send.findViewById(R.id.btnCPirce)).getText().toString());
    }

    @Test
    public void rankingCountsTheTasksPassedThisWeek() {
        String userTaskId = server("task/apply", "task_id", "2001").getJSONObject("data").getString("user_task_id");
        // A new id from the server state names a one-byte screenshot, and the submitted proof
        // refers to it as files/<id>.
        int shot = StandIn.state().id();
        StandIn.state().files.put(shot, new byte[]{1});
        server("task/submit", "user_task_id", userTaskId, "content",
                "{\"content\":[{\"id\":1,\"content\":\"files/" + shot + "\"},{\"id\":2,\"desc\":\"1234\"}]}");
        // The 61 s clock move comes before the ranking page opens, which then shows one passed
        // task and 10.00 for ID 10001.
        StandIn.state().clockOffset += 61_000;

        Activity rank = open(RankCurrentActivity.class, new Intent());
        assertEquals("ID: 10001", ((TextView) rank.findViewById(R.id.tv_id2)).getText().toString());
        assertEquals("1", ((TextView) rank.findViewById(R.id.tv_task_num2)).getText().toString());
        assertEquals("10.00", ((TextView) rank.findViewById(R.id.tv_award2)).getText().toString());
    }

    @Test
    public void messagesCountUntilReadAndASentChatMessageIsListedBack() {
        Activity waiting = open(ZB_MyWaitDisposeActivity.class, new Intent());
        // The two system notices start unread; opening their list marks them read, and the waiting
        // page then says so.
        assertEquals("你有2条待处理的未读通知", ((TextView) waiting.findViewById(R.id.tv_system_message)).getText().toString());
        Activity system = open(ZB_SystemInformActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) system.findViewById(R.id.recycle)).getAdapter().getItemCount());
        waiting = open(ZB_MyWaitDisposeActivity.class, new Intent());
        assertEquals("你没有待处理的未读通知", ((TextView) waiting.findViewById(R.id.tv_system_message)).getText().toString());

        Activity chat = open(ZB_ChatOfficialActivity.class, new Intent());
        // The chat views are found by type with find(), which takes the first of each in a
        // depth-first walk.
        RecyclerView talk = find(chat.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, talk.getAdapter().getItemCount());
        find(chat.getWindow().getDecorView(), EditText.class).setText("提现多久到账？");
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        run();
        assertEquals(2, talk.getAdapter().getItemCount());
        // The sent message comes back as row 1, a TextView whose text ends with it.
        assertTrue(((TextView) row(talk, 1)).getText().toString().endsWith("提现多久到账？"));
    }

    @Test
    public void theWaitingCountsAreFetchedAgainOnReturn() {
        ActivityController<ZB_MyWaitDisposeActivity> waiting = Robolectric.buildActivity(ZB_MyWaitDisposeActivity.class).setup();
        run();
        // Stopping, then restarting after the notices are read, must fetch the counts again on
        // return.
        waiting.pause().stop();
        open(ZB_SystemInformActivity.class, new Intent());
        waiting.restart().resume();
        run();
        assertEquals("你没有待处理的未读通知", ((TextView) waiting.get().findViewById(R.id.tv_system_message)).getText().toString());
    }

    @Test
    public void aSystemMessageRefreshThatFailsStopsItsSpinner() {
        ActivityController<ZB_SystemInformActivity> system = Robolectric.buildActivity(ZB_SystemInformActivity.class).setup();
        run();
        system.pause();
        // Stopping the server before resume makes the refresh on resume fail, and the spinner must
        // still stop.
        StandIn.stop();
        system.resume();
        run();
        assertFalse(find(system.get().getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());
    }

    @Test
    public void theSystemMessagesCanBeLeftBeforeTheirListArrives() {
        // While this thread holds the state's monitor, any server work that locks the same object
        // waits. So the page is created and destroyed before its list can arrive, run() then
        // delivers to a destroyed page, and the test passes if nothing throws.
        synchronized (StandIn.state()) {
            Robolectric.buildActivity(ZB_SystemInformActivity.class).setup().pause().stop().destroy();
        }
        run();
    }

    @Test
    public void theNoticesCanBeLeftBeforeTheirListArrives() {
        // Same as above, for the notices page.
        synchronized (StandIn.state()) {
            Robolectric.buildActivity(ZB_MyMessageActivity.class).setup().pause().stop().destroy();
        }
        run();
    }

    @Test
    public void aNoticeRefreshThatFailsStopsItsSpinner() {
        ActivityController<ZB_MyMessageActivity> notices = Robolectric.buildActivity(ZB_MyMessageActivity.class).setup();
        run();
        notices.pause();
        StandIn.stop();
        notices.resume();
        run();
        assertFalse(find(notices.get().getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());
    }

    /** Takes the task, hands in a proof the stand-in's review turns down, lets the review run; gives the user task's id. */
    private String rejected(String taskId) {
        // Takes the task directly on the server and reads the new user task id from the reply.
        String userTaskId = server("task/apply", "task_id", taskId).getJSONObject("data").getString("user_task_id");
        server("task/submit", "user_task_id", userTaskId, "content", "{\"content\":[{\"id\":1,\"content\":\"files/999\"}]}");
        StandIn.state().clockOffset += 61_000;
        // Listing the tasks after the 61 s clock move gets the proof judged and turned down.
        server("task/my");
        return userTaskId;
    }

    private JSONObject server(String path, String... kv) {
        Map<String, String> params = new HashMap<>();
        // Reads kv as name and value pairs; an odd count fails on the missing value, and a
        // repeated name keeps its last value.
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return StandIn.answer(StandIn.state(), path, params, auth);
    }

    private JSONObject copy(String taskId) {
        // Takes the last user task for the task id in the server's list; if none matches,
        // orElseThrow throws NoSuchElementException.
        return StandIn.state().list("zbUserTasks").stream().map(o -> (JSONObject) o)
                .filter(c -> c.getString("task_id").equals(taskId)).reduce((a, b) -> b).orElseThrow();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Activity follow(Activity from) {
        // Prefers an activity started from the given page, else one started through the
        // application; the intent is taken off its queue, and if there is none the call fails with
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        try {
            // The class is loaded from the intent's component, so the page opens as its real type.
            return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking a view before its children; the root itself can match, and null
        // comes back when nothing does.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A list's row as its adapter makes and binds it, laid out or not. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call builds a new holder, so a row returned earlier does not show later changes;
        // call again to see them.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails the test if the latest dialog is no longer showing.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that what the positive button posts runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' requests reach the stand-in and their answers come back. */
    private static void run() {
        // Twelve 300 ms steps of the paused looper clock, each with a 40 ms real sleep for network
        // threads, then a final idle.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
