/*
 * A single process-wide instance whose config getters read strings through YdApplication, so they
 * see whatever config the application last stored; fetchConfigList refreshes that store before
 * reading. Each request method sends a typed request through RequestSender and turns the
 * ResultCallback answer into a plainer callback. A null, unsuccessful or empty answer and onError
 * are folded into one fallback (null, false, 0 or onEmpty), so a caller has one failure path. The
 * remaining helpers wrap Android services, Fresco, TickerView and view animators, and many public
 * methods are aliases that forward to one implementation.
 */
package com.belnelin.ttqw.manager;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.BindPhoneCallback;
import com.belnelin.ttqw.activity.callback.CardTicketCallback;
import com.belnelin.ttqw.activity.callback.CplFinishCallback;
import com.belnelin.ttqw.activity.callback.FloatDataCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.TicketDataCallback;
import com.belnelin.ttqw.activity.callback.TicketListCallback;
import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.activity.callback.TopTodayCallback;
import com.belnelin.ttqw.activity.dialog.RewardDialog2;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.everydayhongbao.callback.CsjToastCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.AnRequestBase;
import com.belnelin.ttqw.http.request.RGetAdVideoRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskRecordRequest;
import com.belnelin.ttqw.http.request.cardticket.CardPriceResult;
import com.belnelin.ttqw.http.request.cardticket.RGetCardPriceRequest;
import com.belnelin.ttqw.http.request.cardticket.RGetCardTicketRequest;
import com.belnelin.ttqw.http.request.cardticket.RGetCardTodayRequest;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.request.task.RCheckTaskRequest;
import com.belnelin.ttqw.http.request.task.RGetCardStateRequest;
import com.belnelin.ttqw.http.request.task.RGetEverydayHongbaoRequest;
import com.belnelin.ttqw.http.request.task.RGetCsjToastRequest;
import com.belnelin.ttqw.http.request.task.RGetTaskCpaFinishRequest;
import com.belnelin.ttqw.http.request.task.RGetTaskTopTodayRequest;
import com.belnelin.ttqw.http.request.task.RGetTodaySignStatusRequest;
import com.belnelin.ttqw.http.result.AdVideoResult;
import com.belnelin.ttqw.http.result.BindPhoneResult;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.http.result.task.TaskCplCardTicketResult;
import com.belnelin.ttqw.http.result.cardticket.NewCardListResult;
import com.belnelin.ttqw.http.result.task.CardStateResult;
import com.belnelin.ttqw.http.result.task.CsjToastResult;
import com.belnelin.ttqw.http.result.task.EverydayHongbaoResult;
import com.belnelin.ttqw.http.result.task.TaskCpaFinishResult;
import com.belnelin.ttqw.http.result.task.TaskRecordResult;
import com.belnelin.ttqw.http.result.task.TaskTopTodayResult;
import com.belnelin.ttqw.http.result.task.TodaySignStatusResult;
import com.belnelin.ttqw.util.RequestSender;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Server config (read from the stored config), the app's shared requests (today's top task, cards,
 * CPA steps done today, sign state), and app, text and image helpers.
 */
public class AppConfigManager {
    /**
     * Created eagerly when the class loads and returned by every getInstance call; the constructor
     * is protected, so only subclasses or same-package code can make another.
     */
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    /**
     * Gets the two ints of a card-state answer: fetchCardState passes status then type, or (0, 0)
     * on any failure.
     */
    public interface IntPairCallback {
        void onResult(int first, int second);
    }

    /**
     * Filled by loadRewardCards: open is the ok flag of fetchTodayCards, reduceVouchers is never
     * null there, and autoClaim is true exactly when a tomorrow card came back.
     */
    public interface RewardCardsCallback {
        void onResult(boolean open, List<TicketEntity> reduceVouchers, boolean autoClaim, CardTomorrowEntity card);
    }

    /**
     * fetchHomeTasks gives (true, list) only for a non-empty list, otherwise (false, null).
     */
    public interface RecordListCallback {
        void onResult(boolean success, List<TaskRecordEntity> list);
    }

    /**
     * Gets either the entity with a null msg, or a null entity with the server's msg, or an empty
     * string when there was no answer.
     */
    public interface HongbaoCallback {
        void onResult(EveryDayHongBaoEntity entity, Object msg);
    }

    /**
     * Used by the group overload of loadConfigs; an empty list means no key was set or the request
     * failed.
     */
    public interface ValuesCallback {
        void onValues(List<String> values);
    }

    protected AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call; every config read, user lookup and typeface below goes through this
     * application object.
     */
    private YdApplication app() {
        return YdApplication.getInstance();
    }

    // ---- config ----

    public String getConfig(String key) {
        // Every config getter funnels through here and reads the stored values only; nothing is
        // fetched from the network.
        return app().getStringOrEmpty(key);
    }

    /**
     * Alias of getConfig, as is getStringOrEmpty below; all three give the same value for a key.
     */
    public String getString(String key) {
        return getConfig(key);
    }

    public String getStringOrEmpty(String key) {
        return getConfig(key);
    }

    public float getTodayTaskPrize() {
        try {
            // A non-numeric value such as "abc" lands in the catch and gives 0f; "0.5" gives 0.5f.
            return Float.parseFloat(getConfig("todayTask_stepOne_reward"));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public String getProtocol() {
        return getConfig("protocolUrl");
    }

    public String getAnswerUrl() {
        return getConfig("answerUrl");
    }

    /**
     * The app code and secret are just the xianwanAppId and xianwanAppSecret config values, so
     * they change whenever the stored config does.
     */
    public String getAppCode() {
        return getConfig("xianwanAppId");
    }

    public String getAppSecret() {
        return getConfig("xianwanAppSecret");
    }

    /**
     * A page or call of the task-wall partner: its base address (the system property
     * ttqw.xianwanBaseUrl, else the partner's own host) and the path.
     */
    public String getXianwanUrl(String path) {
        // The built-in host is used only when the property is unset; path is appended with no
        // separator, so the base's trailing slash is the only one between them.
        return System.getProperty("ttqw.xianwanBaseUrl", "https://h5.17xianwan.com/") + path;
    }

    /** Whether url is a page of the site at base: the same scheme, host and port. */
    public static boolean isPageOf(String url, String base) {
        // String.valueOf turns a null url into the text "null", which parses with no scheme or
        // authority, so a null url gives no match instead of throwing.
        Uri page = Uri.parse(String.valueOf(url)), site = Uri.parse(base);
        return (site.getScheme() + "://" + site.getEncodedAuthority()).equalsIgnoreCase(page.getScheme() + "://" + page.getEncodedAuthority());
    }

    /** Whether url is a page of the app's own backend (ttqw.baseUrl): the only pages its web bridges act for. */
    public static boolean isOwnPage(String url) {
        // Falls back to AnRequestBase.DEFAULT_BASE_URL when the property is unset, so an
        // overridden backend and the default one are checked the same way.
        return isPageOf(url, System.getProperty(AnRequestBase.BASE_URL_PROPERTY, AnRequestBase.DEFAULT_BASE_URL));
    }

    public String getSignTips() {
        return getConfig("signTips");
    }

    public String getTiXianTips() {
        return getConfig("tixianTips");
    }

    public String getTiXianTipsHide() {
        return getConfig("tixianTipsHide");
    }

    public String getWxPublicUrl() {
        // The greedy ".*\|" strips everything up to and including the last '|': "name|acct" gives
        // "acct", "a|b|c" gives "c", and a value with no '|' is returned whole.
        return getConfig("wxGongzhong").replaceAll(".*\\|", "");
    }

    public String getWxShareAppId() {
        return getConfig("account_weixinpay_appid");
    }

    public String getImgDg28() {
        return getConfig("imgDg28");
    }

    public String getImgDgClose() {
        return getConfig("imgDgClose");
    }

    /**
     * Adds the app's request parameters to a page url: type 0 the user id, type 1 also the login
     * sign and the device id.
     */
    public String appendRequestParams(int type, String url) {
        // An empty url gives an empty string rather than a bare list of parameters.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        // The joiner depends on whether a query is already present: "page?x=1" gets "&userId=…",
        // while "page" gets "?userId=…".
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
        com.belnelin.ttqw.entity.my.UserEntity user = app().getUserEntity();
        // With no logged-in user the id is 0 and, for type 1, the sign is empty, so the page still
        // gets every parameter name; e.g. user 42 and type 1 give "?userId=42&sign=…&deviceId=…".
        sb.append("userId=").append(user == null ? 0 : user.userId);
        // Any type other than 1 adds only userId.
        if (type == 1) {
            sb.append("&sign=").append(user == null ? "" : user.sign).append("&deviceId=").append(app().getDeviceId());
        }
        return sb.toString();
    }

    /**
     * Fetches the config and hands over the values of the keys, in order; onEmpty when none of
     * them is set or the request fails.
     */
    public void fetchConfigList(Context activity, String[] keys, StringListCallback callback) {
        // The values are read after the answer through getConfig, so an unsuccessful answer still
        // yields the values stored before.
        RequestSender.send(new RGetConfigRequest(), new ResultCallback(activity, ConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                ConfigResult config = (ConfigResult) result;
                // Only a successful answer replaces the stored config; otherwise the loop reads
                // the values already stored.
                if (config != null && config.isSuccess()) {
                    app().setConfigResult(config);
                }
                List<String> values = new ArrayList<>();
                boolean any = false;
                // One value per key in key order, unset ones included, so values.get(i) matches
                // keys[i]; keys {a, b} with only b set give ["", b's value] and onListLoaded.
                for (String key : keys) {
                    String value = getConfig(key);
                    any |= StringUtils.isNotEmpty(value);
                    values.add(value);
                }
                // Checked only after storing, so a null callback still refreshes the config.
                if (callback == null) {
                    return;
                }
                if (any) {
                    callback.onListLoaded(values);
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onError() {
                // A transport failure always reports onEmpty, even when stored config already
                // holds values for the keys.
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    public void getConfigs(Activity activity, String[] keys, StringListCallback callback) {
        fetchConfigList(activity, keys, callback);
    }

    public void loadConfigs(Activity activity, String[] keys, StringListCallback callback) {
        fetchConfigList(activity, keys, callback);
    }

    public void loadConfigs(Activity activity, String group, List<String> keys, ValuesCallback callback) {
        // Adapts the list callback: onEmpty becomes an empty list, so onValues always gets a
        // non-null list, either of keys.size() values or of none.
        fetchConfigList(activity, keys.toArray(new String[0]), new StringListCallback() {
            @Override
            public void onListLoaded(List<String> values) {
                callback.onValues(values);
            }

            @Override
            public void onEmpty() {
                callback.onValues(new ArrayList<>());
            }
        });
    }

    // ---- shared requests ----

    public void fetchTaskTopToday(Activity activity, TopTodayCallback callback) {
        RequestSender.send(new RGetTaskTopTodayRequest(), new ResultCallback(activity, TaskTopTodayResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskTopTodayResult r = (TaskTopTodayResult) result;
                // The entity is passed only for a successful answer; an unsuccessful answer, null
                // data or a transport error all give null, so the callback must handle null.
                callback.callbackData(r != null && r.isSuccess() ? r.data : null);
            }

            @Override
            public void onError() {
                callback.callbackData(null);
            }
        });
    }

    /**
     * Alias of fetchTaskTopToday.
     */
    public void getTopToday(Activity activity, TopTodayCallback callback) {
        fetchTaskTopToday(activity, callback);
    }

    /**
     * The CPA steps done today; an empty answer or an error give (false, null).
     */
    public void fetchCpaFinishData(Activity activity, CplFinishCallback callback) {
        fetchCpaFinishData(activity, callback, 0, 0);
    }

    /**
     * The same for one task (adId and aimType; 0 for all).
     */
    public void fetchCpaFinishData(Activity activity, CplFinishCallback callback, int adId, int aimType) {
        RequestSender.send(new RGetTaskCpaFinishRequest(adId, aimType), new ResultCallback(activity, TaskCpaFinishResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskCpaFinishResult r = (TaskCpaFinishResult) result;
                // Failure fires onFinishLoaded(false, null) and then onEmpty, in that order;
                // success fires only onFinishLoaded(true, data).
                if (r != null && r.isSuccess() && r.data != null) {
                    callback.onFinishLoaded(true, r.data);
                } else {
                    callback.onFinishLoaded(false, null);
                    callback.onEmpty();
                }
            }

            @Override
            public void onError() {
                // A transport error takes the same two-call path as an empty answer.
                callback.onFinishLoaded(false, null);
                callback.onEmpty();
            }
        });
    }

    /**
     * The card bonus of a step type; only a positive price counts.
     */
    public void fetchCardPrice(Activity activity, int stepType, FloatDataCallback callback) {
        RequestSender.send(new RGetCardPriceRequest(stepType), new ResultCallback(activity, CardPriceResult.class) {
            @Override
            public void onResult(BaseResult result) {
                CardPriceResult r = (CardPriceResult) result;
                // A price of 0 or below means no bonus: data 1.5 gives calldata(true, 1.5f), while
                // data 0 or a failed answer gives calldata(false, 0f).
                boolean ok = r != null && r.isSuccess() && r.data > 0;
                callback.calldata(ok, ok ? r.data : 0f);
            }

            @Override
            public void onError() {
                callback.calldata(false, 0f);
            }
        });
    }

    /**
     * Today's cards usable on a step.
     */
    public void fetchTodayCards(Activity activity, int stepId, TicketDataCallback callback) {
        RequestSender.send(new RGetCardTodayRequest(stepId), new ResultCallback(activity, NewCardListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                NewCardListResult r = (NewCardListResult) result;
                // ok needs a non-empty card list; an empty list still reports whether a tomorrow
                // card came back.
                boolean ok = r != null && r.isSuccess() && r.data != null && !r.data.isEmpty();
                // The tomorrow part is read even when ok is false: no cards today but a tomorrow
                // entry give (false, null, true, tomorrow). hasTomorrow is exactly tomorrow !=
                // null.
                callback.callTocketdata(ok, ok ? r.data : null, r != null && r.tomorrow != null, r == null ? null : r.tomorrow);
            }

            @Override
            public void onError() {
                callback.callTocketdata(false, null, false, null);
            }
        });
    }

    public void fetchTodayXianwanCards(Activity activity, TicketListCallback callback) {
        // Uses step 0 and keeps only the ok flag and the list, which is null when not ok.
        fetchTodayCards(activity, 0, (ok, list, hasTomorrow, tomorrow) -> callback.calldataList(ok, list));
    }

    public void loadCardTickets(Activity activity, int type, CardTicketCallback callback) {
        RequestSender.send(new RGetCardTicketRequest(type), new ResultCallback(activity, TaskCplCardTicketResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskCplCardTicketResult r = (TaskCplCardTicketResult) result;
                // Any non-null data counts as success, with no size check, unlike fetchTodayCards.
                boolean ok = r != null && r.isSuccess() && r.data != null;
                callback.callBack(ok, ok ? r.data : null);
            }

            @Override
            public void onError() {
                callback.callBack(false, null);
            }
        });
    }

    /**
     * The reward cards of a CPL step: whether cards apply, the vouchers that lower the price,
     * whether they are claimed on their own, and the card itself.
     */
    public void loadRewardCards(Activity activity, int stepId, RewardCardsCallback callback) {
        // A null list becomes a new empty list, so reduceVouchers is never null; the other values
        // pass through in order.
        fetchTodayCards(activity, stepId, (ok, list, hasTomorrow, tomorrow) ->
                callback.onResult(ok, list == null ? new ArrayList<>() : list, hasTomorrow, tomorrow));
    }

    /**
     * Shared by the four kind-specific methods below, which differ only in the kind string
     * ("today", "tomorrow", "wx", "wall"); every failure yields (0, 0), so 0 stands for no answer
     * in both status and type.
     */
    protected void fetchCardState(Activity activity, String kind, int sourceType, int dataType, String scene, IntPairCallback callback) {
        RequestSender.send(new RGetCardStateRequest(kind, sourceType, dataType, scene), new ResultCallback(activity, CardStateResult.class) {
            @Override
            public void onResult(BaseResult result) {
                CardStateResult r = (CardStateResult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    callback.onResult(r.data.status, r.data.type);
                } else {
                    callback.onResult(0, 0);
                }
            }

            @Override
            public void onError() {
                callback.onResult(0, 0);
            }
        });
    }

    /**
     * Overloads the step-based fetchTodayCards above but sends the card-state request, giving
     * status and type instead of a card list.
     */
    public void fetchTodayCards(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "today", sourceType, dataType, scene, callback);
    }

    public void fetchTomorrowCards(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "tomorrow", sourceType, dataType, scene, callback);
    }

    public void loadWxCount(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "wx", sourceType, dataType, scene, callback);
    }

    public void fetchWallCards(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "wall", sourceType, dataType, scene, callback);
    }

    /**
     * Whether the user has signed in today: onStart, then onToggle(signed), then onStop.
     */
    public void fetchTodaySignStatus(Activity activity, ToggleCallback callback) {
        // onStart runs synchronously before the request is sent; onStop follows onToggle on both
        // the answer and the error path.
        callback.onStart();
        RequestSender.send(new RGetTodaySignStatusRequest(), new ResultCallback(activity, TodaySignStatusResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TodaySignStatusResult r = (TodaySignStatusResult) result;
                // Signed only when the answer succeeds and data is true; an unsuccessful answer
                // reads as not signed.
                callback.onToggle(r != null && r.isSuccess() && r.data);
                callback.onStop();
            }

            @Override
            public void onError() {
                callback.onToggle(false);
                callback.onStop();
            }
        });
    }

    /**
     * Tasks of the user that passed review since the last look.
     */
    public void fetchHomeTasks(Activity activity, RecordListCallback callback) {
        RequestSender.send(new RGetTaskRecordRequest(), new ResultCallback(activity, TaskRecordResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskRecordResult r = (TaskRecordResult) result;
                // ok needs a successful answer with a non-empty list; an empty list gives (false,
                // null), the same as an error.
                boolean ok = r != null && r.isSuccess() && r.data != null && r.data.list != null && !r.data.list.isEmpty();
                callback.onResult(ok, ok ? r.data.list : null);
            }

            @Override
            public void onError() {
                callback.onResult(false, null);
            }
        });
    }

    /**
     * Asks whether the task can be started: yes gives onEmpty, no gives the server's message.
     */
    public void checkTask(Activity activity, int adId, boolean toast, StringCallback callback) {
        RequestSender.send(new RCheckTaskRequest(adId), new ResultCallback(activity, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // Success carries no message, so it uses onEmpty; every refusal goes to
                // onStringResult, even with an empty message.
                if (result != null && result.isSuccess()) {
                    callback.onEmpty();
                } else {
                    // A null result gives an empty message.
                    String msg = result == null ? "" : StringUtils.nonNull(result.msg);
                    // The toast appears only when asked for and when there is text; the callback
                    // gets the message either way.
                    if (toast && StringUtils.isNotEmpty(msg)) {
                        ToastUtils.show(activity, msg);
                    }
                    callback.onStringResult(msg);
                }
            }

            @Override
            public void onError() {
                // A transport error reports an empty message through onStringResult, not onEmpty,
                // so it reads as a refusal and never as leave to start.
                callback.onStringResult("");
            }
        });
    }

    /**
     * getAdConfig, requestAdConfig and fetchAsoState all forward to checkTask unchanged and give
     * its yes-or-no answer.
     */
    public void getAdConfig(Activity activity, int adId, boolean toast, StringCallback callback) {
        checkTask(activity, adId, toast, callback);
    }

    public void requestAdConfig(Activity activity, int adId, boolean toast, StringCallback callback) {
        checkTask(activity, adId, toast, callback);
    }

    public void fetchAsoState(Activity activity, int adId, boolean toast, StringCallback callback) {
        checkTask(activity, adId, toast, callback);
    }

    /**
     * Asks for an ad to show in a slot, sending the phone's accelerometer reading with it; the
     * ad's link comes back through onStringResult.
     */
    public void fetchAdBatch(Activity activity, String slot, int type, float x, float y, float z, StringCallback callback) {
        RequestSender.send(new RGetAdVideoRequest(slot, type, x, y, z), new ResultCallback(activity, AdVideoResult.class) {
            @Override
            public void onResult(BaseResult result) {
                AdVideoResult r = (AdVideoResult) result;
                // The null check comes after the answer, so the request is still sent without a
                // callback.
                if (callback == null) {
                    return;
                }
                // A successful answer without a url counts as no ad and gives onEmpty.
                if (r != null && r.isSuccess() && r.data != null && StringUtils.isNotEmpty(r.data.url)) {
                    callback.onStringResult(r.data.url);
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    /** The same reading; the answer says whether the phone number must be bound first. */
    public void fetchAdBatch(Activity activity, String slot, int type, float x, float y, float z, BindPhoneCallback callback) {
        // Sends the same request but parses the answer as BindPhoneResult; callback is not
        // null-checked here, so it must be non-null.
        RequestSender.send(new RGetAdVideoRequest(slot, type, x, y, z), new ResultCallback(activity, BindPhoneResult.class) {
            @Override
            public void onResult(BaseResult result) {
                BindPhoneResult r = (BindPhoneResult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    callback.onBindPhone(r.data);
                } else {
                    callback.onCancel();
                }
            }

            @Override
            public void onError() {
                callback.onCancel();
            }
        });
    }

    public void fetchEverydayHongbao(Activity activity, HongbaoCallback callback, boolean showLoading) {
        RequestSender.send(new RGetEverydayHongbaoRequest(), new ResultCallback(activity, EverydayHongbaoResult.class) {
            @Override
            public void onResult(BaseResult result) {
                EverydayHongbaoResult r = (EverydayHongbaoResult) result;
                // On success msg is null; on failure it is the server's msg, or an empty string
                // when there was no answer.
                if (r != null && r.isSuccess() && r.data != null) {
                    callback.onResult(r.data, null);
                } else {
                    callback.onResult(null, r == null ? "" : r.msg);
                }
            }

            @Override
            public void onError() {
                callback.onResult(null, "");
            }
        });
    }

    public void fetchCsjToast(Activity activity, int type, int id, CsjToastCallback callback) {
        RequestSender.send(new RGetCsjToastRequest(type, id), new ResultCallback(activity, CsjToastResult.class) {
            @Override
            public void onResult(BaseResult result) {
                CsjToastResult r = (CsjToastResult) result;
                boolean ok = r != null && r.isSuccess() && r.data != null;
                if (ok) {
                    // Stored on the application before the callback runs, so the stored copy is
                    // already set when the callback reads it.
                    app().setCommenCSJToast(r.data);
                }
                callback.onResult(ok ? r.data : null, ok);
            }

            @Override
            public void onError() {
                callback.onResult(null, false);
            }
        });
    }

    /**
     * Shows the reward of a finished step.
     */
    public void reportStepReward(Activity activity, int type, int stepId, float reward, List<TaskUploadStepEntity> steps, int index) {
        // The dialog is skipped for a finishing activity, where adding a window can fail.
        if (!activity.isFinishing()) {
            new RewardDialog2(activity, type, stepId, reward, steps, index).show();
        }
    }

    /**
     * Shows the user's doing tasks.
     */
    public void fetchTaskStatus(Activity activity, String type, int page, Object topToday) {
        // setPackage limits the broadcast to this app's own package, so only the app's receivers
        // get the action.
        activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing").setPackage(activity.getPackageName()));
    }

    public void getWallPage(Activity activity) {
        JumpManager.getInstance().openWall(activity);
    }

    // ---- apps ----

    public boolean isPackageInstalled(Context context, String packageName) {
        // An empty name is answered false without asking the package manager.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage gives null for a missing app or one with no launcher activity;
        // both show the install toast and return false.
        Intent intent = StringUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtils.show(context, "请先安装应用");
            return false;
        }
        // NEW_TASK lets a non-activity Context start the app.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * Copies the search words for the app store and opens the store.
     */
    public void openMarketForApp(Activity activity, String marketPackage, String copyContent) {
        // Copied before the launch, and even when the store is missing, so the words stay on the
        // clipboard either way.
        if (StringUtils.isNotEmpty(copyContent)) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("search", copyContent));
        }
        launchApp(activity, marketPackage);
    }

    public boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public void launchWeChat(Context context) {
        launchApp(context, "com.tencent.mm");
    }

    public void installApk(Context activity, String path) {
        // A missing file shows a toast and returns before any intent is built.
        if (StringUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.show(activity, "安装包不存在");
            return;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7, a file uri handed to another app raises FileUriExposedException for apps
        // targeting it, so a FileProvider content uri under packageName + ".fileprovider" is used,
        // with read permission granted; that authority must match the provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * The package most recently in front in the last minute (needs usage access).
     */
    public String getForegroundApp(String screen, Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // Without usage access the list comes back empty and "" is returned; daily buckets can
        // reach outside the last minute, so the newest lastTimeUsed decides, not the window.
        List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 60 * 1000, now);
        UsageStats last = null;
        if (stats != null) {
            for (UsageStats s : stats) {
                // Keeps the entry with the greatest lastTimeUsed; on a tie the first one seen
                // stays, so times 10, 30, 30 keep the second.
                if (last == null || s.getLastTimeUsed() > last.getLastTimeUsed()) {
                    last = s;
                }
            }
        }
        return last == null ? "" : last.getPackageName();
    }

    // ---- files and images ----

    public String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other uris are asked for the media DATA column, and try-with-resources closes the cursor
        // on every return; a null cursor, no row or a RuntimeException from the provider all give
        // "".
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }

    public Uri saveBitmapToAlbum(Context context, Bitmap bitmap, String path, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".jpg");
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the provider refuses the row, which returns null before
        // anything is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // JPEG at quality 100 matches the image/jpeg MIME type set above; a failed write
            // returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return null;
        }
        return uri;
    }

    /**
     * Saves the image to the album and hands it to the system share sheet.
     */
    public void shareImage(Activity activity, Bitmap bitmap, String path, String title, String text) {
        // A failed save ends with a toast and no share sheet, since the stream extra needs the
        // stored uri.
        Uri uri = saveBitmapToAlbum(activity, bitmap, path, title, text);
        if (uri == null) {
            ToastUtils.show(activity, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_TITLE, title);
        // createChooser shows the picker every time, titled with title.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shows the image at the given width (dp up to 360, pixels above) with its own aspect ratio.
     */
    public void loadRatioImage(Activity activity, SimpleDraweeView view, int width, String url) {
        if (view == null || StringUtils.isEmpty(url)) {
            return;
        }
        // Widths up to 360 are taken as dp and converted, larger ones as pixels: 300 becomes
        // dp2px(300), while 720 stays 720.
        int widthPx = width <= 360 ? ViewUtils.dp2px(activity, width) : width;
        view.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, android.graphics.drawable.Animatable anim) {
                        // The size is set only after the image loads; height = widthPx *
                        // imageHeight / imageWidth in integer math, so a 1000x500 image at widthPx
                        // 720 gives 360, and a zero width is skipped to avoid dividing by zero.
                        if (info != null && info.getWidth() > 0) {
                            ViewUtils.setViewSize(activity, view, widthPx, widthPx * info.getHeight() / info.getWidth());
                        }
                    }
                }).build());
    }

    // ---- text ----

    public void setDinTypeface(Context context, TextView view) {
        // Leaves the view's typeface alone when the application has none loaded.
        if (view != null && app().typeface != null) {
            view.setTypeface(app().typeface);
        }
    }

    public void applyMoneyFont(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void applyNumberFont(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void initTicker(Context context, TickerView view) {
        // The number character list lets the ticker animate digit by digit; the typeface is
        // applied only when loaded.
        view.setCharacterLists(TickerUtils.provideNumberList());
        if (app().typeface != null) {
            view.setTypeface(app().typeface);
        }
    }

    public void setUnderline(TextView view) {
        // ORs the flag in, keeping any existing paint flags such as strike-through.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    public void applyUnderlineStyle(TextView view) {
        setUnderline(view);
    }

    public void applyStrikeThrough(TextView view) {
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setFakeBold(TextView view) {
        view.getPaint().setFakeBoldText(true);
    }

    public void applyStyle(TextView view) {
        setFakeBold(view);
    }

    /**
     * Unlike the one-argument version, this can also turn bold off, and it invalidates so the
     * change draws at once.
     */
    public void setFakeBold(TextView view, boolean bold) {
        view.getPaint().setFakeBoldText(bold);
        view.invalidate();
    }

    // ---- animation ----

    public void slideIn(View view, Interpolator interpolator) {
        // Runs from the current offset to 0 over 300 ms, so an interrupted slide resumes from
        // where it stopped.
        ObjectAnimator a = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0);
        a.setInterpolator(interpolator);
        a.setDuration(300).start();
    }

    public void slideOut(View view, Interpolator interpolator) {
        // Slides right by 80% of the width: a 500 px wide view ends at translationX 400.
        ObjectAnimator a = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), view.getWidth() * 0.8f);
        a.setInterpolator(interpolator);
        a.setDuration(300).start();
    }

    public void slideInFromTop(View top, View bottom, Interpolator interpolator) {
        // Null views are skipped, so either may be absent.
        for (View v : new View[]{top, bottom}) {
            if (v != null) {
                ObjectAnimator a = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), 0);
                a.setInterpolator(interpolator);
                a.setDuration(300).start();
            }
        }
    }

    public void slideOutToTop(View top, View bottom, Interpolator interpolator) {
        // Both views move up by top's height, e.g. 120 px to -120, so they stay in step; with no
        // top the distance is 0 and bottom returns to its rest position.
        int distance = top == null ? 0 : top.getHeight();
        for (View v : new View[]{top, bottom}) {
            if (v != null) {
                ObjectAnimator a = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), -distance);
                a.setInterpolator(interpolator);
                a.setDuration(300).start();
            }
        }
    }
}
