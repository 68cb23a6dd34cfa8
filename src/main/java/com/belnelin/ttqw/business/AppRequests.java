/*
 * Wraps the app's server calls in static helpers. Each method builds a request object and passes
 * it to RequestSender.send together with an anonymous YdHttpCallback bound to the expected result
 * class. It then turns the parsed result into calls on an interface supplied by the caller. Most
 * loaders pass the payload on success and null on a failed result, a null result or a transport
 * error, so callers have a single entry point for both outcomes. The class keeps no state of its
 * own; the login flag, the stored config result and one boolean preference live in YdApplication,
 * and package and config lookups go through AppConfigManager. checkTaskChannel can chain into a
 * second request, checkTaskChannelStall, depending on whether the task's package is installed.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.LoginActivity;
import com.belnelin.ttqw.activity.callback.SexCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.activity.callback.TuiListCallback;
import com.belnelin.ttqw.dialog.UpdateDialog;
import com.belnelin.ttqw.entity.VersionEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.YdHttpCallback;
import com.belnelin.ttqw.http.request.RGetSexRequest;
import com.belnelin.ttqw.http.request.RGetTaskAnswerForgetTaskRequset;
import com.belnelin.ttqw.http.request.RGetVersionRequest;
import com.belnelin.ttqw.http.request.RSetStatisRequest;
import com.belnelin.ttqw.http.request.RSetStatisTaskDownRequest;
import com.belnelin.ttqw.http.request.TaskChannelRequest;
import com.belnelin.ttqw.http.request.account.RGetMyAccountRequest;
import com.belnelin.ttqw.http.request.ad.RGetOneCashV2Request;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.request.my.RGetMsgNoReadCountRequest;
import com.belnelin.ttqw.http.request.sign.TaskTuiListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.http.result.SexResult;
import com.belnelin.ttqw.http.result.TaskChannelResult;
import com.belnelin.ttqw.http.result.TaskChannelStallRequest;
import com.belnelin.ttqw.http.result.VersionResult;
import com.belnelin.ttqw.http.result.account.AccountResult;
import com.belnelin.ttqw.http.result.answer.TaskAnswerStepRsesult;
import com.belnelin.ttqw.http.result.my.MsgNoReadResult;
import com.belnelin.ttqw.http.result.sign.TaskTuiListResult;
import com.belnelin.ttqw.http.result.task.OneCashV2Result;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.nanfeng.NanfengRewardCallback;
import com.belnelin.ttqw.nanfeng.request.SubmitNanfengRewardRequest;
import com.belnelin.ttqw.nanfeng.result.SubmitNanfengRewardResult;
import com.belnelin.ttqw.newcashredenvelope.listener.EnvelopeActionListener;
import com.belnelin.ttqw.newcashredenvelope.listener.EntityListCallback;
import com.belnelin.ttqw.newcashredenvelope.request.NewCashRedEnvelopeCashListRequest;
import com.belnelin.ttqw.newcashredenvelope.request.NewCashRedEnvelopeListRequest;
import com.belnelin.ttqw.newcashredenvelope.request.NewCashRedEnvelopeReceiveRequest;
import com.belnelin.ttqw.newcashredenvelope.result.NewCashRedEnvelopeReceiveResult;
import com.belnelin.ttqw.newcashredenvelope.result.NewCashRedEnvelopeResult;
import com.belnelin.ttqw.newlottery.callback.ResultCallback;
import com.belnelin.ttqw.newlottery.callback.RollListCallback;
import com.belnelin.ttqw.newlottery.callback.ShowCallback;
import com.belnelin.ttqw.newlottery.callback.TaskCallback;
import com.belnelin.ttqw.newlottery.request.NewLotteryNineRequest;
import com.belnelin.ttqw.newlottery.request.NewLotteryResultRequest;
import com.belnelin.ttqw.newlottery.request.NewLotteryRollRequest;
import com.belnelin.ttqw.newlottery.request.NewLotteryShowRequest;
import com.belnelin.ttqw.newlottery.request.NewLotteryTaskRequest;
import com.belnelin.ttqw.newlottery.result.NewLotteryNineResult;
import com.belnelin.ttqw.newlottery.result.NewLotteryResultResult;
import com.belnelin.ttqw.newlottery.result.NewLotteryRollResult;
import com.belnelin.ttqw.newlottery.result.NewLotteryShowResult;
import com.belnelin.ttqw.newlottery.result.NewLotteryTaskResult;
import com.belnelin.ttqw.newyearactivity.callback.NewYearConfigCallback;
import com.belnelin.ttqw.newyearactivity.callback.NewYearHistoryCallback;
import com.belnelin.ttqw.newyearactivity.callback.NewYearNumberCallback;
import com.belnelin.ttqw.newyearactivity.callback.NewYearSecondCallback;
import com.belnelin.ttqw.newyearactivity.http.NewYearConfigRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearConfigResult;
import com.belnelin.ttqw.newyearactivity.http.NewYearHistoryRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearHistoryResult;
import com.belnelin.ttqw.newyearactivity.http.NewYearNumberRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearNumberResult;
import com.belnelin.ttqw.newyearactivity.http.NewYearSecondRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearSecondResult;
import com.belnelin.ttqw.util.RequestSender;

/**
 * 可复用的业务请求
 * 统一通过 YdHttpCallback 处理回调
 */
public class AppRequests {

    // ==================== SharedPreferences Key ====================
    public static final String SP_KEY_NEW_CASH_RED_ENVELOPE_FINISH = "sp_new_cash_red_envelope_finish";
    /**
     * Request code that checkLogin passes to startActivityForResult when it opens LoginActivity.
     * The login outcome reaches the calling activity's onActivityResult under this code, not any
     * callback in this class.
     */
    public static final int REQUEST_CODE_LOGIN = 16440;

    // ==================== 登录相关 ====================
    public interface LoginCallback {
        /**
         * Called only on the already-logged-in branch of checkLogin. A login started from
         * checkLogin does not lead back to this method.
         */
        void onIsLogin();
    }

    /**
     * Reads the login flag held by the YdApplication singleton. No request is sent.
     */
    public static boolean isLoggedIn() {
        return YdApplication.getInstance().isLogin();
    }

    /**
     * Runs the callback at once when logged in, tolerating a null callback. Otherwise it launches
     * LoginActivity for a result, so activity must be non-null on that branch. viewKey travels as
     * an intent extra so the login screen receives it.
     */
    public static void checkLogin(Activity activity, LoginCallback callback, String viewKey) {
        if (isLoggedIn()) {
            if (callback != null) {
                callback.onIsLogin();
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("com.belnelin.ttqw.key_view", viewKey);
            // The reply comes back through the activity's onActivityResult with
            // REQUEST_CODE_LOGIN. LoginCallback is not invoked on this path.
            activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    // ==================== 账户相关 ====================
    public interface AccountCallback {
        /**
         * Receives the account entity after the two _send amounts have been added into the base
         * balances. onFail covers both an unusable result and a transport error. onFinish is
         * forwarded from the HTTP callback's finish notification.
         */
        void onSuccess(AccountEntity data);

        void onFail();

        void onFinish();
    }

    /**
     * The callback is dereferenced without null checks in every branch, so callers must pass a
     * non-null AccountCallback.
     */
    public static void loadAccount(Context context, AccountCallback callback) {
        RGetMyAccountRequest request = new RGetMyAccountRequest();
        RequestSender.send(request, new YdHttpCallback(context, AccountResult.class) {
            @Override
            public void onResult(BaseResult result) {
                AccountResult accountResult = (AccountResult) result;
                // A response counts only when it is parsed, successful and carries data. Anything
                // else, including a successful response with null data, goes to onFail.
                if (accountResult != null && accountResult.isSuccess() && accountResult.data != null) {
                    AccountEntity data = accountResult.data;
                    // Folds the sent amounts into the totals on the entity itself, changing the
                    // received object in place. For example, huludou 100 with huludou_send 20
                    // becomes 120; hulubi is treated the same way.
                    data.huludou += data.huludou_send;
                    data.hulubi += data.hulubi_send;
                    callback.onSuccess(data);
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onError() {
                callback.onFail();
            }

            @Override
            public void onFinish() {
                // Forwards the base callback's finish notification, so the caller can clear
                // loading state after onSuccess or onFail.
                callback.onFinish();
            }
        });
    }

    // ==================== 版本检查相关 ====================
    public interface VersionCallback {
        /**
         * onShowUpdate fires just before the update dialog is created. onNoUpdate covers a missing
         * or empty version list, a null first entry, a transport error, and an up-to-date app when
         * no toast is requested.
         */
        void onShowUpdate();

        void onNoUpdate();
    }

    /**
     * 检查版本更新
     *
     * @param activity         上下文Activity
     * @param listener         更新回调
     * @param showLatestToast  是否显示最新版本提示
     */
    public static void checkVersion(Activity activity, VersionCallback listener, boolean showLatestToast) {
        // Compares the first server version entry with the installed version code, using
        // ViewUtils.getVersionCode. A newer server code notifies the listener and shows
        // UpdateDialog; otherwise the method either toasts or reports no update. The listener may
        // be null everywhere in this method.
        RequestSender.send(new RGetVersionRequest(), new YdHttpCallback(activity, VersionResult.class) {
            @Override
            public void onResult(BaseResult result) {
                VersionResult versionResult = (VersionResult) result;

                // A null result, an unsuccessful result, a null list and an empty list are all
                // handled alike: the listener hears onNoUpdate and nothing else happens.
                if (versionResult == null || !versionResult.isSuccess()
                        || versionResult.data == null || versionResult.data.size() <= 0) {
                    if (listener != null) {
                        listener.onNoUpdate();
                    }
                    return;
                }

                // Only index 0 of the returned list is considered; any later entries are ignored.
                VersionEntity entity = versionResult.data.get(0);
                if (entity == null) {
                    if (listener != null) {
                        listener.onNoUpdate();
                    }
                    return;
                }

                // 判断版本号并弹窗
                if (entity.code > ViewUtils.getVersionCode(activity)) {
                    if (listener != null) {
                        listener.onShowUpdate();
                    }
                    // The dialog gets no extra listener. It is shown only if the activity is not
                    // finishing, which keeps a window from being attached to an activity on its
                    // way out.
                    UpdateDialog dialog = new UpdateDialog(activity, entity, null);
                    if (!activity.isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    // When showLatestToast is true, the user sees the toast and the listener
                    // receives no call at all. onNoUpdate fires on this branch only when the toast
                    // is turned off.
                    if (showLatestToast) {
                        ToastUtils.showToast(activity, "当前已经是最新版本");
                    } else {
                        if (listener != null) {
                            listener.onNoUpdate();
                        }
                    }
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onNoUpdate();
                }
            }
        });
    }

    // ==================== 统计相关 ====================

    /**
     * 上报页面统计
     */
    public static void reportStat(Activity activity, String activityName,  int event, String sloc) {
        // Sends the statistics request with a null callback, so the response is never read. The
        // activity parameter is not used in the body.
        RequestSender.send(new RSetStatisRequest(activityName, event, sloc), null);
    }

    /**
     * 上报任务下载统计
     */
    public static void reportTaskDown(int taskId) {
        // Sends the download statistic for taskId with a null callback, so nothing is reported
        // back.
        RequestSender.send(new RSetStatisTaskDownRequest(taskId), null);
    }

    // ==================== 消息相关 ====================
    public interface UnreadCountCallback {
        /**
         * Receives the unread count, which comes straight from the result's data field.
         */
        void onCount(int count);
    }

    /**
     * 获取未读消息数
     */
    public static void loadUnreadCount(Context context, UnreadCountCallback callback) {
        // Only a successful result triggers onCount. Unsuccessful results and transport errors
        // produce no call, so the caller keeps whatever count it showed before. The callback is
        // not null-checked and must be non-null.
        RequestSender.send(new RGetMsgNoReadCountRequest(), new YdHttpCallback(context, MsgNoReadResult.class) {
            @Override
            public void onResult(BaseResult result) {
                MsgNoReadResult msgResult = (MsgNoReadResult) result;
                if (msgResult != null && msgResult.isSuccess()) {
                    callback.onCount(msgResult.data);
                }
            }
        });
    }

    // ==================== 任务渠道相关 ====================
    /**
     * 检查任务渠道状态
     *
     * @param activity     上下文Activity
     * @param taskEntity   任务实体
     * @param toggleCallback 状态回调
     */
    public static void checkTaskChannel(Activity activity, TaskEntity taskEntity, ToggleCallback toggleCallback) {
        // Decides between onToggle, onStart and the second stall request. taskEntity is read
        // immediately for adId, so it must be non-null; toggleCallback may be null. If the server
        // answers true, onToggle runs. A false answer, a failed result or an error all branch on
        // whether taskEntity.packageId is installed: if it is, checkTaskChannelStall runs; if not,
        // onStart is called.
        RequestSender.send(new TaskChannelRequest(taskEntity.adId),
            new YdHttpCallback(activity, TaskChannelResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    super.onResult(result);
                    TaskChannelResult channelResult = (TaskChannelResult) result;

                    if (channelResult != null && channelResult.success) {
                        // data is a boolean here, and only true reaches onToggle directly. On this
                        // path onToggle therefore always receives true.
                        if (channelResult.data) {
                            if (toggleCallback != null) {
                                toggleCallback.onToggle(channelResult.data);
                            }
                        } else {
                            // The server said false. An installed package gets the second stall
                            // check with the same arguments; a package that is not installed goes
                            // straight to onStart.
                            if (AppConfigManager.getInstance().isPackageInstalled(
                                    activity, taskEntity.packageId)) {
                                checkTaskChannelStall(activity, taskEntity, toggleCallback);
                            } else {
                                if (toggleCallback != null) {
                                    toggleCallback.onStart();
                                }
                            }
                        }
                    } else {
                        // 请求失败时，已安装则再走 stall 检查
                        if (AppConfigManager.getInstance().isPackageInstalled(
                                activity, taskEntity.packageId)) {
                            checkTaskChannelStall(activity, taskEntity, toggleCallback);
                        } else {
                            if (toggleCallback != null) {
                                toggleCallback.onStart();
                            }
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    // The error path repeats the install-based branching of a failed result. A
                    // transport failure therefore still consults the stall check when the app is
                    // present.
                    if (AppConfigManager.getInstance().isPackageInstalled(
                            activity, taskEntity.packageId)) {
                        checkTaskChannelStall(activity, taskEntity, toggleCallback);
                    } else {
                        if (toggleCallback != null) {
                            toggleCallback.onStart();
                        }
                    }
                }

                @Override
                public void onStop() {
                    // Forwards the base callback's stop notification to the toggle callback, after
                    // the base handling has run.
                    super.onStop();
                    if (toggleCallback != null) {
                        toggleCallback.onStop();
                    }
                }
            });
    }

    /**
     * 检查任务渠道 stall 状态
     */
    public static void checkTaskChannelStall(Activity activity, TaskEntity taskEntity,
                                              ToggleCallback toggleCallback) {
        // Unlike the first check, a successful result passes data to onToggle as-is, so the caller
        // may receive either true or false here. A failed result or a transport error calls
        // onStart instead.
        RequestSender.send(new TaskChannelStallRequest(taskEntity.adId),
            new YdHttpCallback(activity, TaskChannelResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    super.onResult(result);
                    TaskChannelResult channelResult = (TaskChannelResult) result;

                    if (channelResult != null && channelResult.success) {
                        if (toggleCallback != null) {
                            toggleCallback.onToggle(channelResult.data);
                        }
                    } else {
                        if (toggleCallback != null) {
                            toggleCallback.onStart();
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    if (toggleCallback != null) {
                        toggleCallback.onStart();
                    }
                }

                @Override
                public void onStop() {
                    // Stop is forwarded in the same way as in checkTaskChannel, so a chained pair
                    // of requests reports through the same ToggleCallback.
                    super.onStop();
                    if (toggleCallback != null) {
                        toggleCallback.onStop();
                    }
                }
            });
    }

    // ==================== 推荐列表相关 ====================
    /**
     * 加载推荐任务列表
     */
    public static void loadTuiList(Activity activity, TuiListCallback callback) {
        // Maps the response to either a non-empty list or null. An empty successful list is
        // reported as null, exactly like a failure or an error.
        RequestSender.send(new TaskTuiListRequest(), new YdHttpCallback(activity, TaskTuiListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TaskTuiListResult listResult = (TaskTuiListResult) result;

                if (listResult != null && listResult.success && listResult.data != null && listResult.data.size() > 0) {
                    if (callback != null) {
                        callback.callBack(listResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null);
                }
            }

            @Override
            public void onStop() {
                super.onStop();
            }
        });
    }

    // ==================== 任务答题相关 ====================
    /**
     * 放弃任务
     *
     * @param activity 上下文Activity
     * @param taskId   任务ID
     */
    public static void finishAfterForgetTask(Activity activity, int taskId) {
        // On a successful result the activity is finished. The server's msg is then toasted
        // whether or not the call succeeded. A null result, or a transport error that falls back
        // to the base handling, leaves the activity open and shows no toast from this code.
        RequestSender.send(new RGetTaskAnswerForgetTaskRequset(taskId),
            new YdHttpCallback(activity, TaskAnswerStepRsesult.class) {
                @Override
                public void onResult(BaseResult result) {
                    super.onResult(result);
                    TaskAnswerStepRsesult data = (TaskAnswerStepRsesult) result;
                    if (data != null) {
                        if (data.success) {
                            // finish() comes before the toast, but the same activity is still used
                            // as the toast context afterwards.
                            activity.finish();
                        }
                        ToastUtils.showToast(activity, data.msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
    }


    // ==================== 配置相关 ====================
    /**
     * 加载应用配置
     *
     * @param context  上下文
     * @param param    配置参数名
     * @param callback 回调
     */
    public static void loadConfig(Context context, String param, StringCallback callback) {
        // Fetches the full configuration, stores it on YdApplication, and only then looks up the
        // single entry named by param through AppConfigManager. The callback receives either that
        // non-empty string or onEmpty.
        RequestSender.send(new RGetConfigRequest(), new YdHttpCallback(context, ConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                ConfigResult configResult = (ConfigResult) result;

                if (configResult != null && configResult.isSuccess() && configResult.data != null) {
                    YdApplication.getInstance().setConfigResult(configResult);
                    String data = AppConfigManager.getInstance().getConfig(param);
                    // A null or empty value for param leads to onEmpty even though the fetch
                    // succeeded. With a null callback, neither branch calls anything.
                    if (callback != null && StringUtils.isNotEmpty(data)) {
                        callback.onStringResult(data);
                    } else {
                        if (callback != null) {
                            callback.onEmpty();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onEmpty();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    // ==================== 用户信息相关 ====================
    /**
     * 加载用户性别
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadSex(Activity activity, SexCallback callback) {
        // Calls back with (data, flag). The flag is true only for a successful result whose data
        // is null. It is false when data is present and on a transport error. An unsuccessful or
        // null result produces no callback at all.
        RequestSender.send(new RGetSexRequest(), new YdHttpCallback(activity, SexResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                SexResult sexResult = (SexResult) result;

                // Neither the failed-result case nor the null-result case has an else branch, so
                // the caller waits without an answer in those cases.
                if (sexResult != null && sexResult.success) {
                    if (sexResult.data != null) {
                        if (callback != null) {
                            callback.callBack(sexResult.data, false);
                        }
                    } else {
                        if (callback != null) {
                            callback.callBack(null, true);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null, false);
                }
            }
        });
    }

    // ==================== 新抽奖相关 ====================
    /**
     * 加载九宫格数据
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadLotteryNine(Activity activity, com.belnelin.ttqw.newlottery.callback.NineListCallback callback) {
        // Passes either a non-empty nine-grid list or null. An empty successful list becomes null,
        // the same as a failure or a transport error.
        RequestSender.send(new NewLotteryNineRequest(), new YdHttpCallback(activity, NewLotteryNineResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewLotteryNineResult lotteryResult = (NewLotteryNineResult) result;

                if (lotteryResult != null && lotteryResult.success && lotteryResult.data != null && lotteryResult.data.size() > 0) {
                    if (callback != null) {
                        callback.callback(lotteryResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * 加载任务列表
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadLotteryTask(Activity activity, TaskCallback callback) {
        // A successful result passes data without checking it, so the callback may receive null or
        // an empty collection even on success. Failures and errors pass null.
        RequestSender.send(new NewLotteryTaskRequest(), new YdHttpCallback(activity, NewLotteryTaskResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewLotteryTaskResult lotteryResult = (NewLotteryTaskResult) result;

                if (lotteryResult != null && lotteryResult.success) {
                    if (callback != null) {
                        callback.callback(lotteryResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * 加载滚动数据
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadLotteryRoll(Activity activity, RollListCallback callback) {
        // Passes either a non-empty roll list or null. An empty list is treated like a failure.
        RequestSender.send(new NewLotteryRollRequest(), new YdHttpCallback(activity, NewLotteryRollResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewLotteryRollResult lotteryResult = (NewLotteryRollResult) result;

                if (lotteryResult != null && lotteryResult.success && lotteryResult.data != null && lotteryResult.data.size() > 0) {
                    if (callback != null) {
                        callback.callback(lotteryResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * 加载弹窗数据
     *
     * @param activity 上下文Activity
     * @param type     弹窗类型
     * @param callback 回调
     */
    public static void loadLotteryShow(Activity activity, int type, ShowCallback callback) {
        // The type argument goes only into the request. On success the data is passed unchecked,
        // and it is null on failure or error.
        RequestSender.send(new NewLotteryShowRequest(type), new YdHttpCallback(activity, NewLotteryShowResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewLotteryShowResult lotteryResult = (NewLotteryShowResult) result;

                if (lotteryResult != null && lotteryResult.success) {
                    if (callback != null) {
                        callback.callback(lotteryResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * 抽奖结果请求
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadLotteryResult(Activity activity, ResultCallback callback) {
        // On failure the user is told why. An unsuccessful parsed result shows the server's msg,
        // and a transport error shows a fixed retry message. In both cases the callback then
        // receives null.
        RequestSender.send(new NewLotteryResultRequest(), new YdHttpCallback(activity, NewLotteryResultResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewLotteryResultResult lotteryResult = (NewLotteryResultResult) result;

                if (lotteryResult != null && lotteryResult.success) {
                    if (callback != null) {
                        callback.callback(lotteryResult.data);
                    }
                } else {
                    if (lotteryResult != null) {
                        // Only a parsed result carries a server message. When the result is null,
                        // nothing is shown and the callback still gets null.
                        ToastUtils.showMessage(activity, lotteryResult.msg);
                    }
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showMessage(activity, "抽奖失败请重试～");
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    // ==================== 新年活动相关 ====================
    /**
     * 加载新年活动数量
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadNewYearNumber(Activity activity, NewYearNumberCallback callback) {
        // Calls back with (data, code, msg). Success reports code 0 and the server msg, even when
        // data is null. An unsuccessful result reports null with the server's own code and msg. A
        // null result or a transport error reports (null, 0, ""). For example, a failure with code
        // 3 arrives as (null, 3, msg).
        RequestSender.send(new NewYearNumberRequest(), new YdHttpCallback(activity, NewYearNumberResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewYearNumberResult numberResult = (NewYearNumberResult) result;

                if (numberResult != null) {
                    if (numberResult.success) {
                        if (numberResult.data != null) {
                            if (callback != null) {
                                callback.callBack(numberResult.data, 0, numberResult.msg);
                            }
                        } else {
                            if (callback != null) {
                                callback.callBack(null, 0, numberResult.msg);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.callBack(null, numberResult.code, numberResult.msg);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(null, 0, "");
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null, 0, "");
                }
            }
        });
    }

    /**
     * 加载新年活动配置
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadNewYearConfig(Activity activity, NewYearConfigCallback callback) {
        // Passes the config data only when the result is successful and non-null. Every other
        // outcome, including a transport error, passes null.
        RequestSender.send(new NewYearConfigRequest(), new YdHttpCallback(activity, NewYearConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewYearConfigResult configResult = (NewYearConfigResult) result;

                if (configResult != null && configResult.success && configResult.data != null) {
                    if (callback != null) {
                        callback.callBack(configResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null);
                }
            }
        });
    }

    /**
     * 请求新年活动 Second 数据
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadNewYearSecond(Activity activity, NewYearSecondCallback callback) {
        // The argument order is (data, msg, code), which differs from the order used in
        // loadNewYearNumber. Success reports "" and 200. A failed result or null data reports the
        // server's msg and code. A null result or a transport error reports "" and 0.
        RequestSender.send(new NewYearSecondRequest(), new YdHttpCallback(activity, NewYearSecondResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewYearSecondResult secondResult = (NewYearSecondResult) result;

                if (secondResult != null) {
                    if (secondResult.success && secondResult.data != null) {
                        if (callback != null) {
                            // The 200 here is a fixed value written in this call, not the server's
                            // code, so callers can test code == 200 to detect success.
                            callback.callBack(secondResult.data, "", 200);
                        }
                    } else {
                        if (callback != null) {
                            callback.callBack(null, secondResult.msg, secondResult.code);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(null, "", 0);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null, "", 0);
                }
            }
        });
    }

    /**
     * 请求新年活动历史
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadNewYearHistory(Activity activity, NewYearHistoryCallback callback) {
        // Passes the history data only for a successful result with data. Otherwise, and on error,
        // it passes null.
        RequestSender.send(new NewYearHistoryRequest(), new YdHttpCallback(activity, NewYearHistoryResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                NewYearHistoryResult historyResult = (NewYearHistoryResult) result;

                if (historyResult != null && historyResult.success && historyResult.data != null) {
                    if (callback != null) {
                        callback.callBack(historyResult.data);
                    }
                } else {
                    if (callback != null) {
                        callback.callBack(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callBack(null);
                }
            }
        });
    }

    // ==================== 新红包相关 ====================
    /**
     * 加载新红包现金列表
     *
     * @param activity 上下文Activity
     * @param cash     现金金额
     * @param callback 回调
     */
    public static void loadCashRedEnvelopeByCash(Activity activity, int cash, EntityListCallback callback) {
        // The cash amount goes into the request only. This onResult override does not call
        // super.onResult, while onError does chain to the base. Data is passed on success and null
        // otherwise.
        RequestSender.send(new NewCashRedEnvelopeCashListRequest(cash),
            new YdHttpCallback(activity, NewCashRedEnvelopeResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    NewCashRedEnvelopeResult cashResult = (NewCashRedEnvelopeResult) result;

                    if (cashResult != null && cashResult.success && cashResult.data != null) {
                        if (callback != null) {
                            callback.callback(cashResult.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            });
    }

    /**
     * 加载新红包列表
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadCashRedEnvelopeList(Activity activity, EntityListCallback callback) {
        // An unsuccessful result or null data toasts the server msg and passes null. A successful
        // non-empty list also sets SP_KEY_NEW_CASH_RED_ENVELOPE_FINISH to true in the app's stored
        // booleans. An empty successful list is still passed on, not replaced by null, and leaves
        // that flag unchanged.
        RequestSender.send(new NewCashRedEnvelopeListRequest(), new YdHttpCallback(activity, NewCashRedEnvelopeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                NewCashRedEnvelopeResult envelopeResult = (NewCashRedEnvelopeResult) result;

                if (envelopeResult != null) {
                    if (!envelopeResult.success || envelopeResult.data == null) {
                        ToastUtils.showToast(activity, envelopeResult.msg);
                        if (callback != null) {
                            callback.callback(null);
                        }
                    } else {
                        if (envelopeResult.data.size() > 0) {
                            // The flag is only ever written as true here; nothing in this class
                            // clears it.
                            YdApplication.getInstance().commitBoolean(SP_KEY_NEW_CASH_RED_ENVELOPE_FINISH, true);
                        }
                        if (callback != null) {
                            callback.callback(envelopeResult.data);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * 领取新红包
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadCashRedEnvelopeReceive(Activity activity, EnvelopeActionListener callback) {
        // Calls onOpen with the received data on success. On failure it toasts msg and calls
        // onOpen(null), and it also calls onOpen(null) on a null result or an error. onCancel is
        // called from onFinish, so a caller can get onOpen followed by onCancel for the same
        // request whenever the base callback reports finish.
        RequestSender.send(new NewCashRedEnvelopeReceiveRequest(),
            new YdHttpCallback(activity, NewCashRedEnvelopeReceiveResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    NewCashRedEnvelopeReceiveResult receiveResult = (NewCashRedEnvelopeReceiveResult) result;

                    if (receiveResult != null) {
                        if (receiveResult.success && receiveResult.data != null) {
                            if (callback != null) {
                                callback.onOpen(receiveResult.data);
                            }
                        } else {
                            // result and receiveResult refer to the same object, so this is the
                            // server message of the failed receive.
                            ToastUtils.showToast(activity, result.msg);
                            if (callback != null) {
                                callback.onOpen(null);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onOpen(null);
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    if (callback != null) {
                        callback.onOpen(null);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
    }

    // ==================== 一元现金相关 ====================
    /**
     * 加载一元现金数据 v2
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadOneCash(Activity activity, OneCashCallback callback) {
        // A successful result calls onSuccess with data, which may be null. An unsuccessful one
        // calls onError with the server's code and msg. A null result calls nothing here, and
        // there is no onError override. onEmpty is driven by the finish notification, so it can
        // follow onSuccess or onError.
        RequestSender.send(new RGetOneCashV2Request(), new YdHttpCallback(activity, OneCashV2Result.class) {
            @Override
            public void onResult(BaseResult result) {
                OneCashV2Result oneCashResult = (OneCashV2Result) result;

                if (oneCashResult != null) {
                    if (oneCashResult.success) {
                        if (callback != null) {
                            callback.onSuccess(oneCashResult.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(oneCashResult.code, oneCashResult.msg);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    /**
     * onEmpty is not tied to an empty payload: loadOneCash calls it from the HTTP callback's
     * onFinish. Implementations should treat it as the end of the request.
     */
    public interface OneCashCallback {
        void onSuccess(OneCashV2Entity data);

        void onError(int errorCode, String errorMsg);

        void onEmpty();
    }

    // ==================== 新抽奖和新红包组合 ====================
    /**
     * 加载新抽奖和新红包组合数据
     *
     * @param activity 上下文Activity
     * @param callback 回调
     */
    public static void loadCashEnvelopeAndLottery(Activity activity, CashRedEnvelopeCallback callback) {
        // Passes the combined envelope and lottery data only for a successful result with data. A
        // failed or null result, or a transport error, passes null.
        RequestSender.send(new NewCashRedEnvelopeAndNewLotteyRequest(),
            new YdHttpCallback(activity, NewCashRedEnvelopeAndNewLotteyResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    NewCashRedEnvelopeAndNewLotteyResult comboResult = (NewCashRedEnvelopeAndNewLotteyResult) result;

                    if (comboResult != null && comboResult.success && comboResult.data != null) {
                        if (callback != null) {
                            callback.callback(comboResult.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            });
    }

    // ==================== 南风奖励入账相关 ====================
    /**
     * 向服务器提交南风奖励入账数据
     */
    public static void submitNanfengReward(Context context, int belong, long adId, String adTitle,
            long rewardNo, String rewardNum, String thirdUrl, long thirdPmsg, NanfengRewardCallback callback) {
        // The constructor arguments are handed to the request in the same order as this method
        // receives them. The callback gets the submitted data on success and null otherwise.
        SubmitNanfengRewardRequest request = new SubmitNanfengRewardRequest(
                belong, adId, adTitle, rewardNo, rewardNum, thirdUrl, thirdPmsg);

        RequestSender.send(request, new YdHttpCallback(context, SubmitNanfengRewardResult.class) {
            @Override
            public void onResult(BaseResult result) {
                SubmitNanfengRewardResult rewardResult = (SubmitNanfengRewardResult) result;

                if (rewardResult != null && rewardResult.success && rewardResult.data != null) {
                    if (callback != null) {
                        callback.onRewardSubmitted(rewardResult.data);
                    }
                } else {
                    // 服务器返回失败时回调 null
                    if (callback != null) {
                        callback.onRewardSubmitted(null);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                // 请求失败时回调 null
                if (callback != null) {
                    callback.onRewardSubmitted(null);
                }
            }
        });
    }
}
