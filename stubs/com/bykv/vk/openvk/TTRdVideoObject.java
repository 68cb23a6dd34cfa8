// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRdVideoObject {
    private RdVrInteractionListener listener;

    TTRdVideoObject() {
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onShow();
            listener.onVideoComplete();
            listener.onRdVerify(true, 0, "", 0, "");
            listener.onClose();
        });
    }

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onVideoComplete();

        void onClose();

        void onVideoError();
    }
}
