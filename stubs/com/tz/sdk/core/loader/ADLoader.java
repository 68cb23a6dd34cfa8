// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; offers the task ads of its data file (ads.json) and plays download, install, open and the task submit through the listener (see TaskAd).
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.ad.TaskAd;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads task ads for the account in its parameters (see TaskAd); none left answers onAdFailed. */
public class ADLoader {
    private int count = 1;
    private final Map<String, Object> params = new HashMap<>();

    public ADLoader(Context context) {
    }

    public ADLoader get(ADType type) {
        return this;
    }

    public ADLoader from(ADSource source) {
        return this;
    }

    public ADLoader count(int count) {
        this.count = count;
        return this;
    }

    public ADLoader reward(boolean reward) {
        return this;
    }

    public ADLoader with(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    public void load(CoralADListener listener) {
        List<CoralAD> ads = TaskAd.load(count, params, listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                listener.onAdFailed(new ADError(40001, "no ad: every Coral task is done"));
            } else {
                listener.onAdLoaded(ads);
            }
        });
    }
}
