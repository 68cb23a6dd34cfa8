// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
