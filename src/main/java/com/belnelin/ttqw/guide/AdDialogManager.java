/*
 * Turns each kind of on-screen guide into a fixed list of step texts and shows them through
 * GuideManager. Every public show method ends in showSteps, which wraps the optional
 * GuideCallback. Through it the guide reports each step, its dismissal, and the guide object once
 * it is shown. The number of steps is fixed per method: one for showGuide, showGonglueGuide and
 * showVideoGuide, three for showTaskGuideSteps and showRedGuideSteps, and four for the other two.
 */
package com.belnelin.ttqw.guide;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.GuideCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.manager.GuideManager;

import java.util.List;

/**
 * Step-by-step guides shown over a screen. Each step is a page of text on a dimmed full-screen
 * dialog; a tap reports the step number (from 1) to the callback and moves on, and the last tap
 * closes the guide.
 */
public class AdDialogManager {
    private static AdDialogManager instance;

    /**
     * Created lazily on the first call; every later call returns that same object.
     */
    public static AdDialogManager getInstance() {
        if (instance == null) {
            instance = new AdDialogManager();
        }
        return instance;
    }

    public int[] getViewLocation(View view) {
        // getLocationOnScreen fills this new array with x at index 0 and y at index 1, in screen
        // pixels.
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
        // The amount is joined into the first text by string concatenation, so 1.5 shows as 1.5
        // and a null amount shows as null.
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
        // Each listener checks for a null callback, so callers may pass null and the guide still
        // runs.
        GuideManager.show(activity, steps, step -> {
            if (callback != null) {
                callback.onStep(step);
            }
        }, () -> {
            if (callback != null) {
                callback.onDismiss();
            }
        }, guide -> {
            if (callback != null) {
                callback.onGuideShown(guide);
            }
        });
    }
}
