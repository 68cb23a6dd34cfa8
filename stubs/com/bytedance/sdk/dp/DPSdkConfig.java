// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes (see DPSdk).
package com.bytedance.sdk.dp;

/** The SDK's start options; the stand-in keeps none. */
public final class DPSdkConfig {
    private DPSdkConfig() {
    }

    public static final class Builder {
        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
