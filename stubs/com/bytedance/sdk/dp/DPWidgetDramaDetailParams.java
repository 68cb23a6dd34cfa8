// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; never started, so it plays nothing and answers drama requests with an error.
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {
    int index;

    private DPWidgetDramaDetailParams() {
    }

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        return this;
    }

    public DPWidgetDramaDetailParams id(long id) {
        return this;
    }

    public DPWidgetDramaDetailParams index(int index) {
        this.index = index;
        return this;
    }
}
