// Stand-in for the Tencent GDT/YLH ad SDK (com.qq.e): not served by Maven Central; loads nothing, reports loaded/shown/rewarded/closed through the registered listener.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;

public class RewardVideoAD {
    private static final long VALID_MS = 30 * 60 * 1000L;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * No ad is fetched for posId, and volumeOn is ignored; here every callback from show to close,
     * with an empty reward map, fires at once in one main-thread post.
     */
    public void showAD() {
        shown = true;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
