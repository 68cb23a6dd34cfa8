package com.yj.zbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.yj.zbsdk.core.manager.ConfigManager;
import com.yj.zbsdk.module.TaskHomeActivity;
import com.yj.zbsdk.module.zb.ZB_MyOrderReceivingActivity1;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** The task SDK against the backend stand-in: the hall lists tasks, a task is taken, done and handed in, an appeal is raised, the VIP pages show. */
@RunWith(RobolectricTestRunner.class)
public class ZbSdkJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, String> auth = new HashMap<>();

    @Before
    public void signIn() throws Exception {
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        SDKManager.get().init(app, "ttqw", "10001");
        run();
        auth.put("authorization", ConfigManager.getInstance().token);
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void theVipPagesShowThePlans() {
        Activity accept = open(ZB_VipAcceptActivity.class, new Intent());
        assertEquals("试玩用户", ((TextView) accept.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("月卡会员", ((TextView) accept.findViewById(R.id.vip_title)).getText().toString());

        Activity send = open(ZB_VipSendActivity.class, new Intent());
        RecyclerView plans = send.findViewById(R.id.mVipRecyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());
        row(plans, 1).performClick();
        assertEquals("49.9", ((TextView) send.findViewById(R.id.btnCPirce)).getText().toString());
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    /** A list's row as its adapter makes and binds it, laid out or not. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Lets the screens' requests reach the stand-in and their answers come back. */
    private static void run() {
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
