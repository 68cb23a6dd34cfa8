/*
 * Adapts the callback shapes of AppConfigManager's config, task-check, card, CPA and app helpers
 * to the callback types the task screens use, and keeps many alias names that each forward to one
 * shared method. Most methods only forward. The real work here is the callback translation in
 * getConfigs, checkTask and loadFinishState, the QR decode, and the translationY animation of the
 * bottom bar. It holds its own singleton, which is a different object from the one
 * ConfigManager.getInstance returns.
 */
package com.belnelin.ttqw.manager;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.callback.CardTicketCallback;
import com.belnelin.ttqw.activity.callback.CpaCallback;
import com.belnelin.ttqw.activity.callback.RewardCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.TaskTopTodayCallback;
import com.belnelin.ttqw.activity.callback.TicketDataCallback;
import com.belnelin.ttqw.activity.callback.CplFinishCallback;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.google.zxing.Result;
import com.qrcode.scan.decode.BitmapDecoder;

import java.util.List;

/**
 * The task pages' names for the shared config and requests of AppConfigManager, plus the list
 * footers, the QR reader and the bottom-bar animations.
 */
public class ConfigManager2 extends AppConfigManager {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new footer entity of the no-more type. It is static, unlike the
     * loading-more one below, so it needs no instance.
     */
    public static BaseEntity getNoMoreEntity() {
        return new BaseEntity(BaseEntity.TYPE_NO_MORE);
    }

    public BaseEntity getLoadingMoreEntity() {
        return new BaseEntity(BaseEntity.TYPE_LOADING_MORE);
    }

    // ---- config ----

    public void getConfigs(Context context, String[] keys, ConfigCallback callback) {
        // Translates the list callback: a loaded list goes to onSuccess, and an empty answer goes
        // to onFail with no detail.
        fetchConfigList(context, keys, new StringListCallback() {
            @Override
            public void onListLoaded(List<String> values) {
                callback.onSuccess(values);
            }

            @Override
            public void onEmpty() {
                callback.onFail();
            }
        });
    }

    /**
     * getConfig, loadConfig and loadConfigs behave exactly like getConfigs, so a change to
     * getConfigs changes all three.
     */
    public void getConfig(Context context, String[] keys, ConfigCallback callback) {
        getConfigs(context, keys, callback);
    }

    public void loadConfig(Context context, String[] keys, ConfigCallback callback) {
        getConfigs(context, keys, callback);
    }

    public void loadConfigs(Context context, String[] keys, ConfigCallback callback) {
        getConfigs(context, keys, callback);
    }

    /**
     * The extra reward of a step already done today (the today-task prize).
     */
    public float getDoneReward() {
        return getTodayTaskPrize();
    }

    /**
     * Returns the same value as getDoneReward; all three reward getters read getTodayTaskPrize, so
     * they cannot differ.
     */
    public float getExtraReward() {
        return getTodayTaskPrize();
    }

    public float getCpaExtraReward() {
        return getTodayTaskPrize();
    }

    // ---- task checks ----

    /**
     * Whether the task can be started: onSuccess, or onFail with the server's message.
     */
    public void checkTask(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        // This call resolves to the overload that takes a StringCallback, so it is not recursion.
        // The meaning is inverted: a returned string is a refusal, and an empty answer means the
        // task may start.
        checkTask(activity, taskId, toast, new StringCallback() {
            @Override
            public void onStringResult(String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onEmpty() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The six names from here to runAdAction all forward unchanged to checkTask, with the same
     * taskId and toast flag.
     */
    public void checkAdState(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    public void checkAdAction(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    public void checkAdStatus(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    public void checkTaskStatus(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    public void refreshTask(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    public void runAdAction(Activity activity, int taskId, boolean toast, AdActionCallback callback) {
        checkTask(activity, taskId, toast, callback);
    }

    // ---- cards and rewards ----

    public void loadTickets(Activity activity, int stepId, boolean showLoading, Object tag, TicketDataCallback callback) {
        // The four methods down to checkCardTomorrow all reduce to fetchTodayCards with the same
        // activity, stepId and callback.
        fetchTodayCards(activity, stepId, callback);
    }

    public void getTickets(Activity activity, int stepId, boolean showLoading, Object tag, TicketDataCallback callback) {
        fetchTodayCards(activity, stepId, callback);
    }

    public void loadTicketData(Activity activity, int stepId, boolean showLoading, Object tag, TicketDataCallback callback) {
        fetchTodayCards(activity, stepId, callback);
    }

    public void checkCardTomorrow(Activity activity, int stepId, TicketDataCallback callback) {
        fetchTodayCards(activity, stepId, callback);
    }

    public void getCardTickets(Activity activity, int type, CardTicketCallback callback) {
        loadCardTickets(activity, type, callback);
    }

    public void loadCardReward(Activity activity, int stepType, RewardCallback callback) {
        // callback::onResult adapts the RewardCallback to the listener type fetchCardPrice
        // expects, so that method's result goes straight to onResult.
        fetchCardPrice(activity, stepType, callback::onResult);
    }

    /**
     * loadRewardCard, loadRewardAmount and getCardBonus are plain aliases of loadCardReward.
     */
    public void loadRewardCard(Activity activity, int stepType, RewardCallback callback) {
        loadCardReward(activity, stepType, callback);
    }

    public void loadRewardAmount(Activity activity, int stepType, RewardCallback callback) {
        loadCardReward(activity, stepType, callback);
    }

    public void getCardBonus(Activity activity, int stepType, RewardCallback callback) {
        loadCardReward(activity, stepType, callback);
    }

    public void getWxCount(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        loadWxCount(activity, sourceType, dataType, scene, callback);
    }

    /**
     * Rank status and reward count share fetchCardState; only the key string, "rank" or "reward",
     * differs between the two calls.
     */
    public void getDailyRankStatus(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "rank", sourceType, dataType, scene, callback);
    }

    public void fetchRewardCount(Activity activity, int sourceType, int dataType, String scene, IntPairCallback callback) {
        fetchCardState(activity, "reward", sourceType, dataType, scene, callback);
    }

    public void loadFinishState(Activity activity, CpaCallback callback) {
        // Passing 0 for both adId and aimType asks for the finished steps of every task, as the
        // four-argument form describes.
        loadFinishState(activity, callback, 0, 0);
    }

    /**
     * The CPA steps done today, of one task (adId, aimType) or of all (0, 0).
     */
    public void loadFinishState(Activity activity, CpaCallback callback, int adId, int aimType) {
        fetchCpaFinishData(activity, new CplFinishCallback() {
            @Override
            public void onFinishLoaded(boolean ok, List<TaskCpaFinishEntity> list) {
                // When ok is false, neither callback method runs and the caller gets no answer;
                // only onEmpty reaches onFail.
                if (ok) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onEmpty() {
                callback.onFail();
            }
        }, adId, aimType);
    }

    /**
     * Three aliases forward here with the same adId and aimType.
     */
    public void loadCpaFinish(Activity activity, CpaCallback callback, int adId, int aimType) {
        loadFinishState(activity, callback, adId, aimType);
    }

    public void loadCpaFinishList(Activity activity, CpaCallback callback, int adId, int aimType) {
        loadFinishState(activity, callback, adId, aimType);
    }

    public void getCpaFinishList(Activity activity, CpaCallback callback, int adId, int aimType) {
        loadFinishState(activity, callback, adId, aimType);
    }

    public void loadTopToday(Activity activity, TaskTopTodayCallback callback) {
        // callback::onLoaded binds the screen callback as the listener fetchTaskTopToday takes;
        // loadTaskTopToday and getTopToday below forward here.
        fetchTaskTopToday(activity, callback::onLoaded);
    }

    public void loadTaskTopToday(Activity activity, TaskTopTodayCallback callback) {
        loadTopToday(activity, callback);
    }

    public void getTopToday(Activity activity, TaskTopTodayCallback callback) {
        loadTopToday(activity, callback);
    }

    // ---- apps ----

    public boolean isAppInstalled(Context context, String packageName) {
        // isAppInstalled and isInstalled both ask isPackageInstalled about the given package name.
        return isPackageInstalled(context, packageName);
    }

    public boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public boolean isWechatInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public boolean openApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }

    public String decodeQrCode(Bitmap bitmap) {
        // A new BitmapDecoder is built for each call, and a null Result becomes an empty string
        // instead of a null dereference.
        Result result = new BitmapDecoder(null).decode(bitmap);
        return result == null ? "" : result.getText();
    }

    public void initView(TextView view) {
        // initView and setupQrCodeView do the same thing: they underline the text through
        // setUnderline.
        setUnderline(view);
    }

    public void setupQrCodeView(TextView view) {
        setUnderline(view);
    }

    // ---- text ----

    public void applyFont(Context context, TextView view) {
        // All six font methods down to setupTextView apply the same setDinTypeface; none of them
        // varies by view or by style name.
        setDinTypeface(context, view);
    }

    public void applyMoneyStyle(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void applyTextStyle(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void setTypeface(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void styleNumberView(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void setupTextView(Context context, TextView view) {
        setDinTypeface(context, view);
    }

    public void applyTypeNameStyle(TextView view) {
        // Uses the one-argument setFakeBold; the two selection and tab methods below use the
        // overload that takes a selected flag.
        setFakeBold(view);
    }

    public void setSelectedTextStyle(TextView view, boolean selected) {
        setFakeBold(view, selected);
    }

    public void setTabTitleStyle(TextView view, boolean selected) {
        setFakeBold(view, selected);
    }

    // ---- animation ----

    public void hideBottomBar(View bottom, View extra, Interpolator interpolator) {
        // Both views move down by the height of bottom, not by their own heights, so extra slides
        // exactly as far as the bar. With bottom null, both go to 0, and a bar not yet laid out
        // has height 0 and stays put. Example: a 150 px bar moves both views to translationY 150.
        moveY(bottom, bottom == null ? 0 : bottom.getHeight(), interpolator);
        moveY(extra, bottom == null ? 0 : bottom.getHeight(), interpolator);
    }

    public void showBottomBar(View bottom, View extra, Interpolator interpolator) {
        // Target 0 returns both views to their laid-out position, undoing hideBottomBar.
        moveY(bottom, 0, interpolator);
        moveY(extra, 0, interpolator);
    }

    public void hideView(View view, Interpolator interpolator) {
        // hideView and showView delegate to slideOut and slideIn, not to moveY.
        slideOut(view, interpolator);
    }

    public void showView(View view, Interpolator interpolator) {
        slideIn(view, interpolator);
    }

    private void moveY(View view, float to, Interpolator interpolator) {
        if (view != null) {
            // Starting from the current translationY, rather than a fixed value, lets a show that
            // interrupts a hide continue from where the view is, without a jump. Null views are
            // skipped, so either bar argument may be absent.
            ObjectAnimator a = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), to);
            a.setInterpolator(interpolator);
            // Each call runs for 300 ms with the given interpolator; a null interpolator makes the
            // animator move linearly.
            a.setDuration(300).start();
        }
    }
}
