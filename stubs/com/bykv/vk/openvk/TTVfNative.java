// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTVfNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTVfNative(Context context) {
        this.context = context;
    }

    /**
     * Downloads nothing and never calls onError, unlike the real SDK: each load here succeeds at
     * once with a local object.
     */
    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        main.post(() -> {
            TTRdVideoObject ad = new TTRdVideoObject();
            listener.onRdVideoVrLoad(ad);
            listener.onRdVideoCached();
            listener.onRdVideoCached(ad);
        });
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            TTFullVideoObject ad = new TTFullVideoObject();
            listener.onFullVideoVsLoad(ad);
            listener.onFullVideoCached();
            listener.onFullVideoCached(ad);
        });
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(VfSlot slot, NtExpressVfListener listener) {
        main.post(() -> {
            List<TTNtExpressObject> ads = new ArrayList<>();
            // Gives max(1, adCount) placeholder ads, so an adCount of 0 still yields one.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNtExpressObject(context, slot));
            }
            listener.onNtExpressVnLoad(ads);
        });
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }
}
