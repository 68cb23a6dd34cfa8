package com.belnelin.ttqw.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belnelin.ttqw.activity.answer.AnswerUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CpaTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CpaUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CplTaskDetailActivity;
import com.belnelin.ttqw.activity.task.DetailAsoTaskActivity;
import com.belnelin.ttqw.activity.task.MoreTypeDetailActivity;
import com.belnelin.ttqw.activity.task.UploadManyStepDetailActivity;
import com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JumpAndPermissionTest {

    @Test
    public void aTaskOpensTheDetailScreenOfItsDataType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
            task.adId = 77;
            task.sourceType = 3;
            task.dataType = (Integer) c[0];
            task.url = (String) c[1];
            JumpManager.getInstance().jumpToTask(activity, task, "test");
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("dataType " + c[0], ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            assertEquals(77, next.getIntExtra(JumpManager.KEY + "key_data", -1));
            assertEquals(3, next.getIntExtra(JumpManager.KEY + "key_data2", -1));
        }
    }

    @Test
    public void aTaskJumpByJsonOpensTheScreenOfItsDataType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        manager.request(wanted);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionManager.REQUEST_CODE, asked.requestCode);
        assertArrayEquals(new String[]{camera}, asked.requestedPermissions);
        assertEquals(new ArrayList<String>(), answers);

        // Turned down (not for good): denied.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        manager.onRequestPermissionsResult(new String[]{camera}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", answers.get(answers.size() - 1));

        // Allowed: granted; asking again once held skips the system prompt.
        manager.onRequestPermissionsResult(new String[]{camera}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", answers.get(answers.size() - 1));
        shadowOf(activity.getApplication()).grantPermissions(camera);
        int before = answers.size();
        new PermissionManager(activity, callback).request(wanted);
        assertEquals(before + 1, answers.size());
        assertEquals("granted", answers.get(before));
    }
}
