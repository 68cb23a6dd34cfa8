// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; loads nothing and reports every request as failed through the listener, so no task is offered.
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.Map;

public class ADLoader {
    public ADLoader(Context context) {
    }

    public ADLoader get(ADType type) {
        return this;
    }

    public ADLoader from(ADSource source) {
        return this;
    }

    public ADLoader count(int count) {
        return this;
    }

    public ADLoader reward(boolean reward) {
        return this;
    }

    public ADLoader with(Map<String, Object> params) {
        return this;
    }

    public void load(CoralADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new ADError(-1, "no ad: the Coral task service is not available")));
    }
}
