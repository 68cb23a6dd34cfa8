package com.belnelin.ttqw.guide;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.hubert.guide.core.b_2;
import com.belnelin.ttqw.activity.callback.GuideCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;

import java.util.List;

/**
 * Step-by-step guides shown over a screen. Each step is a page of text on a dimmed full-screen
 * dialog; a tap reports the step number (from 1) to the callback and moves on, and the last tap
 * closes the guide.
 */
public class AdDialogManager {
    private static AdDialogManager instance;

    public static AdDialogManager getInstance() {
        if (instance == null) {
            instance = new AdDialogManager();
        }
        return instance;
    }

    public int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public int[] getLocation(View view) {
        return getViewLocation(view);
    }

    public void showGuide(Activity activity, GuideCallback callback) {
        showSteps(activity, callback, "点击这里领取奖励");
    }

    public void showGonglueGuide(Activity activity, GuideCallback callback, View anchor) {
        showSteps(activity, callback, "先看攻略，试玩更轻松");
    }

    public void showVideoGuide(Activity activity, EveryDayHongBaoEntity dayInfo, View watchView, View hongbaoView, View unlockView, GuideCallback callback) {
        showSteps(activity, callback, "看一个视频，解锁今日红包");
    }

    public void showTaskGuideSteps(Activity activity, Object receiveMoney, View hongbaoView, View unlockView, View nextView, View upView, GuideCallback callback) {
        showSteps(activity, callback, "今日可领 " + receiveMoney + " 元红包", "不想做这个任务？换一个", "完成任务，解锁红包");
    }

    public void showMoreTaskGuideSteps(Activity activity, EveryDayHongBaoEntity dayInfo, View taskView, View hongbaoView, int taskIndex, List<?> taskList, List<?> videoList, GuideCallback callback) {
        showSteps(activity, callback, "完成更多任务，红包更大", "不想做这个任务？换一个", "去完成任务", "看视频也能提升红包");
    }

    public void showTaskListGuideSteps(Activity activity, View taskView, View hongbaoView, View videoList, View nextView, View upView, GuideCallback callback) {
        showSteps(activity, callback, "这里是今日任务", "不想做这个任务？换一个", "去完成任务", "看视频也能提升红包");
    }

    public void showRedGuideSteps(Activity activity, EveryDayHongBaoEntity dayInfo, View upMoneyView, int taskIndex, List<?> taskList, GuideCallback callback) {
        showSteps(activity, callback, "做任务提升红包金额", "不想做这个任务？换一个", "去完成任务");
    }

    private void showSteps(Activity activity, GuideCallback callback, String... steps) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView page = new TextView(activity);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.WHITE);
        page.setTextSize(20);
        page.setText(steps[0]);
        int[] step = {0};
        page.setOnClickListener(v -> {
            step[0]++;
            if (callback != null) {
                callback.onStep(step[0]);
            }
            if (step[0] < steps.length) {
                page.setText(steps[step[0]]);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setContentView(page);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xB3000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onGuideShown(new b_2() {
                @Override
                public void b() {
                    dialog.dismiss();
                }
            });
        }
    }
}
