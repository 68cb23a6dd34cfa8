/*
 * Static pass-throughs to AppRequests, many under more than one name. isLogin, isLoggedIn and
 * canOpenTasks ask the same question, and three names each load the account or report the same
 * stat. The channel checks come in groups that share one implementation. The only logic of its own
 * is toggle, which adapts a ChannelCallback to the ToggleCallback the channel requests take. Any
 * alias gives identical behaviour, so a change to a target method affects every name that forwards
 * to it.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.content.Context;

import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.newcashredenvelope.listener.EntityListCallback;
import com.belnelin.ttqw.newlottery.callback.ShowCallback;
import com.belnelin.ttqw.newyearactivity.listener.NewYearSessionCallback;

/**
 * The task and tab pages' names for the shared requests of AppRequests: login, account, unread
 * count, click records, channel checks of a task's app, and the event entries.
 */
public class TaskBusiness {

    /**
     * Declares no methods of its own; every implementation is also an AppRequests.LoginCallback
     * and can be passed where one is expected.
     */
    public interface LoginCallback extends AppRequests.LoginCallback {
    }

    /**
     * With onFail and onFinish defaulted to no-ops, an implementation only has to supply the
     * remaining methods of AppRequests.AccountCallback.
     */
    public interface AccountCallback extends AppRequests.AccountCallback {
        @Override
        default void onFail() {
        }

        @Override
        default void onFinish() {
        }
    }

    public interface RedCountCallback extends AppRequests.UnreadCountCallback {
    }

    public interface ChannelCallback {
        void onResult(boolean otherChannel);
    }

    public static boolean isLogin() {
        return AppRequests.isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return AppRequests.isLoggedIn();
    }

    public static boolean canOpenTasks() {
        return AppRequests.isLoggedIn();
    }

    public static void checkLogin(Activity activity, AppRequests.LoginCallback callback, String view) {
        AppRequests.checkLogin(activity, callback, view);
    }

    /**
     * Does not sign in directly: it routes to the same checkLogin call as checkLogin.
     */
    public static void login(Activity activity, AppRequests.LoginCallback callback, String view) {
        AppRequests.checkLogin(activity, callback, view);
    }

    public static void loadAccount(Context context, AppRequests.AccountCallback callback) {
        AppRequests.loadAccount(context, callback);
    }

    public static void getAccount(Context context, AppRequests.AccountCallback callback) {
        AppRequests.loadAccount(context, callback);
    }

    public static void requestAccount(Context context, AppRequests.AccountCallback callback) {
        AppRequests.loadAccount(context, callback);
    }

    public static void getRedCount(Context context, AppRequests.UnreadCountCallback callback) {
        AppRequests.loadUnreadCount(context, callback);
    }

    public static void reportEvent(Activity activity, String key, int event, String sloc) {
        AppRequests.reportStat(activity, key, event, sloc);
    }

    public static void recordClick(Activity activity, String key, int event, String sloc) {
        AppRequests.reportStat(activity, key, event, sloc);
    }

    public static void reportClick(Activity activity, String key, int event, String sloc) {
        AppRequests.reportStat(activity, key, event, sloc);
    }

    /**
     * This int overload sends reportTaskDown, a different request from the three-argument
     * recordClick, so the overload chosen decides which one is sent.
     */
    public static void recordClick(int taskId) {
        AppRequests.reportTaskDown(taskId);
    }

    /**
     * onToggle forwards its flag and onStop is ignored. onStart reports false at once, so a
     * ChannelCallback gets two answers, first false and then the toggle result, if AppRequests
     * invokes both.
     */
    private static ToggleCallback toggle(ChannelCallback callback) {
        return new ToggleCallback() {
            @Override
            public void onToggle(boolean open) {
                callback.onResult(open);
            }

            @Override
            public void onStart() {
                callback.onResult(false);
            }

            @Override
            public void onStop() {
            }
        };
    }

    /**
     * Whether the task's app came from another channel than the task.
     */
    public static void checkOtherChannel(Activity activity, TaskEntity task, ChannelCallback callback) {
        AppRequests.checkTaskChannel(activity, task, toggle(callback));
    }

    public static void checkChannel(Activity activity, TaskEntity task, ChannelCallback callback) {
        checkOtherChannel(activity, task, callback);
    }

    public static void promptChannel(Activity activity, TaskEntity task, ChannelCallback callback) {
        checkOtherChannel(activity, task, callback);
    }

    public static void checkAppSource(Activity activity, TaskEntity task, ChannelCallback callback) {
        checkOtherChannel(activity, task, callback);
    }

    /**
     * The same for an app already on the phone: whether it was installed outside the task.
     */
    public static void checkInstalled(Activity activity, TaskEntity task, ChannelCallback callback) {
        // Uses the stall variant of the channel request; the adapter and its early false on start
        // are the same as in checkOtherChannel.
        AppRequests.checkTaskChannelStall(activity, task, toggle(callback));
    }

    public static void checkInstalledChannel(Activity activity, TaskEntity task, ChannelCallback callback) {
        checkInstalled(activity, task, callback);
    }

    public static void checkOtherChannelInstalled(Activity activity, TaskEntity task, ChannelCallback callback) {
        checkInstalled(activity, task, callback);
    }

    public static void requestNewLottery(Activity activity, int type, ShowCallback callback) {
        AppRequests.loadLotteryShow(activity, type, callback);
    }

    public static void requestNewYearSession(Activity activity, NewYearSessionCallback callback) {
        // The method reference adapts NewYearSessionCallback to the callback type
        // loadNewYearNumber takes, forwarding only onResult.
        AppRequests.loadNewYearNumber(activity, callback::onResult);
    }

    public static void getNewYearSession(Activity activity, NewYearSessionCallback callback) {
        requestNewYearSession(activity, callback);
    }

    public static void requestCashRedEnvelope(Activity activity, int cash, EntityListCallback callback) {
        AppRequests.loadCashRedEnvelopeByCash(activity, cash, callback);
    }
}
