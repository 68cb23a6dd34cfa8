// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; never started, so it plays nothing and answers drama requests with an error.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPDramaDetailConfig {
    private DPDramaDetailConfig() {
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig freeSet(int count) {
        return this;
    }

    public DPDramaDetailConfig lockSet(int count) {
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener onClick) {
        return this;
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        return this;
    }
}
