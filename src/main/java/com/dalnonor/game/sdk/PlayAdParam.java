/*
 * Builder-style holder for one ad play request, carrying the activity, adapter, integer ad type
 * and callback, plus two volatile flags. isValid checks the three required references. finished is
 * set by AdManager's report methods so that later reports for the same play are dropped.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdapter;
import com.dalnonor.game.utils.SdkUtils;

public class PlayAdParam {
    private PlayCallback callback;
    /**
     * showAd refuses the play with an immediate failure when this is true.
     */
    private volatile boolean running;
    /**
     * Once true, reportPlaySuccess and reportPlayFail no longer call the callback.
     */
    private volatile boolean finished;
    private BaseTTAdapter adapter;
    /**
     * AdManager handles 0 as reward video, 1 as fullscreen and 3 as interaction; other values fail
     * there.
     */
    private int adType;
    private Activity activity;

    public boolean isValid() {
        // The checks run in the order activity, adapter, callback and stop at the first failure,
        // so at most one toast is shown.
        if (SdkUtils.isInvalid(activity)) {
            ToastUtils.showLong("[PlayAdParam] activity为空或者已销毁");
            return false;
        }
        if (adapter == null) {
            ToastUtils.showLong("[PlayAdParam] ttAdAdapter为空");
            return false;
        }
        if (callback == null) {
            ToastUtils.showLong("[PlayAdParam] callback为空");
            return false;
        }
        return true;
    }

    public int getAdType() {
        return adType;
    }

    public PlayCallback getCallback() {
        return callback;
    }

    public BaseTTAdapter getAdapter() {
        return adapter;
    }

    public boolean getFinished() {
        return finished;
    }

    public boolean getRunning() {
        return running;
    }

    public Activity getActivity() {
        return activity;
    }

    public PlayAdParam setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PlayAdParam setAdapter(BaseTTAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public PlayAdParam setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public PlayAdParam setCallback(PlayCallback callback) {
        this.callback = callback;
        return this;
    }

    public PlayAdParam setFinished(boolean flag) {
        this.finished = flag;
        return this;
    }

    public PlayAdParam setFlag(boolean flag) {
        return this;
    }

}
