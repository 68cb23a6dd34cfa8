/*
 * Checks JumpManager's routing from a task, or from a JSON jump string, to a screen, and checks
 * PermissionManager's answer flow. Every jump starts from a bare Activity and is read back with
 * getNextStartedActivity, which takes the intent off the queue, so each check sees only the intent
 * of its own jump. The last test collects every jump string StandIn serves on desks, banners,
 * welfare rows and messages. It checks that each mapped aim opens its screen with the right extra,
 * and that every mapped aim, plus kefu, appears at least once.
 */
package com.belnelin.ttqw.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.AppStart;
import com.belnelin.ttqw.activity.account.CashRecordActivity;
import com.belnelin.ttqw.activity.answer.AnswerUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.cardticket.CardTicketActivity;
import com.belnelin.ttqw.activity.daka.DakaWebActivity;
import com.belnelin.ttqw.activity.daren.DarenWebActivity;
import com.belnelin.ttqw.activity.g28.G28Activity;
import com.belnelin.ttqw.activity.invite.InviteActivity;
import com.belnelin.ttqw.activity.my.SettingActivity;
import com.belnelin.ttqw.activity.sign.SignSevenDayActivity;
import com.belnelin.ttqw.activity.task.CpaTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CpaUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CplTaskDetailActivity;
import com.belnelin.ttqw.activity.task.DetailAsoTaskActivity;
import com.belnelin.ttqw.activity.task.MoreTypeDetailActivity;
import com.belnelin.ttqw.activity.task.OneCashActivity;
import com.belnelin.ttqw.activity.task.TodayTaskActivity;
import com.belnelin.ttqw.activity.tasknotdone.TaskNotDoneActivity;
import com.belnelin.ttqw.article.ArticleActivity;
import com.belnelin.ttqw.cpl.activity.CplGameActivity;
import com.belnelin.ttqw.csjdrama.api.CSJApiDramaActivity;
import com.belnelin.ttqw.activity.task.UploadManyStepDetailActivity;
import com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.newcashredenvelope.activity.NewCashRedEnvelopeActivity;
import com.belnelin.ttqw.newyearactivity.NewYearActivity;
import com.belnelin.ttqw.newyearactivity.NewYearLandingPageActivity;
import com.belnelin.ttqw.payredenvelope.PayRedEnvelopeActivity;
import com.belnelin.ttqw.shanhu.activity.ShanhuListActivity;
import com.belnelin.ttqw.taskearnlist.TaskEarnListActivity;
import com.belnelin.ttqw.xianwan.XianwanWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class JumpAndPermissionTest {

    @Test
    public void aTaskOpensTheDetailScreenOfItsDataType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row holds a dataType, a url and the expected screen. dataType 2 goes to
        // CpaUrlTaskDetailActivity only when a url is set, and dataType 1 goes to
        // UploadOneStepDetailActivity.
        Object[][] cases = {
                {2, null, CpaTaskDetailActivity.class},
                {2, "https://example.com/t", CpaUrlTaskDetailActivity.class},
                {3, null, CplTaskDetailActivity.class},
                {4, null, AnswerUrlTaskDetailActivity.class},
                {5, null, MoreTypeDetailActivity.class},
                {6, null, DetailAsoTaskActivity.class},
                {7, null, UploadManyStepDetailActivity.class},
                {1, null, UploadOneStepDetailActivity.class},
        };
        for (Object[] c : cases) {
            TaskEntity task = new TaskEntity();
            // adId and sourceType get different values so the extras show which field went where:
            // adId 77 under key_data, sourceType 3 under key_data2.
            task.adId = 77;
            task.sourceType = 3;
            task.dataType = (Integer) c[0];
            task.url = (String) c[1];
            JumpManager.getInstance().jumpToTask(activity, task, "test");
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("dataType " + c[0], ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            // Extra names are JumpManager.KEY followed by a suffix.
            assertEquals(77, next.getIntExtra(JumpManager.KEY + "key_data", -1));
            assertEquals(3, next.getIntExtra(JumpManager.KEY + "key_data2", -1));
        }
    }

    @Test
    public void aTaskJumpByJsonOpensTheScreenOfItsDataType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The aim task picks the screen from dataType, here 6, giving DetailAsoTaskActivity as in
        // the table above; id lands in key_data.
        JumpManager.getInstance().jump(activity, "{\"aim\":\"task\",\"id\":5,\"dataType\":6}", "test");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAsoTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra(JumpManager.KEY + "key_data", -1));
    }

    @Test
    public void aRequestEndsInGrantedOrDeniedAsTheUserAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String camera = Manifest.permission.CAMERA;
        List<String> answers = new ArrayList<>();
        PermissionManager.PermissionCallback callback = new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        };
        List<PermissionEntity> wanted = new ArrayList<>();
        wanted.add(new PermissionEntity("相机", camera));

        PermissionManager manager = new PermissionManager(activity, callback);
        // Until a result is fed in, request only asks the system, with REQUEST_CODE and just the
        // camera permission, and calls neither callback.
        manager.request(wanted);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionManager.REQUEST_CODE, asked.requestCode);
        assertArrayEquals(new String[]{camera}, asked.requestedPermissions);
        assertEquals(new ArrayList<String>(), answers);

        // Turned down (not for good): denied.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        // Results are fed straight into the manager, not through the activity; with the rationale
        // flag set, this refusal reaches onDenied.
        manager.onRequestPermissionsResult(new String[]{camera}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", answers.get(answers.size() - 1));

        // Allowed: granted; asking again once held skips the system prompt.
        manager.onRequestPermissionsResult(new String[]{camera}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", answers.get(answers.size() - 1));
        // With the permission actually held, the count check shows that a fresh manager's request
        // produces exactly one callback, onGranted, right away.
        shadowOf(activity.getApplication()).grantPermissions(camera);
        int before = answers.size();
        new PermissionManager(activity, callback).request(wanted);
        assertEquals(before + 1, answers.size());
        assertEquals("granted", answers.get(before));
    }

    /**
     * Every aim the stand-in puts on an entry a new user sees (desks, banners, welfare rows,
     * messages) opens its screen through JumpManager, with the extras its route reads.
     */
    @Test
    public void everySeededAimOpensItsScreen() throws Exception {
        StandIn.start(0);
        AppStart.signIn();
        Map<String, Class<?>> screens = new HashMap<>();
        // Maps each aim to its expected screen; several aims share a screen, such as task_earn and
        // mogu_sdk, or luck_28 and jingcai.
        Object[][] routes = {{"task_earn", TaskEarnListActivity.class}, {"mogu_sdk", TaskEarnListActivity.class},
                {"xianwan", XianwanWebViewActivity.class}, {"shanhu", ShanhuListActivity.class},
                {"cpl_game", CplGameActivity.class}, {"cash_yiyuan", OneCashActivity.class}, {"one_cash", OneCashActivity.class},
                {"today_task", TodayTaskActivity.class}, {"article", ArticleActivity.class}, {"drama", CSJApiDramaActivity.class},
                {"luck_28", G28Activity.class}, {"jingcai", G28Activity.class}, {"daka", DakaWebActivity.class},
                {"daren", DarenWebActivity.class}, {"task_not_done", TaskNotDoneActivity.class},
                {"new_year_home", NewYearLandingPageActivity.class}, {"new_year", NewYearActivity.class},
                {"new_cash_red_envelope", NewCashRedEnvelopeActivity.class}, {"card", CardTicketActivity.class},
                {"sign_seven", SignSevenDayActivity.class}, {"pay_red_envelope", PayRedEnvelopeActivity.class},
                {"invite_more", InviteActivity.class}, {"cash_record", CashRecordActivity.class}, {"settings", SettingActivity.class}};
        for (Object[] r : routes) {
            screens.put((String) r[0], (Class<?>) r[1]);
        }
        JSONArray entries = new JSONArray();
        // The entries come from StandIn.answer called in-process, with 100 per page so each list
        // comes back on one page.
        for (String path : new String[]{"config/desk", "config/banner", "config/welfareModule", "user/msg/list"}) {
            entries.addAll(StandIn.answer(StandIn.state(), path, Map.of("position", "0", "pageIndex", "1", "pageSize", "100")).getJSONArray("data"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TreeSet<String> seen = new TreeSet<>();
        for (Object o : entries) {
            String jumpData = ((JSONObject) o).getString("jumpData");
            // Empty jumpData gives an empty object whose aim is null; String.valueOf records that
            // in seen as the text "null", and the lookup finds no screen.
            JSONObject jump = jumpData.isEmpty() ? new JSONObject() : JSONObject.parseObject(jumpData);
            Class<?> screen = screens.get(jump.getString("aim"));
            seen.add(String.valueOf(jump.getString("aim")));
            // Aims without a mapped screen, kefu among them, are only recorded, not jumped to.
            if (screen == null) {
                continue;
            }
            JumpManager.getInstance().jump(activity, jumpData, "test");
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(jumpData, screen.getName(), next.getComponent().getClassName());
            if (jump.containsKey("id")) {
                // The key of the id extra depends on the screen: NewCashRedEnvelopeActivity reads
                // a plain "type" extra, TodayTaskActivity reads KEY plus key_index, and every
                // other screen reads KEY plus key_data.
                int read = screen == NewCashRedEnvelopeActivity.class ? next.getIntExtra("type", -1)
                        : next.getIntExtra(JumpManager.KEY + (screen == TodayTaskActivity.class ? "key_index" : "key_data"), -1);
                assertEquals(jumpData, jump.getIntValue("id"), read);
            }
        }
        // Starts from all mapped aims plus kefu and removes those seen. Anything left is an aim no
        // served entry carries, and the comparison with an empty set prints it.
        TreeSet<String> wanted = new TreeSet<>(screens.keySet());
        wanted.add("kefu");
        wanted.removeAll(seen);
        assertEquals("aims no entry carries", new TreeSet<String>(), wanted);
    }
}
