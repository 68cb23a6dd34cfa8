// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullVideoObject {
    private FullVideoVsInteractionListener listener;

    TTFullVideoObject() {
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullVideoVs(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onShow();
            listener.onVideoComplete();
            listener.onClose();
        });
    }

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onSkippedVideo();

        void onVideoComplete();

        void onClose();
    }
}
