// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes (see DPSdk).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public abstract class IDPDramaListener {
    public void onDPSeekTo(int index, long time) {
    }

    public void onDPPageChange(int index, Map<String, Object> info) {
    }

    public void onDPVideoPlay(Map<String, Object> info) {
    }

    public void onDPVideoPause(Map<String, Object> info) {
    }

    public void onDPVideoContinue(Map<String, Object> info) {
    }

    public void onDPVideoCompletion(Map<String, Object> info) {
    }

    public void onDPVideoOver(Map<String, Object> info) {
    }

    public void onDPClose() {
    }

    public void onDPRequestStart(Map<String, Object> info) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> info) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> info) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> info) {
    }

    public void onDramaSwitch(Map<String, Object> info) {
    }

    public interface Callback {
        void onDramaRewardArrived();
    }
}
