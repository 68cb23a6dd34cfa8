/*
 * Shows text-only guides as full-screen dialogs. Each instance method builds its page texts and
 * passes them to showPages, which maps the listener's callbacks onto the static show. show puts
 * the first page in a centred white text view on a dim backdrop and turns one page per tap.
 * Dismissing for any reason calls onDismiss, and right after showing the caller gets a Controller
 * whose b() closes the dialog.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.hubert.guide.core.Controller;
import com.belnelin.ttqw.activity.callback.GuideListener;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * The guides of the task pages: pages of text on a dimmed full-screen layer; a tap turns the page
 * (onPageChanged), the last one closes the guide (onGuideRemoved, then onFinish).
 */
public class GuideManager {
    /**
     * Eager singleton; it holds no state.
     */
    private static final GuideManager INSTANCE = new GuideManager();

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    void showPages(Activity activity, GuideListener listener, String... pages) {
        show(activity, pages, index -> {
            // onTap also fires with the count past the last page on the closing tap, and this
            // filter passes only real pages. With two pages, the first tap gives 1 and
            // onPageChanged(1); the second gives 2, which is dropped as the dialog closes.
            if (index < pages.length) {
                listener.onPageChanged(index);
            }
        }, listener::onGuideRemoved, listener::onGuideShown);
    }

    /**
     * A tap reports the next page's number (from 1) and turns to it; the tap on the last page closes.
     */
    public static void show(Activity activity, String[] pages, IntConsumer onTap, Runnable onDismiss, Consumer<Controller> onShown) {
        // Nothing is shown and no callback runs for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView page = new TextView(activity);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.WHITE);
        page.setTextSize(18);
        page.setPadding(48, 0, 48, 0);
        // pages needs at least one entry; an empty array fails here.
        page.setText(pages[0]);
        // One-element array so the click lambda can change the count, since lambdas capture only
        // effectively final locals.
        int[] index = {0};
        page.setOnClickListener(v -> {
            index[0]++;
            onTap.accept(index[0]);
            if (index[0] < pages.length) {
                page.setText(pages[index[0]]);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setContentView(page);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xB3000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Covers the last tap, the Controller and any other dismissal alike.
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        // Called right after show, on the same thread.
        onShown.accept(new Controller() {
            @Override
            public void b() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when leaving a taken task for the first time: where to find it again.
     */
    public void showForgetGuide(Activity activity, GuideListener listener) {
        showPages(activity, listener, "任务没做完？\n可以在「我的任务-进行中」里找到它继续完成");
    }

    public void show(Activity activity, GuideListener listener) {
        showForgetGuide(activity, listener);
    }

    public void showBackGuide(Activity activity, GuideListener listener) {
        showForgetGuide(activity, listener);
    }

    public void showExitGuide(Activity activity, GuideListener listener) {
        showForgetGuide(activity, listener);
    }

    public void showTaskGuide(Activity activity, String action, String reward, String desc, GuideListener listener) {
        // Two pages: the action prompt, then the reward and desc as given.
        showPages(activity, listener, "点击「" + action + "」开始任务", "完成可得" + reward + "元\n" + desc);
    }

    public void showDownloadGuide(Activity activity, String action, String reward, String desc, GuideListener listener) {
        showTaskGuide(activity, action, reward, desc, listener);
    }

    public void showAnswerGuide(Activity activity, View stepsView, Object answer, Object task, String action, String reward, String desc, GuideListener listener) {
        showPages(activity, listener, "按步骤作答，每一步都要完成", "点击「" + action + "」提交，完成可得" + reward + "元\n" + desc);
    }

    public void showGonglueGuide(Activity activity, View anchor, GuideListener listener) {
        showPages(activity, listener, "先看攻略，试玩更轻松");
    }

    public void showPayRedGuide(Activity activity, View anchor, GuideListener listener) {
        showPages(activity, listener, "完成下方任务，领取现金红包");
    }
}
