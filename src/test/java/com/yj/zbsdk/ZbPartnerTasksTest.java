/*
 * Drives the SDK's app-store, CPA and CPL task pages under Robolectric against a StandIn HTTP
 * server that each test starts on a local port. A test starts a page from an intent that the SDK
 * or an earlier page queued, clicks its views, and calls run() so that network replies reach the
 * main looper. Only then does it assert on views, the clipboard, dialogs, toasts or the server's
 * data. row() binds list rows without layout, so clicks reach whatever the adapter set up while
 * binding.
 */
package com.yj.zbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yj.zbsdk.core.manager.ConfigManager;
import com.yj.zbsdk.module.aso.ASO_TaskDetailsActivity;
import com.yj.zbsdk.module.aso.AsoTaskNewActivity;
import com.yj.zbsdk.module.cpa.CPA_TaskDetailsActivity;
import com.yj.zbsdk.module.cpl.CPL_TaskDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import server.StandIn;

/** The task SDK's app-store, CPA and CPL tasks against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZbPartnerTasksTest {
    /**
     * The Robolectric application, which also records the activities started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // StandIn.start is given port 0, and the base URL property is set to the port it returns
        // before init reads it.
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        SDKManager.get().init(app, "ttqw", "10001");
        // Waits for the requests that init sends before the test body runs.
        run();
    }

    @After
    public void stop() {
        // Stops the server that signIn started, so each test runs against its own.
        StandIn.stop();
    }

    @Test
    public void anAppStoreTaskIsListedAndTaken() {
        Activity hall = open(AsoTaskNewActivity.class, new Intent());
        RecyclerView list = hall.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // getNextStartedActivity takes the intent off the application's queue, so each started
        // intent is seen once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ASO_TaskDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = open(ASO_TaskDetailsActivity.class, next);
        assertEquals("天气预报", text(details, R.id.tvApptype));
        assertEquals("立即抢任务", text(details, R.id.tvNomalTips));
        details.findViewById(R.id.btnApply).performClick();
        run();
        // After applying, the tips change from the take-task prompt to a countdown that starts
        // with the expected prefix.
        assertTrue(text(details, R.id.tvNomalTips).startsWith("剩余时间"));
        // Taking the task also starts a market search intent whose data is the expected URI.
        assertEquals("market://search?q=%E5%A4%A9%E6%B0%94%E9%A2%84%E6%8A%A5", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aGameTaskIsTakenAndItsDeviceNumberCopied() {
        // The SDK entry point starts the page through the application, so its intent is read from
        // the application's queue.
        SDKManager.get().startCplTaskDetailsWithUI("4001", 1);
        Activity details = open(CPL_TaskDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("开始任务", text(details, R.id.tvNormalTips));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycle)).getAdapter().getItemCount());
        details.findViewById(R.id.btnApply).performClick();
        // Applying asks for confirmation, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run();
        // Once confirmed, the download progress box shows and the info list has one row.
        assertEquals(View.VISIBLE, details.findViewById(R.id.boxDownProgress).getVisibility());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recycle_info)).getAdapter().getItemCount());

        details.findViewById(R.id.btnCopy1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown device number on the clipboard, and that number begins
        // with D10001, which contains the 10001 passed to init.
        assertEquals(text(details, R.id.tv_device_no1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(text(details, R.id.tv_device_no1).startsWith("D10001"));
    }

    @Test
    public void aCpaTaskIsTakenTriedAndItsAnswersPaid() throws Exception {
        ActivityController<CPA_TaskDetailsActivity> screen = applyForCpaTask();
        Activity details = screen.get();
        assertEquals("继续任务", text(details, R.id.tvDownProgress));
        // Waits over a second of real time, then runs the pause and resume callbacks before the
        // proof rows are answered.
        Thread.sleep(1100);
        screen.pause().resume();

        RecyclerView proofs = details.findViewById(R.id.mTaskValidateRecyclerView);
        // Row 0 of the proofs holds a nested list of answers, and clicking its first row picks
        // that answer.
        row((RecyclerView) row(proofs, 0).findViewById(R.id.mRecyclerView), 0).performClick();
        ((EditText) row(proofs, 1).findViewById(R.id.et_content)).setText("1.0.0");
        // Row 1 was filled through a view from row(), which is not attached to the list, so the
        // text reaches the submit only through what the adapter set up while binding it.
        details.findViewById(R.id.btnApply).performClick();
        run();
        // The dialog shown after submitting states the paid amount.
        assertEquals("+1.20元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aChosenAnswerStaysMarkedWhenTheStepsAreRedrawn() {
        Activity details = applyForCpaTask().get();
        RecyclerView proofs = details.findViewById(R.id.mTaskValidateRecyclerView);
        row((RecyclerView) row(proofs, 0).findViewById(R.id.mRecyclerView), 0).performClick();
        // A second, freshly bound row must show the check mark, so the choice is kept in the
        // adapter's data and not only on the clicked view.
        View chosen = row((RecyclerView) row(proofs, 0).findViewById(R.id.mRecyclerView), 0);
        assertEquals("✓", ((TextView) chosen.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void anUploadedScreenshotCanBeReplacedWhileTheCpaTaskIsGoing() throws Exception {
        // Adds a type 4 screenshot step to the first CPA task on the server, which gives the
        // proofs list a third row at index 2.
        StandIn.state().db.getJSONObject("zb").getJSONArray("cpa").getJSONObject(0).getJSONArray("validate_steps")
                .add(new JSONObject().fluentPut("type", 4).fluentPut("text", "截图").fluentPut("img", "img/shot"));
        ActivityController<CPA_TaskDetailsActivity> screen = applyForCpaTask();
        Activity details = screen.get();
        Thread.sleep(1100);
        screen.pause().resume();

        RecyclerView proofs = details.findViewById(R.id.mTaskValidateRecyclerView);
        // The upload button starts an activity for a result, and the test answers it with the Uri
        // of a temporary file as the picked image.
        row(proofs, 2).findViewById(R.id.btn_up_img).performClick();
        File shot = File.createTempFile("shot", ".png");
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        run();
        // After the upload the edit button shows, so the image can be replaced.
        assertEquals(View.VISIBLE, row(proofs, 2).findViewById(R.id.btn_edit).getVisibility());
    }

    @Test
    public void anAppStoreTaskIsNotCountedAsDoneWhenNoStoreOpens() {
        SDKManager.get().startAsoTaskDetailsWithUI("3001", 1);
        Activity details = open(ASO_TaskDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        // With activity checking on, starting an intent that no app resolves fails, so taking the
        // task opens no store; checking is turned off again right after.
        shadowOf(app).checkActivities(true);
        details.findViewById(R.id.btnApply).performClick();
        run();
        shadowOf(app).checkActivities(false);
        row(details.findViewById(R.id.mTaskValidateRecyclerView), 0).findViewById(R.id.btn_up_img).performClick();
        // Uploading is refused with a toast because the task never counted as done.
        assertEquals("请先完成任务！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCpaTaskPageCopiesItsOwnTaskAfterAnotherTaskPageWasOpened() {
        JSONArray cpa = StandIn.state().db.getJSONObject("zb").getJSONArray("cpa");
        // A clone of the first CPA task with a new id and task number gives a second task page to
        // open.
        JSONObject other = (JSONObject) cpa.getJSONObject(0).clone();
        other.put("id", "5002");
        other.put("task_no", "CPA5002");
        cpa.add(other);
        SDKManager.get().startCpaTaskDetailsWithUI("5001", 1);
        ActivityController<CPA_TaskDetailsActivity> first =
                Robolectric.buildActivity(CPA_TaskDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        run();
        // The first page is paused while the second page opens and loads, then resumed, so nothing
        // the second page leaves behind may change what the first page copies.
        first.pause();
        SDKManager.get().startCpaTaskDetailsWithUI("5002", 1);
        Robolectric.buildActivity(CPA_TaskDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        run();
        first.resume();

        first.get().findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first page must copy its own task number.
        assertEquals("CPA5001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTrialTaskThatNeedsGpsReadsTheLocationOnceTheUserGrantsIt() {
        // With canGps set, the applied trial task is expected to request a permission, which the
        // test then grants.
        ConfigManager.getInstance().canGps = true;
        CPA_TaskDetailsActivity details = applyForCpaTask().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
        // requested permission.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Granting must lead to exactly one location update listener.
        assertEquals(1, shadowOf(location).getLocationUpdateListeners().size());
    }

    /** Opens the trial task 5001's page from the SDK and applies for it. */
    private ActivityController<CPA_TaskDetailsActivity> applyForCpaTask() {
        SDKManager.get().startCpaTaskDetailsWithUI("5001", 1);
        ActivityController<CPA_TaskDetailsActivity> screen =
                Robolectric.buildActivity(CPA_TaskDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The first run loads the task details before the apply button is clicked, and the second
        // waits for the apply reply.
        run();
        screen.get().findViewById(R.id.btnApply).performClick();
        run();
        return screen;
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() takes the page through create, start and resume and makes it visible; run() then
        // lets its requests finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Makes and binds a new holder without layout, so the returned view is not in the list and
        // each call reflects the adapter's current data.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void run() {
        // Each of the twelve rounds moves the paused main looper clock ahead 300 ms and sleeps 40
        // ms of real time so network threads can post their replies: 3.6 s of looper time in about
        // half a second.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last sleep let arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
