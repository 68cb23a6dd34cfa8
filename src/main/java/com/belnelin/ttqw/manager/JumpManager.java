/*
 * Opens the app's screens from jump data, tasks and plain calls. Almost every opener ends in the
 * static start, which prefixes each extra key with KEY, adds NEW_TASK for a non-activity context
 * and starts the screen. jump parses the jump JSON once, and route switches on the aim string,
 * handing the id, url, dataType and sourceType from that JSON to the matching opener. Task taps go
 * through taskScreen to pick a detail screen. Openers that need an account call needLogin first,
 * which opens the login screen instead and tells the caller to stop; many public methods only
 * forward to another opener.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.business.ShareHelper;
import com.yj.zbsdk.SDKManager;
import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.activity.ImmersiveWebViewActivity;
import com.belnelin.ttqw.activity.LoginActivity;
import com.belnelin.ttqw.activity.SexActivity;
import com.belnelin.ttqw.activity.account.AccountRecordActivity;
import com.belnelin.ttqw.activity.account.CashActivity;
import com.belnelin.ttqw.activity.account.CashRecordActivity;
import com.belnelin.ttqw.activity.account.LogOffActivity;
import com.belnelin.ttqw.activity.account.VipDetailActivity;
import com.belnelin.ttqw.activity.account.VipListActivity;
import com.belnelin.ttqw.activity.answer.AnswerPhotoActivity;
import com.belnelin.ttqw.activity.answer.AnswerUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.cardticket.CardTicketActivity;
import com.belnelin.ttqw.activity.daka.DakaWebActivity;
import com.belnelin.ttqw.activity.daren.DarenWebActivity;
import com.belnelin.ttqw.activity.g28.G28Activity;
import com.belnelin.ttqw.activity.disciple.DiscipleDetailsActivity;
import com.belnelin.ttqw.activity.invite.InviteActivity;
import com.belnelin.ttqw.activity.jincai.JingcaiWebViewActivity;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.activity.my.AddPhoneActivity;
import com.belnelin.ttqw.activity.my.BindActivity;
import com.belnelin.ttqw.activity.my.MsgActivity;
import com.belnelin.ttqw.activity.my.MyHongbaoActivity;
import com.belnelin.ttqw.activity.my.SettingActivity;
import com.belnelin.ttqw.activity.sign.SignSevenDayActivity;
import com.belnelin.ttqw.activity.task.CpaTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CpaUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.task.CplExtraRewardActivity;
import com.belnelin.ttqw.activity.task.CplTaskDetailActivity;
import com.belnelin.ttqw.activity.task.DetailAsoTaskActivity;
import com.belnelin.ttqw.activity.task.DialogH5DownloadActivity;
import com.belnelin.ttqw.activity.task.GalleryActivity;
import com.belnelin.ttqw.activity.task.GonglueAcitivty;
import com.belnelin.ttqw.activity.task.MoreTypeDetailActivity;
import com.belnelin.ttqw.activity.task.MyTaskRecordActivity;
import com.belnelin.ttqw.activity.task.OneCashActivity;
import com.belnelin.ttqw.activity.task.SignActivity;
import com.belnelin.ttqw.activity.task.TodayTaskActivity;
import com.belnelin.ttqw.activity.task.UploadManyStepDetailActivity;
import com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity;
import com.belnelin.ttqw.activity.task.WallActivity;
import com.belnelin.ttqw.activity.tasknotdone.TaskNotDoneActivity;
import com.belnelin.ttqw.article.ArticleActivity;
import com.belnelin.ttqw.article.ArticleRedEnvelopActivity;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.cpl.activity.CplGameActivity;
import com.belnelin.ttqw.csjdrama.api.CSJApiDramaActivity;
import com.belnelin.ttqw.csjdrama.detail.CSJApiDramaDetailActivity;
import com.belnelin.ttqw.csjdrama.history.CSJApiDramaHistoryListActivity;
import com.belnelin.ttqw.entity.ImgEntity;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.SexListEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.everydayhongbao.EveryDayHongbaoActivity;
import com.belnelin.ttqw.newcashredenvelope.activity.NewCashRedEnvelopeActivity;
import com.belnelin.ttqw.newlottery.activity.NewLotteryActivity;
import com.belnelin.ttqw.newyearactivity.NewYearActivity;
import com.belnelin.ttqw.newyearactivity.NewYearLandingPageActivity;
import com.belnelin.ttqw.payredenvelope.PayRedEnvelopeActivity;
import com.belnelin.ttqw.payredenvelope.PayRedEnvelopeOpenActivity;
import com.belnelin.ttqw.shanhu.activity.ShanhuListActivity;
import com.belnelin.ttqw.taskearnlist.TaskEarnListActivity;
import com.belnelin.ttqw.xianwan.TaskDetailXanWanActivity;
import com.belnelin.ttqw.xianwan.XianwanWebViewActivity;
import com.jaltetix.comm_dealer.util.SignUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens. A jump (JumpEntity, or its jumpData JSON) is routed by its aim; a task
 * is routed by its dataType to its detail screen.
 */
public class JumpManager {
    /**
     * Prefix for every extra key passed through start, e.g. key_url goes in as
     * com.belnelin.ttqw.key_url, so the screens must read the prefixed name. openMainTab prefixes
     * by hand, while methods that build their intent themselves, such as openNewCashRedEnvelope or
     * openDrama, use bare keys.
     */
    public static final String KEY = "com.belnelin.ttqw.";
    /**
     * Eager singleton; the instance methods keep no state.
     */
    private static final JumpManager INSTANCE = new JumpManager();

    public static JumpManager getInstance() {
        return INSTANCE;
    }

    /**
     * extras alternate key and value, e.g. ("id", 7, "key_title", "x"); the bound i + 1 < length
     * leaves out an odd trailing key.
     */
    private static boolean start(Context context, Class<?> screen, Object... extras) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = KEY + extras[i];
            Object v = extras[i + 1];
            // Checked in this order because Integer, Boolean, Float and String are all
            // Serializable too; testing them first puts them in as primitives or strings. A null
            // value, or one that is not Serializable, matches none and is left out, e.g. a null
            // url gives no key_url extra.
            if (v instanceof Integer) {
                // The cast unboxes, so the int overload of putExtra is chosen.
                intent.putExtra(key, (int) (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) v);
            } else if (v instanceof Float) {
                intent.putExtra(key, (float) (Float) v);
            } else if (v instanceof String) {
                intent.putExtra(key, (String) v);
            } else if (v instanceof Serializable) {
                intent.putExtra(key, (Serializable) v);
            }
        }
        // An activity context starts the screen in its own task; any other context needs NEW_TASK,
        // which Android requires outside an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Always true; a failed startActivity throws instead.
        return true;
    }

    /**
     * The task SDK's hall, once the signed-in user is signed in to the SDK (its app id: YdApplication.getZbAppId).
     * The SDK's VIP trial is given for a share, which the app makes.
     */
    public static void openZbTaskHall(Activity a) {
        // Not signed in: the login screen opens with view zb_sdk and the hall does not.
        if (!needLogin(a, "zb_sdk")) {
            String userId = String.valueOf(YdApplication.getInstance().getUserEntity().userId);
            // The share listener is set before init, and openTaskHome is handed to init, which
            // decides when it runs.
            SDKManager.get().setOnShareTryVipListener(JumpManager::shareForZbVipTrial);
            SDKManager.get().init(a.getApplication(), YdApplication.getInstance().getZbAppId(), userId, SDKManager.get()::openTaskHome);
        }
    }

    /**
     * Shares the app's link from the SDK's screen with the app's share helper (as a copied link, channel 5); once it
     * has gone out, tells the SDK, which then asks its server for the trial.
     */
    private static void shareForZbVipTrial() {
        // The share UI is hosted on the SDK's current activity; with none, nothing is shared.
        Activity screen = com.yj.zbsdk.core.manager.ActivityStackManager.currentActivity();
        if (screen == null) {
            return;
        }
        new ShareHelper(screen, 1, new com.belnelin.ttqw.listener.ResultCallback() {
            // Set once the refresh event has been posted, so it goes out at most once per share.
            private boolean shared;

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String message) {
                // A message is toasted only until the refresh event has gone out.
                if (!shared) {
                    ToastUtils.show(screen, message);
                }
            }

            /** The helper hands the share on to its channel. */
            @Override
            public void onFailure(String code, String msg) {
                // Only the first call posts the refresh event; later calls do nothing.
                if (!shared) {
                    shared = true;
                    com.yj.zbsdk.core.utils.EventBus.get().post("ZB_SHARE_TRY_VIP_REFRESH_KEY", "");
                }
            }

            @Override
            public void onCancel() {
            }
        }).share(5, 0);
    }

    /**
     * Returns true after opening the login screen, so callers read !needLogin as go ahead; the
     * view string reaches the login screen as key_view.
     */
    private static boolean needLogin(Context context, String view) {
        if (AppRequests.isLoggedIn()) {
            return false;
        }
        openLogin(context, view);
        return true;
    }

    // ---- jumps ----

    /**
     * Routes by aim. The aims: web/h5/url (url), task (id, dataType), invite, cash, cash_record,
     * cash_yiyuan/one_cash, sign, sign_seven, today_task, card, vip, vip_detail (id), lottery/new_lottery,
     * new_year, new_year_home, everyday_hongbao, new_cash_red_envelope, pay_red_envelope, daka,
     * daren, luck_28/jingcai, shanhu, wall, xianwan, mogu_sdk and task_earn (the walls), zb_sdk (the task SDK's hall),
     * article, drama, cpl_game, task_not_done, kefu, help, settings, tab (index), watch_video and
     * tuia_activity (their url). Anything else with a url opens it.
     */
    public void jump(Activity activity, JumpEntity entity, String tag) {
        if (entity == null) {
            return;
        }
        // Parsed even when the entity has its own aim, since route reads url, id and the rest from
        // this JSON; e.g. aim task with jumpData {"id":12,"dataType":3} opens
        // CplTaskDetailActivity with key_data 12.
        JSONObject data = parse(entity.jumpData);
        // The entity's aim wins; the JSON's aim is used only when the entity has none.
        String aim = StringUtils.isNotEmpty(entity.aim) ? entity.aim : data.getString("aim");
        // A null aim becomes "" because a switch on a null string throws; "" takes the default
        // branch.
        route(activity, aim == null ? "" : aim, data, tag);
    }

    public void jump(Activity activity, String jumpData, String tag) {
        JSONObject data = parse(jumpData);
        String aim = data.getString("aim");
        // For a plain string, the aim can come only from the JSON.
        route(activity, aim == null ? "" : aim, data, tag);
    }

    private static JSONObject parse(String json) {
        try {
            // Empty or unparsable input gives an empty object, so getString returns null and
            // getIntValue returns 0 instead of failing.
            JSONObject o = StringUtils.isEmpty(json) ? null : JSON.parseObject(json);
            return o == null ? new JSONObject() : o;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    private void route(Activity a, String aim, JSONObject d, String tag) {
        // url and id are read once for every aim; a missing id reads as 0.
        String url = d.getString("url");
        int id = d.getIntValue("id");
        switch (aim) {
            case "task":
                // No url is passed here, so a type 2 task from jump data opens the plain CPA
                // screen.
                openTaskById(a, id, d.getIntValue("dataType"), d.getIntValue("sourceType"));
                break;
            case "invite":
            case "invite_more":
                openInvite(a);
                break;
            case "cash":
                openCash(a, tag);
                break;
            case "cash_record":
                openCashRecord(a);
                break;
            case "cash_yiyuan":
            case "one_cash":
                openOneCash(a);
                break;
            case "sign":
                openSignPage(a);
                break;
            case "sign_seven":
                openSignupPage(a);
                break;
            case "today_task":
                openTodayTask(a, id);
                break;
            case "card":
                openCardTicket(a, id);
                break;
            case "vip":
                openVip(a, tag);
                break;
            case "vip_detail":
                start(a, VipDetailActivity.class, "id", id);
                break;
            case "lottery":
            case "new_lottery":
                openNewLottery(a);
                break;
            case "new_year":
                openNewYear(a);
                break;
            case "new_year_home":
                openNewYearHome(a);
                break;
            case "everyday_hongbao":
                openEveryDayHongbao(a);
                break;
            case "new_cash_red_envelope":
                openNewCashRedEnvelope(a, id);
                break;
            case "pay_red_envelope":
                // The id field is passed as the envelope type.
                toPayDetail(a, id);
                break;
            case "daka":
                toDaka(a);
                break;
            case "daren":
                gotoDarenWeb(a);
                break;
            case "luck_28":
            case "jingcai":
                open28Page(a);
                break;
            case "shanhu":
                openShanhuList(a);
                break;
            case "wall":
                openWall(a);
                break;
            case "xianwan":
                openXianwanAd(a);
                break;
            case "mogu_sdk":
            case "task_earn":
                // Both aims open the same list screen.
                start(a, TaskEarnListActivity.class);
                break;
            case "zb_sdk":
                openZbTaskHall(a);
                break;
            case "article":
                start(a, ArticleActivity.class);
                break;
            case "drama":
                start(a, CSJApiDramaActivity.class);
                break;
            case "cpl_game":
                start(a, CplGameActivity.class);
                break;
            case "task_not_done":
                openTaskNotDone(a);
                break;
            case "kefu":
                openCustomerService(a);
                break;
            case "help":
                // The url goes in as it is; a missing url means no key_url extra.
                openHelpPage(a, url);
                break;
            case "settings":
                openSettings(a);
                break;
            case "tab":
                // id is the tab index here.
                openMainTab(a, id);
                break;
            default:
                // An unknown aim with no url opens nothing.
                if (StringUtils.isNotEmpty(url)) {
                    openWeb(a, url);
                }
                break;
        }
    }

    public void jumpByData(Context context, String jumpData, String tag) {
        // context must be an Activity; activityOf casts it.
        jump(activityOf(context), jumpData, tag);
    }

    public void jumpByJson(Activity activity, String jumpData, String tag) {
        jump(activity, jumpData, tag);
    }

    public void openByJumpData(Activity activity, String jumpData, String tag) {
        jump(activity, jumpData, tag);
    }

    public void jumpTo(Context context, String jumpData, String tag) {
        jump(activityOf(context), jumpData, tag);
    }

    public void jumpTo(Activity activity, TaskEntity task, String tag) {
        jumpToTask(activity, task, tag);
    }

    public void jumpTo(Activity activity, int tab) {
        openMainTab(activity, tab);
    }

    public void jumpToEntity(Activity activity, JumpEntity entity, String tag) {
        jump(activity, entity, tag);
    }

    public void jumpWithLogin(Activity activity, JumpEntity entity, String tag) {
        // The login check comes first; a signed-out user sees login and no jump.
        if (!needLogin(activity, tag)) {
            jump(activity, entity, tag);
        }
    }

    public void jumpByJsonWithLogin(Activity activity, String jumpData, String tag) {
        if (!needLogin(activity, tag)) {
            jump(activity, jumpData, tag);
        }
    }

    public void jumpBanner(Activity activity, JumpEntity banner, String tag) {
        jumpWithLogin(activity, banner, tag);
    }

    public void openBanner(Activity activity, JumpEntity banner, String tag) {
        jumpWithLogin(activity, banner, tag);
    }

    public void toBanner(Activity activity, JumpEntity banner, String tag) {
        jumpWithLogin(activity, banner, tag);
    }

    public void jumpVip(Activity activity, JumpEntity entity, String tag) {
        jumpWithLogin(activity, entity, tag);
    }

    public void jumpToUrl(Activity activity, String url, String tag) {
        openWeb(activity, url);
    }

    private static Activity activityOf(Context context) {
        // A plain cast: a non-activity context throws ClassCastException here.
        return (Activity) context;
    }

    // ---- tasks ----

    /**
     * The detail screen of a task by its dataType: 2 CPA (with a url: the url CPA screen), 3 CPL
     * game, 4 answer, 5 several step types, 6 ASO, 7 several upload steps, 8 xianwan game, else
     * one upload step.
     */
    public static Class<?> taskScreen(int dataType, boolean hasUrl) {
        switch (dataType) {
            case 2:
                // hasUrl matters only for type 2.
                return hasUrl ? CpaUrlTaskDetailActivity.class : CpaTaskDetailActivity.class;
            case 3:
                return CplTaskDetailActivity.class;
            case 4:
                return AnswerUrlTaskDetailActivity.class;
            case 5:
                return MoreTypeDetailActivity.class;
            case 6:
                return DetailAsoTaskActivity.class;
            case 7:
                return UploadManyStepDetailActivity.class;
            case 8:
                return TaskDetailXanWanActivity.class;
            default:
                // 0, 1 and any unknown type land here.
                return UploadOneStepDetailActivity.class;
        }
    }

    private void openTaskById(Activity activity, int id, int dataType, int sourceType) {
        // Same extras as jumpToTask, so a detail screen reads key_data as the task id and
        // key_data2 as the source type either way.
        start(activity, taskScreen(dataType, false), "key_data", id, "key_data2", sourceType);
    }

    public void jumpToTask(Activity activity, TaskEntity task, String tag) {
        if (task == null) {
            return;
        }
        // One event id per ad, e.g. ad 305 gives task_click_305.
        EventTracker.onEvent(activity, "task_click_" + task.adId);
        // A task record carries its task's type as adDataType.
        int dataType = task instanceof TaskRecordEntity ? ((TaskRecordEntity) task).adDataType : task.dataType;
        // E.g. a record with adDataType 2 and a non-empty url opens CpaUrlTaskDetailActivity.
        start(activity, taskScreen(dataType, StringUtils.isNotEmpty(task.url)), "key_data", task.adId, "key_data2", task.sourceType);
    }

    public void jumpTask(Activity activity, TaskEntity task, String tag) {
        jumpToTask(activity, task, tag);
    }

    public void openTask(Activity activity, TaskEntity task, String tag) {
        jumpToTask(activity, task, tag);
    }

    public void openNewcomeTask(Activity activity, TaskEntity task, String tag) {
        jumpToTask(activity, task, tag);
    }

    public void openTaskWithLogin(Context context, TaskEntity task, String tag) {
        if (!needLogin(context, tag)) {
            jumpToTask(activityOf(context), task, tag);
        }
    }

    public void jumpToTasks(Activity activity) {
        // Tab 1 of the main screen.
        openMainTab(activity, 1);
    }

    public void openTodayTask(Context context, int index) {
        start(context, TodayTaskActivity.class, "key_index", index);
    }

    public void openTaskNotDone(Context context) {
        start(context, TaskNotDoneActivity.class);
    }

    public void openTaskRecord(Activity activity) {
        start(activity, MyTaskRecordActivity.class);
    }

    public void openTaskRecord(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            openTaskRecord(activity);
        }
    }

    public void openTaskRecord(Activity activity, TaskEntity record, String tag) {
        // This overload opens the task's detail screen, not the record list.
        jumpToTask(activity, record, tag);
    }

    public void openMyTaskRecord(Activity activity) {
        openTaskRecord(activity);
    }

    public void openWall(Activity activity) {
        start(activity, WallActivity.class);
    }

    /**
     * The task-wall partner's list page, signed for the signed-in user (keycode: md5 of the
     * parameters and the app secret); its games open their detail screens through the page's bridge.
     */
    public void openXianwanAd(Activity activity) {
        if (needLogin(activity, "xianwan")) {
            return;
        }
        AppConfigManager config = AppConfigManager.getInstance();
        YdApplication app = YdApplication.getInstance();
        // The value stored under android_imei, the key InstallReceiverManager.refresh writes; an
        // empty string when none was saved.
        String imei = app.getString("android_imei", "");
        // The signed-in user's numeric id; it appears both as appsign and in the signed string.
        int userId = app.getUserEntity().userId;
        // userId goes in as appsign through %d and the stored id as msaoaid; Build.VERSION.SDK is
        // the SDK level as a string.
        String params = String.format("ptype=2&androidosv=%s&msaoaid=%s&appid=%s&deviceid=%s&appsign=%d&xwversion=2",
                Build.VERSION.SDK, imei, config.getAppCode(), app.getDeviceCode(), userId);
        // The pieces are signed in this fixed order with the secret last; a value changed in
        // params must be changed here too, or the signature covers different values than the url
        // carries.
        String keycode = SignUtil.sign("2" + app.getDeviceCode() + imei + Build.VERSION.SDK + config.getAppCode() + userId + config.getAppSecret());
        // The full url is the list page base, then the parameters, then keycode.
        start(activity, XianwanWebViewActivity.class, "key_url", config.getXianwanUrl("try/try_list_plus.aspx?") + params + "&keycode=" + keycode, "key_title", "闲玩");
    }

    public void openWorkwallWithLogin(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            openXianwanAd(activity);
        }
    }

    public void openMokuSdkWithLogin(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            start(activity, TaskEarnListActivity.class);
        }
    }

    public void openPlayPage(Activity activity) {
        start(activity, CplGameActivity.class);
    }

    /** A CPL game's daily ranking and its extra rewards. */
    public void openBang(Activity activity, TaskEntity task) {
        // The whole task goes in as key_data if TaskEntity is Serializable; start drops it
        // otherwise.
        start(activity, CplExtraRewardActivity.class, "key_data", task);
    }

    public void openAsoAd(Activity activity, TaskEntity task) {
        AppConfigManager.getInstance().openMarketForApp(activity, task.marketPackageId, task.copyContent);
    }

    public void openGonglue(Activity activity, List<?> list) {
        // Copied into an ArrayList so it goes in as Serializable; a null list adds no extra.
        start(activity, GonglueAcitivty.class, "key_data", list == null ? null : new ArrayList<>(list));
    }

    public void toGonglue(Activity activity, List<?> list) {
        openGonglue(activity, list);
    }

    public void openShanhuList(Activity activity) {
        start(activity, ShanhuListActivity.class);
    }

    public void toShanhu(Activity activity) {
        openShanhuList(activity);
    }

    public void stubContext(Activity activity) {
        start(activity, TaskEarnListActivity.class);
    }

    // ---- pages of the app ----

    public void openLaunchPage(Activity activity) {
        start(activity, TabsActivity.class);
    }

    public void openMainTab(Context context, int index) {
        // Built here rather than through start to add CLEAR_TOP and SINGLE_TOP: an existing
        // TabsActivity is brought back, the screens above it close, and it gets the index through
        // onNewIntent instead of a new copy opening.
        Intent intent = new Intent(context, TabsActivity.class).putExtra(KEY + "key_index", index)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void switchToTab(Activity activity, int index) {
        openMainTab(activity, index);
    }

    public void openExtraTab(Activity activity, String view) {
        // Opens tab 2, as toActivityCenter does.
        openMainTab(activity, 2);
    }

    public void toActivityCenter(Activity activity) {
        openMainTab(activity, 2);
    }

    public void openSexPage(Activity activity, SexListEntity entity, String view, boolean isNew, boolean isTtqwCode) {
        // The entity goes in as key_data only if Serializable; the view and both flags always go
        // in.
        start(activity, SexActivity.class, "key_data", entity, "key_view", view, "key_login_is_new", isNew, "key_ttqw_code", isTtqwCode);
    }

    public static void openLogin(Context context, String view) {
        // Static so the static needLogin can call it.
        start(context, LoginActivity.class, "key_view", view);
    }

    public void openLoginPage(Context context, String view) {
        openLogin(context, view);
    }

    public void toLogin(Context context, String view) {
        openLogin(context, view);
    }

    public void openInvite(Activity activity) {
        start(activity, InviteActivity.class);
    }

    public void openInviteWithLogin(Context context) {
        if (!needLogin(context, "")) {
            start(context, InviteActivity.class);
        }
    }

    public void toInvite(Activity activity) {
        openInviteWithLogin(activity);
    }

    public void gotoInvite(Activity activity, int requestCode, String view) {
        if (!needLogin(activity, view)) {
            // Bypasses start: no extras, and the result returns under requestCode.
            activity.startActivityForResult(new Intent(activity, InviteActivity.class), requestCode);
        }
    }

    public void openDiscipleDetails(Activity activity, int index) {
        start(activity, DiscipleDetailsActivity.class, "key_data", index);
    }

    public void openCash(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            start(activity, CashActivity.class);
        }
    }

    public void toCash(Activity activity, String view) {
        openCash(activity, view);
    }

    public void jumpToWithdraw(Context context, String view) {
        // The context is cast to an Activity before the login check.
        openCash(activityOf(context), view);
    }

    public void openWithdraw(Context context, String view) {
        openCash(activityOf(context), view);
    }

    public void openCashRecord(Activity activity) {
        start(activity, CashRecordActivity.class);
    }

    public void openCashRecord(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            openCashRecord(activity);
        }
    }

    public void openAccount(Activity activity) {
        start(activity, AccountRecordActivity.class);
    }

    public void openAccountRecord(Activity activity) {
        openAccount(activity);
    }

    public void openAccountDetail(Activity activity, String view) {
        if (!needLogin(activity, view)) {
            openAccount(activity);
        }
    }

    public void openOneCash(Activity activity) {
        start(activity, OneCashActivity.class);
    }

    public void openOneCashPage(Activity activity) {
        openOneCash(activity);
    }

    public void toOneCash(Activity activity) {
        openOneCash(activity);
    }

    public void toCashYiyuan(Activity activity) {
        openOneCash(activity);
    }

    public void openSignPage(Context context) {
        start(context, SignActivity.class);
    }

    public void openSignupPage(Activity activity) {
        start(activity, SignSevenDayActivity.class, "key_title", "七天签到");
    }

    public void openSignWebView(Activity activity, int type, String url, int from) {
        openWeb(activity, url);
    }

    public void openCardTicket(Context context, int index) {
        start(context, CardTicketActivity.class, "key_data", index);
    }

    public void openMyCard(Activity activity, int index) {
        openCardTicket(activity, index);
    }

    public void toCard(Activity activity, int index) {
        openCardTicket(activity, index);
    }

    public void openVip(Context context, String view) {
        if (!needLogin(context, view)) {
            start(context, VipListActivity.class);
        }
    }

    public void openHongbao(Context context, String view) {
        if (!needLogin(context, view)) {
            start(context, MyHongbaoActivity.class);
        }
    }

    public void openMessages(Context context, String view) {
        if (!needLogin(context, view)) {
            start(context, MsgActivity.class);
        }
    }

    public void openSettings(Context context) {
        start(context, SettingActivity.class);
    }

    public void openBindPhone(Context context, String view) {
        if (!needLogin(context, view)) {
            start(context, AddPhoneActivity.class);
        }
    }

    public void openAlipayBind(Context context, String view) {
        if (!needLogin(context, view)) {
            start(context, BindActivity.class);
        }
    }

    public void openAnswer(Context context, String view) {
        if (!needLogin(context, view)) {
            // The answer url comes from the app config; an empty one opens nothing.
            openWeb(context, AppConfigManager.getInstance().getAnswerUrl());
        }
    }

    public void handleLogOff(Context context, String key) {
        openLogin(context, key);
    }

    public void openNewLottery(Activity activity) {
        start(activity, NewLotteryActivity.class);
    }

    public void toNewLottery(Activity activity) {
        openNewLottery(activity);
    }

    public void openNewYear(Activity activity) {
        start(activity, NewYearActivity.class);
    }

    public void toNewYear(Activity activity) {
        openNewYear(activity);
    }

    public void openNewYearHome(Activity activity) {
        start(activity, NewYearLandingPageActivity.class);
    }

    public void toNewYearEnded(Activity activity) {
        openNewYearHome(activity);
    }

    public void openNewYearSession(Activity activity, Serializable session) {
        start(activity, NewYearActivity.class, "key_data", session);
    }

    public void toNewYearRedEnvelope(Activity activity, Serializable session) {
        openNewYearSession(activity, session);
    }

    public void openTopEntry(Activity activity) {
        openNewYearHome(activity);
    }

    public void openEveryDayHongbao(Activity activity) {
        start(activity, EveryDayHongbaoActivity.class);
    }

    public void toEveryday(Activity activity) {
        openEveryDayHongbao(activity);
    }

    /**
     * Asks the open screens to show the daily red envelope (BaseActivity opens it).
     */
    public void broadcastEverydayHongbao(Activity activity) {
        // setPackage limits the broadcast to this app's own receivers.
        activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_everyday_hongbao").setPackage(activity.getPackageName()));
    }

    public void openNewCashRedEnvelope(Activity activity, int type) {
        // Bare type key, not KEY-prefixed, and no NEW_TASK flag, since the caller is an activity.
        Intent intent = new Intent(activity, NewCashRedEnvelopeActivity.class).putExtra("type", type);
        activity.startActivity(intent);
    }

    public void toNewCashRedEnvelope(Activity activity, int type) {
        openNewCashRedEnvelope(activity, type);
    }

    public void toCashRedEnvelope(Activity activity, int type) {
        openNewCashRedEnvelope(activity, type);
    }

    public void toPayDetail(Activity activity, int type) {
        start(activity, PayRedEnvelopeActivity.class, "key_data", type);
    }

    public void openRedEnvelope(Activity activity, Serializable entity, String tag) {
        activity.startActivity(new Intent(activity, PayRedEnvelopeOpenActivity.class).putExtra("payRedEnvelopeEntity", entity));
    }

    public void toDaka(Activity activity) {
        // If getConfig gives null, start leaves key_daka_url out.
        start(activity, DakaWebActivity.class, "key_daka_url", AppConfigManager.getInstance().getConfig("dakaUrl"), "key_title", "每日打卡");
    }

    public void toDafuweng(Activity activity) {
        openWeb(activity, AppConfigManager.getInstance().getConfig("dafuwengUrl"));
    }

    public void gotoDarenWeb(Activity activity) {
        start(activity, DarenWebActivity.class);
    }

    public void open28Page(Activity activity) {
        start(activity, G28Activity.class);
    }

    public void openG28Page(Activity activity) {
        open28Page(activity);
    }

    public void openJingcaiWebPage(Activity activity, String url) {
        activity.startActivity(new Intent(activity, JingcaiWebViewActivity.class).putExtra("key_daka_url", url));
    }

    public void openDrama(Context context, String from, Serializable drama) {
        // The drama goes in as a JSON string under dpDramaData, not as a Serializable.
        context.startActivity(new Intent(context, CSJApiDramaDetailActivity.class).putExtra("dpDramaData", JSON.toJSONString(drama)));
    }

    public void jumpToDrama(Context context, String from, Serializable drama) {
        openDrama(context, from, drama);
    }

    public void openDramaHistory(Context context, String from) {
        start(context, CSJApiDramaHistoryListActivity.class);
    }

    public void openWechatArticle(Activity activity, String ticket) {
        AppConfigManager.getInstance().launchWeChat(activity);
    }

    public void toArticle(Activity activity, Serializable message, String tag) {
        activity.startActivity(new Intent(activity, ArticleActivity.class).putExtra("article_message", message));
    }

    public void toArticleRedEnvelop(Activity activity, int errCode, String errMsg, String tag) {
        activity.startActivity(new Intent(activity, ArticleRedEnvelopActivity.class)
                .putExtra("article_err_code", errCode).putExtra("article_err_message", errMsg));
    }

    /**
     * Starts the game platform SDK's hall once the user is logged in.
     */
    public void loginGameSdkWithLogin(Context context, String view) {
        if (!needLogin(context, view)) {
            // Cast to an Activity for the game SDK.
            com.dalnonor.game.opensdk.GameSdk.openSuitActivity(activityOf(context));
        }
    }

    // ---- web, help and service ----

    public void openWeb(Context context, String url) {
        openWebWithTitle(context, url, false, "");
    }

    public void openWeb(Context context, String url, boolean kefu) {
        openWebWithTitle(context, url, kefu, "");
    }

    public void openWebWithTitle(Context context, String url, boolean kefu, String title) {
        // Every openWeb variant ends here, so an empty url opens nothing.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // kefu and title ride along as extras, the title being "" when not given.
        start(context, ImmersiveWebViewActivity.class, "key_url", url, "key_title", title, "key_kefu", kefu);
    }

    public void openUrl(Activity activity, String url) {
        openWeb(activity, url);
    }

    public void openUrl(Activity activity, String url, String tag) {
        openWeb(activity, url);
    }

    public void openWebUrl(Activity activity, String url) {
        openWeb(activity, url);
    }

    public void openHelpPage(Activity activity, String url) {
        // An empty title; start leaves a null url out.
        start(activity, HelpActivity.class, "key_url", url, "key_title", "");
    }

    public void openHelpPageResolved(Activity activity, String url, String title) {
        start(activity, HelpActivity.class, "key_url", url, "key_title", title);
    }

    public void openHelpPageTitled(Activity activity, String url, String title, boolean withParams) {
        // withParams first passes the url through appendRequestParams with 1.
        openHelpPageResolved(activity, withParams ? AppConfigManager.getInstance().appendRequestParams(1, url) : url, title);
    }

    public void openFaqPage(Activity activity) {
        openHelpPage(activity, AppConfigManager.getInstance().getConfig("faqUrl"));
    }

    public void toCplHelp(Activity activity) {
        openHelpPage(activity, AppConfigManager.getInstance().getConfig("cplHelpUrl"));
    }

    public void openUserBaomi(Activity activity) {
        openHelpPageResolved(activity, AppConfigManager.getInstance().getConfig("privacyUrl"), "隐私政策");
    }

    public void openGuide(Activity activity, String url) {
        openHelpPage(activity, url);
    }

    public void toGuide(Activity activity, String url) {
        openHelpPage(activity, url);
    }

    public void openStrategy(Context context, String url) {
        openHelpPage(activityOf(context), url);
    }

    public void toStepGuide(Activity activity, String url) {
        openHelpPage(activity, url);
    }

    public void openAnswerWebPage(Context context, String url) {
        openWeb(context, url);
    }

    public void openAnswerWebPage(Context context, String url, String title) {
        openWebWithTitle(context, url, false, title);
    }

    public void openCustomerService(Context context) {
        // context must be an Activity; it is cast.
        CustomerServiceManager.getInstance().openCustomerService(activityOf(context));
    }

    public void openService(Activity activity) {
        openCustomerService(activity);
    }

    public void openService(Activity activity, String view) {
        openCustomerService(activity);
    }

    public void toCustomerService(Activity activity) {
        openCustomerService(activity);
    }

    public void openKefu(Context context) {
        openCustomerService(context);
    }

    public void gotoKefu(Activity activity) {
        openCustomerService(activity);
    }

    public void openScheme(Activity activity, String url) {
        try {
            // ACTION_VIEW on the raw url, so any scheme can open another app; with no app for it a
            // toast shows instead of a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "未安装对应应用");
        }
    }

    /**
     * A scanned QR code: a web link opens in the app, other text is copied.
     */
    public void handleQrResult(Activity activity, String text) {
        // Only http and https open in the app's web screen; text must not be null.
        if (text.startsWith("http://") || text.startsWith("https://")) {
            openWeb(activity, text);
        } else {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Other text goes to the clipboard under the label qr and is echoed in a toast.
            cm.setPrimaryClip(android.content.ClipData.newPlainText("qr", text));
            ToastUtils.show(activity, "已复制：" + text);
        }
    }

    public void openScanResult(Activity activity, String text) {
        handleQrResult(activity, text);
    }

    // ---- downloads ----

    public void startDownload(Activity activity, String url, String packageId, int id) {
        // The url, package id and id go to the download screen as extras.
        start(activity, DialogH5DownloadActivity.class, "key_data", url, "key_package_id", packageId, "key_id", id);
    }

    public void downloadApk(Activity activity, String url, String packageId, int id) {
        startDownload(activity, url, packageId, id);
    }

    // ---- images ----

    public void previewImages(Activity activity, List<ImgEntity> images, int index) {
        // images is copied so it goes in as Serializable; index picks the first one shown.
        start(activity, GalleryActivity.class, "key_data", new ArrayList<>(images), "key_index", index);
    }

    public void showImagePreview(Activity activity, List<ImgEntity> images, int index) {
        previewImages(activity, images, index);
    }

    public void previewImage(Activity activity, String url) {
        // A single url is wrapped as a one-item list and shown from index 0.
        ImgEntity image = new ImgEntity();
        image.imgsrc = url;
        List<ImgEntity> one = new ArrayList<>();
        one.add(image);
        previewImages(activity, one, 0);
    }

    public void showSingleImage(Activity activity, String url) {
        previewImage(activity, url);
    }

    public void showImage(Activity activity, String url) {
        previewImage(activity, url);
    }

    public void openAnswerPhotoPage(Context context, String url) {
        start(context, AnswerPhotoActivity.class, "key_data", url);
    }
}
