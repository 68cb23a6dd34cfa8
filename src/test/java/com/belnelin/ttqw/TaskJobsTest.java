package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import server.StandIn;

/** The task jobs on their screens against the backend stand-in: take, give up, submit proof, expire, records. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private static final String UPLOAD_ONE = "com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity";
    private static org.robolectric.android.controller.ActivityController<? extends Activity> screen;

    @Before
    public void start() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        AppStart.signIn();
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
        JSONObject answer = StandIn.answer(StandIn.state(), "aid/upload/detail", Map.of("adId", String.valueOf(adId)));
        return answer.getJSONObject("data").getJSONArray("adSteps").getJSONObject(0).getIntValue("status");
    }

    private static TextView button(Activity a) {
        return a.findViewById(R.id.tv_task_down);
    }

    private static Activity takeUploadTask() {
        Activity a = open(UPLOAD_ONE, 101);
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
    public void givingUpPutsTheTaskBackAndClosesTheScreen() {
        Activity a = takeUploadTask();
        a.findViewById(R.id.img_right).performClick();
        AppStart.run();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_fangqi).performClick();
        AppStart.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppStart.run();
        assertEquals(-2, stepStatus(101));
        assertTrue(a.isFinishing());
    }

    @Test
    public void proofIsSubmittedOnlyWhenComplete() throws Exception {
        Activity a = takeUploadTask();
        button(a).performClick();
        AppStart.run();
        assertEquals(1, stepStatus(101));
        ((EditText) a.findViewById(R.id.et_text)).setText("试玩用户");
        pickProofImage(a);
        assertEquals("提交(1/1)", button(a).getText().toString());
        button(a).performClick();
        AppStart.run();
        assertEquals(0, stepStatus(101));
        assertEquals("审核中", button(a).getText().toString());
    }

    /** The user taps the screenshot row and picks a picture in the system picker. */
    private static void pickProofImage(Activity a) throws Exception {
        File picture = new File(a.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView rows = a.findViewById(R.id.rv_data);
        rows.scrollToPosition(1);
        AppStart.run();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_img).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.run();
    }

    @Test
    public void partnerWallsAreListed() {
        Activity a = open("com.belnelin.ttqw.activity.task.WallActivity", 0);
        RecyclerView list = a.findViewById(R.id.rv_list);
        assertEquals(StandIn.state().list("walls").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void finishedTasksShowInTheRecords() {
        Map<String, String> take = Map.of("adId", "104");
        StandIn.answer(StandIn.state(), "aid/receive", take);
        StandIn.answer(StandIn.state(), "aid/answer/submit", Map.of("adId", "104", "stepId", "1041", "answer", "12"));
        StandIn.answer(StandIn.state(), "aid/answer/submit", Map.of("adId", "104", "stepId", "1041", "answer", "H2O"));
        Activity a = open("com.belnelin.ttqw.activity.task.MyTaskRecordActivity", 0);
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    @Test
    public void aTakenStepRunsOutAtItsDeadline() {
        Activity a = takeUploadTask();
        StandIn.state().clockOffset += 3601_000L;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3601));
        screen.pause().resume();
        AppStart.run();
        assertEquals(-2, stepStatus(101));
        assertEquals("开始任务", button(a).getText().toString());
    }
}
