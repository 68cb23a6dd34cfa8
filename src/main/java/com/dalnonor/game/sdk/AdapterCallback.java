/*
 * Delivers a BaseTTBasicGameAdapter; by default a failure is only logged at error level under the
 * 321game-sdk tag, and the context goes unused.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;

import com.dalnonor.game.opensdk.adsdk.tt.BaseTTBasicGameAdapter;

public abstract class AdapterCallback {
    public abstract void onAdapter(BaseTTBasicGameAdapter adapter);

    public void onFail(Context context, String failReason) {
        Log.e("321game-sdk", failReason);
    }
}
