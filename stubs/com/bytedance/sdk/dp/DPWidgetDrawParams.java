// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes (see DPSdk).
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
